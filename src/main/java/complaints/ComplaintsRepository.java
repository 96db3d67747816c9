/*
 * Declares the complaint operations, each as a Flow of Resource. Rating, detail lookup and
 * deletion share the PostActionRequestModel request type, while a new complaint uses
 * OrderDetailsRequestModel. Categories, details and complaint lists come back as raw JsonObject
 * values, not typed models.
 */
package complaints;

import com.garnolio.icommunity.domain.common.Status;
import com.garnolio.icommunity.domain.service.Unit;
import com.garnolio.icommunity.network.request.services.OrderDetailsRequestModel;
import com.garnolio.icommunity.network.request.social.PostActionRequestModel;
import com.google.gson.JsonObject;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import resource.Resource;

/**
 * The member's complaints to the community: filing, listing, following, rating and deleting them.
 */
public interface ComplaintsRepository {

    Flow<Resource<List<Unit>>> getUnits(String communityID);

    Flow<Resource<Status>> rateService(PostActionRequestModel postActionRequestModel);

    Flow<Resource<JsonObject>> getDetailsComplaints(PostActionRequestModel postActionRequestModel);

    Flow<Resource<Status>> deleteComplaint(PostActionRequestModel postActionRequestModel);

    Flow<Resource<Status>> addNewComplaint(OrderDetailsRequestModel orderDetailsRequestModel);

    Flow<Resource<List<JsonObject>>> getComplaintsCategories();

    /**
     * Takes only an issue id and returns the raw JSON answer, leaving its reading to the caller.
     */
    Flow<Resource<JsonObject>> checkDuplicateIssue(String issueID);

    /**
     * Filters by community, unit and a type, all given as plain strings.
     */
    Flow<Resource<List<JsonObject>>> getAllComplaints(String communityID, String unitID, String type);
}
