/*
 * Seeds two onboarding pages and one approved rent request. The test then posts a multipart rent
 * request and reads the open requests again, to see that the new entry was stored and listed.
 */
package com.garnolio.icommunity.data

import com.garnolio.icommunity.network.request.brokerage.AddUnitDetailsRequestModel
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BrokerageRepositoryTest {

    @get:Rule
    val backend = Backend(
        """{
          "brokerageOnboarding": {"pages": [{"title": "List your unit"}, {"title": "Meet tenants"}]},
          "rentRequests": [{"id": 1, "unitName": "A-12", "status": "approved", "formattedDate": "2026-05-02"}]
        }"""
    )

    private val repository get() = backend.appComponent.brokerageRepositoryProvider.get()

    /**
     * Wraps a string as a text/plain body for one multipart field.
     */
    private fun text(value: String) = value.toRequestBody("text/plain".toMediaType())

    @Test
    fun onboardingOpenRequestsAndANewRent() {
        assertEquals(2, repository.brokerageOnboarding().success()["pages"].asJsonArray.size())
        assertEquals(listOf("A-12"), repository.getOpenRequests().success().map { it.unitName })

        // One image part of three bytes, plain text fields, and a feature list that holds a null
        // entry. The "city" field carries "T-3", which later shows up as the new request's
        // unitName.
        val rent = AddUnitDetailsRequestModel(
            image = arrayListOf(MultipartBody.Part.createFormData("images[0]", "image_0.jpg",
                byteArrayOf(1, 2, 3).toRequestBody("image/jpeg".toMediaType()))),
            unitId = text("u1"),
            city = text("T-3"),
            price = text("25000"),
            features = arrayListOf(text("Pool"), null),
            userName = text("Mona"),
            userEmail = text("mona@example.com"),
            userType = text("owner")
        )
        assertEquals("success", repository.addNewRent(rent).success().message)
        val stored = backend.server.collection("rentRequests").last().asJsonObject
        // A positive upload size shows that the image bytes reached the server.
        assertTrue(stored["uploadSize"].asInt > 0)
        val requests = repository.getOpenRequests().success()
        // The new request comes after the seeded one, with status "pending". Its unit name is
        // taken from the city field.
        assertEquals(listOf("approved", "pending"), requests.map { it.status })
        assertEquals(listOf("A-12", "T-3"), requests.map { it.unitName })
    }
}
