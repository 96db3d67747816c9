/*
 * Declares the two community-information reads, each returned as a Flow of Resource values rather
 * than as a direct result.
 */
package communityinfo;

import com.garnolio.icommunity.domain.authentication.CommunityDetails;
import com.garnolio.icommunity.domain.common.Beach;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import resource.Resource;

/**
 * The community's own information: its beaches and its help, terms and contact content.
 */
public interface CommunityInfoRepository {

    Flow<Resource<List<Beach>>> getBeachConditions();

    /**
     * Both strings are passed on as given, because the interface sets no rule on them.
     */
    Flow<Resource<CommunityDetails>> getCommunityInfo(String communityID, String tag);
}
