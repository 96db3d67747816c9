package communityinfosource;

/**
 * Local data of the community info screens; CommunityInfoRepositoryImpl holds it, and nothing is
 * kept in it yet.
 */
public final class CommunityInfoDataSource {
}
