/*
 * Each class here is an ApiCallBlock for one maintenance request: the units of a community, paying
 * bills, and fetching bills by type and unit. Its constructor takes the owning
 * MaintenanceRepositoryImpl and passes that repository's dispatcher and apiErrorHandler to the
 * superclass, together with a lambda that forwards the arguments to one ApiService method. The
 * classes read those repository fields directly, so the fields must stay visible within this
 * package.
 */
package com.garnolio.icommunity.repository.maintenance;

import com.garnolio.icommunity.domain.maintenance.PayMaintenanceBillsResponse;
import com.garnolio.icommunity.domain.service.Unit;
import com.garnolio.icommunity.network.request.maintenance.PayMaintenanceBillsRequestModel;
import com.google.gson.JsonObject;

import flows.ApiCallBlock;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * The request blocks of MaintenanceRepositoryImpl, one per method.
 */
final class MaintenanceRepositoryImpl$getUnits$2 extends ApiCallBlock<List<Unit>> {
    MaintenanceRepositoryImpl$getUnits$2(MaintenanceRepositoryImpl repository, String communityID, Continuation<?> completion) {
        // dispatcher and apiErrorHandler are read once, while the block is built; apiService is
        // looked up through repository only when the lambda runs.
        super(repository.dispatcher, repository.apiErrorHandler, () -> repository.apiService.getMaintenanceUnits(communityID));
    }
}

final class MaintenanceRepositoryImpl$payMaintenanceBill$2 extends ApiCallBlock<PayMaintenanceBillsResponse> {
    MaintenanceRepositoryImpl$payMaintenanceBill$2(MaintenanceRepositoryImpl repository,
            PayMaintenanceBillsRequestModel payMaintenanceBillsRequestModel, Continuation<?> completion) {
        super(repository.dispatcher, repository.apiErrorHandler,
                () -> repository.apiService.payMaintenanceBill(payMaintenanceBillsRequestModel));
    }
}

final class MaintenanceRepositoryImpl$getMaintenanceBills$2 extends ApiCallBlock<List<JsonObject>> {
    /**
     * maintenanceType goes first and unitID second, the order the call below uses; both are
     * Strings, so a swapped call site still compiles.
     */
    MaintenanceRepositoryImpl$getMaintenanceBills$2(MaintenanceRepositoryImpl repository, String maintenanceType, String unitID,
            Continuation<?> completion) {
        super(repository.dispatcher, repository.apiErrorHandler,
                () -> repository.apiService.getMaintenanceBills(maintenanceType, unitID));
    }
}
