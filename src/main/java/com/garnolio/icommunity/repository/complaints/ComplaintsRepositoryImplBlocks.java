/*
 * Request blocks for the complaints repository. Each class is an ApiCallBlock typed with its
 * result and built from a ComplaintsRepositoryImpl's dispatcher, apiErrorHandler and apiService.
 * The lambda captures the constructor arguments and passes them to one ApiService call when
 * ApiCallBlock runs it. Rating, details and deletion share PostActionRequestModel as their body,
 * while a new complaint is sent as form parts.
 */
package com.garnolio.icommunity.repository.complaints;

import com.garnolio.icommunity.domain.common.Status;
import com.garnolio.icommunity.domain.service.Unit;
import com.garnolio.icommunity.network.request.services.OrderDetailsRequestModel;
import com.garnolio.icommunity.network.request.social.PostActionRequestModel;
import com.google.gson.JsonObject;

import flows.ApiCallBlock;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * The request blocks of ComplaintsRepositoryImpl, one per method.
 */
final class ComplaintsRepositoryImpl$getUnits$2 extends ApiCallBlock<List<Unit>> {
    /**
     * Calls getComplaintsUnits with only the community id. The result uses the imported domain
     * Unit type, not kotlin.Unit.
     */
    ComplaintsRepositoryImpl$getUnits$2(ComplaintsRepositoryImpl repository, String communityID,
            Continuation<?> completion) {
        super(repository.dispatcher, repository.apiErrorHandler, () -> repository.apiService.getComplaintsUnits(
                communityID));
    }
}

final class ComplaintsRepositoryImpl$rateService$2 extends ApiCallBlock<Status> {
    /**
     * Rating, details and deletion each pass a PostActionRequestModel unchanged, and only the
     * ApiService method differs. The model must therefore hold what each of those calls reads.
     */
    ComplaintsRepositoryImpl$rateService$2(ComplaintsRepositoryImpl repository, PostActionRequestModel postActionRequestModel,
            Continuation<?> completion) {
        super(repository.dispatcher, repository.apiErrorHandler, () -> repository.apiService.rateService(
                postActionRequestModel));
    }
}

final class ComplaintsRepositoryImpl$getDetailsComplaints$2 extends ApiCallBlock<JsonObject> {
    /**
     * The details come back as a raw JsonObject for the caller to read.
     */
    ComplaintsRepositoryImpl$getDetailsComplaints$2(ComplaintsRepositoryImpl repository, PostActionRequestModel postActionRequestModel,
            Continuation<?> completion) {
        super(repository.dispatcher, repository.apiErrorHandler, () -> repository.apiService.getDetailsComplaints(
                postActionRequestModel));
    }
}

final class ComplaintsRepositoryImpl$deleteComplaint$2 extends ApiCallBlock<Status> {
    ComplaintsRepositoryImpl$deleteComplaint$2(ComplaintsRepositoryImpl repository, PostActionRequestModel postActionRequestModel,
            Continuation<?> completion) {
        super(repository.dispatcher, repository.apiErrorHandler, () -> repository.apiService.deleteComplaint(
                postActionRequestModel));
    }
}

/**
 * Sends the complaint as a multipart form; its attachments are already form parts.
 */
@SuppressWarnings("unchecked")
final class ComplaintsRepositoryImpl$addNewComplaint$2 extends ApiCallBlock<Status> {
    /**
     * parts() is called when the lambda runs, not when the block is built, so the model's state at
     * request time decides which parts are sent.
     */
    ComplaintsRepositoryImpl$addNewComplaint$2(ComplaintsRepositoryImpl repository, OrderDetailsRequestModel orderDetailsRequestModel,
            Continuation<?> completion) {
        super(repository.dispatcher, repository.apiErrorHandler, () -> repository.apiService.addNewComplaint(
                orderDetailsRequestModel.parts()));
    }
}

final class ComplaintsRepositoryImpl$getComplaintsCategories$2 extends ApiCallBlock<List<JsonObject>> {
    ComplaintsRepositoryImpl$getComplaintsCategories$2(ComplaintsRepositoryImpl repository,
            Continuation<?> completion) {
        super(repository.dispatcher, repository.apiErrorHandler, () -> repository.apiService.getComplaintsCategories());
    }
}

final class ComplaintsRepositoryImpl$checkDuplicateIssue$2 extends ApiCallBlock<JsonObject> {
    /**
     * Sends only the issue id; the answer is a raw JsonObject for the caller to interpret.
     */
    ComplaintsRepositoryImpl$checkDuplicateIssue$2(ComplaintsRepositoryImpl repository, String issueID,
            Continuation<?> completion) {
        super(repository.dispatcher, repository.apiErrorHandler, () -> repository.apiService.checkDuplicateIssue(
                issueID));
    }
}

final class ComplaintsRepositoryImpl$getAllComplaints$2 extends ApiCallBlock<List<JsonObject>> {
    /**
     * communityID, unitID and type go to getAllComplaints in this order. All three are Strings, so
     * a swap still compiles but queries the wrong thing.
     */
    ComplaintsRepositoryImpl$getAllComplaints$2(ComplaintsRepositoryImpl repository, String communityID, String unitID, String type,
            Continuation<?> completion) {
        super(repository.dispatcher, repository.apiErrorHandler, () -> repository.apiService.getAllComplaints(
                communityID, unitID, type));
    }
}
