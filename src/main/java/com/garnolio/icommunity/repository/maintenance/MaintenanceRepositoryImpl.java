/*
 * Handles maintenance operations as flows: a community's units, a unit's maintenance bills of a
 * given type, and paying maintenance bills. Each method constructs a block holding this repository
 * and the call's arguments, and returns it inside a SuspendBlockFlow. The actual work is left to
 * that block. The constructor is marked for injection, and it keeps the supplied services in
 * public final fields that blocks read through the repository reference.
 */
package com.garnolio.icommunity.repository.maintenance;

import com.garnolio.icommunity.manager.local.PreferenceHelper;
import com.garnolio.icommunity.manager.local.ResourceProvider;
import com.garnolio.icommunity.network.ApiService;
import com.garnolio.icommunity.network.HandleApiError;
import com.garnolio.icommunity.network.request.maintenance.PayMaintenanceBillsRequestModel;

import dispatch.DispatcherProvider;

import flows.SuspendBlockFlow;

import javax.inject.Inject;

import maintenance.MaintenanceRepository;

import maintenancesource.MaintenanceDataSource;

public final class MaintenanceRepositoryImpl implements MaintenanceRepository {

    /**
     * Stored once at construction; each block built by this instance shares these service objects.
     */
    public final ApiService apiService;
    public final MaintenanceDataSource dataSource;
    public final ResourceProvider resourceProvider;
    public final DispatcherProvider dispatcher;
    public final HandleApiError apiErrorHandler;

    /**
     * The javax.inject annotation lets an injector build this repository by supplying the six
     * constructor arguments.
     */
    @Inject
    public MaintenanceRepositoryImpl(
            ApiService apiService,
            MaintenanceDataSource dataSource,
            ResourceProvider resourceProvider,
            DispatcherProvider dispatcher,
            HandleApiError apiErrorHandler,
            PreferenceHelper prefHelper) {
        this.apiService = apiService;
        this.dataSource = dataSource;
        this.resourceProvider = resourceProvider;

        this.dispatcher = dispatcher;
        this.apiErrorHandler = apiErrorHandler;

    }

    /**
     * Shares its name and signature with the complaints repository's method, but builds a
     * different block class here.
     */
    @Override
    public SuspendBlockFlow getUnits(String communityID) {
        return new SuspendBlockFlow<>(new MaintenanceRepositoryImpl$getUnits$2(this, communityID, null));
    }

    /**
     * The payment request model goes to the block unmodified; any validation of it happens there.
     */
    @Override
    public SuspendBlockFlow payMaintenanceBill(PayMaintenanceBillsRequestModel payMaintenanceBillsRequestModel) {
        return new SuspendBlockFlow<>(new MaintenanceRepositoryImpl$payMaintenanceBill$2(this, payMaintenanceBillsRequestModel, null));
    }

    /**
     * The maintenance type comes before the unit ID; both are Strings, so swapping them would
     * compile but send the block wrong values.
     */
    @Override
    public SuspendBlockFlow getMaintenanceBills(String maintenanceType, String unitID) {
        return new SuspendBlockFlow<>(new MaintenanceRepositoryImpl$getMaintenanceBills$2(this, maintenanceType, unitID, null));
    }
}
