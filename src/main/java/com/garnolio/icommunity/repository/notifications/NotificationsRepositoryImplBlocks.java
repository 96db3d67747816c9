/*
 * Each class here is an ApiCallBlock for NotificationsRepositoryImpl that fetches notifications of
 * a community, user images of an announcement, or a page of announcements. Each constructor passes
 * the repository's dispatcher and handleApiError to the superclass with a lambda that calls one
 * ApiService method, reading apiService through the repository only when the lambda runs.
 */
package com.garnolio.icommunity.repository.notifications;

import com.garnolio.icommunity.domain.common.ProfileImage;
import com.garnolio.icommunity.domain.notifications.NotificationsResponse;
import com.google.gson.JsonObject;

import flows.ApiCallBlock;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * The request blocks of NotificationsRepositoryImpl, one per method.
 */
final class NotificationsRepositoryImpl$getAllNotifications$2 extends ApiCallBlock<NotificationsResponse> {
    NotificationsRepositoryImpl$getAllNotifications$2(NotificationsRepositoryImpl repository, String communityId,
            Continuation<?> completion) {
        super(repository.dispatcher, repository.handleApiError, () -> repository.apiService.getAllNotifications(
                communityId));
    }
}

final class NotificationsRepositoryImpl$getAnnouncementsUserImages$2 extends ApiCallBlock<List<ProfileImage>> {
    /**
     * announcementId and userNames are forwarded in the same order, and the result is a list of
     * ProfileImage.
     */
    NotificationsRepositoryImpl$getAnnouncementsUserImages$2(NotificationsRepositoryImpl repository, String announcementId, String userNames,
            Continuation<?> completion) {
        super(repository.dispatcher, repository.handleApiError, () -> repository.apiService.getAnnouncementsUserImages(
                announcementId, userNames));
    }
}

/**
 * Takes pageNo first, as the repository passes it, and requests the page by each value's meaning.
 */
final class NotificationsRepositoryImpl$getAllAnnouncements$2 extends ApiCallBlock<List<JsonObject>> {
    /**
     * For example, arguments ("2", "c1", "u1") become getAllAnnouncements("c1", "u1", "2"); all
     * three are Strings, so a caller passing them in the ApiService order would still compile but
     * send the wrong values.
     */
    NotificationsRepositoryImpl$getAllAnnouncements$2(NotificationsRepositoryImpl repository, String pageNo, String communityId, String userId,
            Continuation<?> completion) {
        super(repository.dispatcher, repository.handleApiError, () -> repository.apiService.getAllAnnouncements(
                communityId, userId, pageNo));
    }
}
