/*
 * Declares two reads as Flows of Resource; the profile image is looked up by user and community
 * together.
 */
package posts;

import com.garnolio.icommunity.domain.common.ProfileImage;
import com.garnolio.icommunity.domain.social.Posts;

import kotlinx.coroutines.flow.Flow;

import resource.Resource;

/**
 * The community's posts and their authors' profile pictures.
 */
public interface PostsRepository {

    Flow<Resource<Posts>> getPostDetails(String id);

    Flow<Resource<ProfileImage>> getProfileImage(String userId, String communityId);
}
