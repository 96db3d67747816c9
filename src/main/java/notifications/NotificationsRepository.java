/*
 * Declares three reads, each a Flow of Resource. Announcements come back as raw JsonObject items,
 * one page per call.
 */
package notifications;

import com.garnolio.icommunity.domain.common.ProfileImage;
import com.garnolio.icommunity.domain.notifications.NotificationsResponse;
import com.google.gson.JsonObject;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import resource.Resource;

/**
 * The user's notifications and the community's announcements.
 */
public interface NotificationsRepository {

    Flow<Resource<NotificationsResponse>> getAllNotifications(String communityId);

    /**
     * The user names travel as one string, not a list.
     */
    Flow<Resource<List<ProfileImage>>> getAnnouncementsUserImages(String announcementId, String userNames);

    Flow<Resource<List<JsonObject>>> getAllAnnouncements(String communityId, String userId, String pageNo);
}
