/*
 * Exposes notification and announcement requests as SuspendBlockFlow instances. Each method builds
 * a new block from this repository and its string arguments, then returns it wrapped without
 * running it. The collaborators the constructor keeps are public final fields that anything
 * holding this instance, such as those blocks, can read.
 */
package com.garnolio.icommunity.repository.notifications;

import dispatch.DispatcherProvider;

import com.garnolio.icommunity.manager.local.PreferenceHelper;
import com.garnolio.icommunity.manager.local.ResourceProvider;
import com.garnolio.icommunity.network.ApiService;
import com.garnolio.icommunity.network.HandleApiError;

import notifications.NotificationsRepository;

import flows.SuspendBlockFlow;

import notificationsdata.NotificationsDataSource;

/**
 * Each call returns a flow that runs the matching request block when it is collected.
 */
public final class NotificationsRepositoryImpl implements NotificationsRepository {

    public final NotificationsDataSource dataSource;
    public final ApiService apiService;
    public final ResourceProvider resourceProvider;
    public final HandleApiError handleApiError;
    public final DispatcherProvider dispatcher;

    public NotificationsRepositoryImpl(
            ApiService apiService,
            NotificationsDataSource dataSource,
            ResourceProvider resourceProvider,
            DispatcherProvider dispatcher,
            HandleApiError handleApiError,
            PreferenceHelper preferenceHelper){
        this.apiService = apiService;
        this.dataSource = dataSource;
        this.resourceProvider = resourceProvider;
        this.dispatcher = dispatcher;
        this.handleApiError = handleApiError;

    }

    @Override
    public final SuspendBlockFlow getAllNotifications(String communityId) {
        // The community id is forwarded unchecked, so a null reaches the block as is.
        return new SuspendBlockFlow<>(new NotificationsRepositoryImpl$getAllNotifications$2(this, communityId, null));
    }

    @Override
    public final SuspendBlockFlow getAnnouncementsUserImages(String announcementId, String userNames) {
        // The announcement id and user names go to the block in the order they arrive.
        return new SuspendBlockFlow<>(new NotificationsRepositoryImpl$getAnnouncementsUserImages$2(this, announcementId, userNames, null));
    }

    @Override
    public final SuspendBlockFlow getAllAnnouncements(String communityId, String userId, String pageNo) {
        // The block receives pageNo first, then communityId and userId, unlike this method's
        // parameter order. Keep both orders in step if either side changes, because all three are
        // strings and a swap would still compile.
        return new SuspendBlockFlow<>(new NotificationsRepositoryImpl$getAllAnnouncements$2(this, pageNo, communityId, userId, null));
    }
}
