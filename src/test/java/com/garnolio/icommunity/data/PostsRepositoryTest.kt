/*
 * Reads a post with its event, and an author's profile image, through the posts repository,
 * against two seeded posts and two profile images in the same community.
 */
package com.garnolio.icommunity.data

import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PostsRepositoryTest {

    @get:Rule
    val backend = Backend(
        """{
          "posts": [
            {"id": "p1", "event": {"postTitle": "Spring fair", "postTitleAr": "معرض الربيع", "location": "Club house"}},
            {"id": "p2", "event": {"postTitle": "Beach cleanup"}}
          ],
          "profileImages": [
            {"userId": "u1", "communityId": "7", "imagesObjects": {"resized_160Url": "https://img/u1/160.jpg"}},
            {"userId": "u2", "communityId": "7", "imagesObjects": {"resized_160Url": "https://img/u2/160.jpg"}}
          ]
        }"""
    )

    private val repository get() = backend.appComponent.postsRepositoryProvider.get()

    @Test
    fun aPostsDetailsWithItsEvent() {
        // The nested event object maps onto typed fields, including its location.
        val event = repository.getPostDetails("p1").success().event
        assertEquals("Spring fair", event?.postTitle)
        assertEquals("Club house", event?.location)
    }

    @Test
    fun anAuthorsProfileImage() {
        // The image is chosen by both user id and community id, so u2 gets its own URL and not
        // u1's.
        val image = repository.getProfileImage("u2", "7").success().imagesObjects
        assertEquals("https://img/u2/160.jpg", image?.resized_160Url)
    }
}
