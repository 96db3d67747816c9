/*
 * Reads the public area and the partner home public area through their repository, each served
 * from one seeded document, and checks a single field of each JSON reply.
 */
package com.garnolio.icommunity.data

import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PublicAreaRepositoryTest {

    @get:Rule
    val backend = Backend(
        """{
          "publicArea": {"title": "Welcome to Mabany", "url": "https://public/7"},
          "partnerHomePublicArea": {"title": "Latest launches", "projects": [{"name": "Marina"}]}
        }"""
    )

    private val repository get() = backend.appComponent.publicAreaRepositoryProvider.get()

    @Test
    fun thePublicAreaAndThePartnersHome() {
        // Both replies are raw JSON objects read by key, and the partner home's projects come back
        // as an array.
        assertEquals("https://public/7", repository.getPublicArea().success()["url"].asString)
        assertEquals("Marina", repository.getPartnerHomePublicArea().success()["projects"].asJsonArray[0].asJsonObject["name"].asString)
    }
}
