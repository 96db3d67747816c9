package complaintssource;

/**
 * Local data of the complaints screens; ComplaintsRepositoryImpl holds it, and nothing is
 * kept in it yet.
 */
public final class ComplaintsDataSource {
}
