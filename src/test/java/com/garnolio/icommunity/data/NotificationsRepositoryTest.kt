/*
 * Checks notification and announcement reads through the notifications repository. Twelve
 * announcements for community 7 are generated inside the seed by a string template, so paging can
 * be checked against a known count. Profile images are keyed by user name for the announcement
 * image lookup.
 */
package com.garnolio.icommunity.data

import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationsRepositoryTest {

    /**
     * joinToString separates the generated objects with commas, which yields a JSON array of
     * entries a1 through a12.
     */
    @get:Rule
    val backend = Backend(
        """{
          "notifications": [
            {"id": 1, "communityId": "7", "n_type": "event", "notification": "Pool day", "seen": false, "sender": {"name": "Admin"}},
            {"id": 2, "communityId": "8", "n_type": "announcement", "notification": "Other community"}
          ],
          "announcements": [${(1..12).joinToString { """{"id": "a$it", "communityId": "7", "title": "News $it"}""" }}],
          "profileImages": [
            {"userName": "sara", "imagesObjects": {"resized_160Url": "https://img/sara"}},
            {"userName": "omar", "imagesObjects": {"resized_160Url": "https://img/omar"}},
            {"userName": "laila", "imagesObjects": {"resized_160Url": "https://img/laila"}}
          ]
        }"""
    )

    private val repository get() = backend.appComponent.notificationsRepositoryProvider.get()

    @Test
    fun notificationsOfTheCommunity() {
        // Only community 7's notification comes back, and the one for community 8 is filtered out.
        val notification = repository.getAllNotifications("7").success().notificationModelDetailsResponseModels!!.single()!!
        assertEquals("Pool day", notification.notification)
        assertEquals("Admin", notification.sender?.name)
        assertEquals(false, notification.seen)
    }

    @Test
    fun announcementsAPageAtATimeAndTheirUsersImages() {
        // Pages hold ten entries: page 1 is full, and page 2 has the remaining two.
        assertEquals(10, repository.getAllAnnouncements("7", "9", "1").success().size)
        assertEquals(listOf("News 11", "News 12"), repository.getAllAnnouncements("7", "9", "2").success().map { it["title"].asString })

        // Images come back for the comma-separated user names in the order given, and users not
        // named are left out.
        val images = repository.getAnnouncementsUserImages("a3", "sara,laila").success()
        assertEquals(listOf("https://img/sara", "https://img/laila"), images.map { it.imagesObjects?.resized_160Url })
    }
}
