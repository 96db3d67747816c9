/*
 * Checks permission listing, duplicate detection and request submission through the requests
 * repository. A submission is sent as multipart parts: text() wraps each text field as a
 * text/plain body, and the image goes as a form-data part. The duplicate check answers from the
 * requests collection, so a unit becomes a duplicate once a submitted request is stored.
 */
package com.garnolio.icommunity.data

import com.garnolio.icommunity.network.request.services.OrderDetailsRequestModel
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RequestsRepositoryTest {

    @get:Rule
    val backend = Backend(
        """{
          "permissions": [
            {"id": "p1", "vendorId": "v1", "title": "Move in", "titleAr": "انتقال", "type": "security", "code": "MI", "imageMandatory": true},
            {"id": "p2", "vendorId": "v1", "title": "Delivery", "type": "schedule", "code": "DL"},
            {"id": "p3", "vendorId": "v2", "title": "Pool", "type": "request", "code": "PL"}
          ],
          "requests": [
            {"id": "r1", "unitCode": "A-101", "status": "open"},
            {"id": "r2", "unitCode": "B-202", "status": "closed"}
          ]
        }"""
    )

    private val repository get() = backend.appComponent.requestsRepositoryProvider.get()

    /**
     * Wraps a string as a text/plain body, the form the multipart request fields take.
     */
    private fun text(value: String) = value.toRequestBody("text/plain".toMediaType())

    @Test
    fun permissionsOfAVendor() {
        // Permissions are filtered by vendorId, so v2's entry is absent and seed order is kept.
        val items = repository.getPermissions("v1").success().permissionItems!!
        assertEquals(listOf("Move in", "Delivery"), items.map { it.title })
        assertEquals("security", items[0].type)
        assertEquals(true, items[0].imageMandatory)
    }

    @Test
    fun submitARequestAndCheckForAnOpenOneOfTheUnit() {
        // A unit with an open request counts as a duplicate, and one whose only request is closed
        // does not.
        assertTrue(repository.checkDuplicatedPermission("A-101").success().duplicateRequestFlag!!)
        assertFalse(repository.checkDuplicatedPermission("B-202").success().duplicateRequestFlag!!)

        // C-303 has no seeded request, so its duplicate flag at the end depends on the request
        // stored here.
        val request = OrderDetailsRequestModel(
            image = arrayListOf(MultipartBody.Part.createFormData("image", "id.jpg", "jpeg".toRequestBody())),
            nameEn = text("Move in"),
            type = text("security"),
            venderId = text("p1"),
            unitCode = text("C-303"),
            unitId = text("u3"),
            email = text("owner@example.com"),
            startDate = text("1767225600000"),
            endDate = text("1767312000000")
        )
        // The stored request starts open, records a non-zero upload size and keeps the image
        // part's file name.
        assertEquals("success", repository.addNewRequest(request).success().message)
        val stored = backend.server.collection("requests").last().asJsonObject
        assertEquals(3, backend.server.collection("requests").size())
        assertEquals("open", stored["status"].asString)
        assertTrue(stored["uploadSize"].asInt > 0)
        assertEquals("C-303", stored["unitCode"].asString)
        assertEquals("security", stored["type"].asString)
        assertEquals("id.jpg", stored["files"].asJsonArray[0].asJsonObject["filename"].asString)
        // Once stored, the new open request makes its unit a duplicate.
        assertTrue(repository.checkDuplicatedPermission("C-303").success().duplicateRequestFlag!!)
    }
}
