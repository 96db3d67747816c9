/*
 * Seeds two beaches and two content entries for community 7. The test checks that the repository
 * picks content by community and tag, and that a miss comes back as an ERROR resource carrying the
 * server's message.
 */
package com.garnolio.icommunity.data

import com.garnolio.icommunity.utils.Status
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CommunityInfoRepositoryTest {

    @get:Rule
    val backend = Backend(
        """{
          "beaches": [{"id": 1, "name": "North beach"}, {"id": 2, "name": "Lagoon"}],
          "communityInfo": [
            {"communityId": "7", "tag": "help", "name": "Mabany", "content": {"template_url": "https://help/7"}},
            {"communityId": "7", "tag": "terms", "name": "Mabany", "content": {"termsFlag": 1, "termsURL": "https://terms/7"}}
          ]
        }"""
    )

    private val repository get() = backend.appComponent.communityInfoRepositoryProvider.get()

    @Test
    fun beachesAndTheContentPageOfATag() {
        assertEquals(listOf("North beach", "Lagoon"), repository.getBeachConditions().success().map { it.name })
        // The same community gives different content per tag: "help" fills template_url, and
        // "terms" fills termsURL.
        val help = repository.getCommunityInfo("7", "help").success()
        assertEquals("https://help/7", help.content?.template_url)
        assertEquals("https://terms/7", repository.getCommunityInfo("7", "terms").success().content?.termsURL)
    }

    @Test
    fun aFailingCallComesBackAsTheErrorWithTheServersMessage() {
        val result = repository.getCommunityInfo("8", "help").result()
        assertEquals(Status.ERROR, result.status)
        assertEquals("Not found", result.message)
    }
}
