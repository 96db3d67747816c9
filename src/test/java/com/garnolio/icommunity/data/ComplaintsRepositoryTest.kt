package com.garnolio.icommunity.data

import com.garnolio.icommunity.network.request.services.OrderDetailsRequestModel
import com.garnolio.icommunity.network.request.social.PostActionRequestModel
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ComplaintsRepositoryTest {

    @get:Rule
    val backend = Backend(
        """{
          "units": [{"id": "u1", "unitNo": "A-12", "communityId": "7"}, {"id": "u2", "unitNo": "C-1", "communityId": "8"}],
          "complaintCategories": [{"id": 1, "name": "Noise"}, {"id": 2, "name": "Cleaning"}],
          "complaints": [
            {"id": "c1", "communityId": "7", "unitId": "u1", "type": "noise", "issueId": "1", "status": "open"},
            {"id": "c2", "communityId": "7", "unitId": "u1", "type": "cleaning", "issueId": "2", "status": "resolved"},
            {"id": "c3", "communityId": "7", "unitId": "u3", "type": "noise", "issueId": "1", "status": "resolved"}
          ],
          "complaintComments": [
            {"complaintId": "c2", "comment": "Cleaned this morning", "memberType": "staff", "commentTime": "09:10"}
          ]
        }"""
    )

    private val repository get() = backend.appComponent.complaintsRepositoryProvider.get()

    @Test
    fun unitsCategoriesAndComplaintsByTheirFields() {
        // Unit u2 belongs to community 8, so only A-12 comes back for community 7.
        assertEquals(listOf("A-12"), repository.getUnits("7").success().map { it.unitNo })
        assertEquals(listOf("Noise", "Cleaning"), repository.getComplaintsCategories().success().map { it["name"].asString })
        // c1 alone matches community, unit and type. c2 differs in type, and c3 in unit.
        assertEquals(listOf("c1"), repository.getAllComplaints("7", "u1", "noise").success().map { it["id"].asString })
    }

    @Test
    fun aComplaintIsFiledAndAnOpenOneDeleted() {
        val text = { value: String -> value.toRequestBody("text/plain".toMediaType()) }
        // The image list is empty, so this complaint is filed without images.
        val complaint = OrderDetailsRequestModel(image = arrayListOf(), type = text("noise"), unitId = text("u1"),
            extraDetails = text("Loud music after midnight"))
        assertEquals("success", repository.addNewComplaint(complaint).success().message)
        // The new complaint is stored last, with status "open".
        assertEquals("open", backend.server.collection("complaints").last().asJsonObject["status"].asString)

        repository.deleteComplaint(PostActionRequestModel("c1")).success()
        // Deleting c1 shifts c2 and c3 into the first two places.
        assertEquals(listOf("c2", "c3"), backend.server.collection("complaints").take(2).map { it.asJsonObject["id"].asString })
    }

    @Test
    fun detailsRatingAndTheDuplicateCheck() {
        val details = repository.getDetailsComplaints(PostActionRequestModel("c2")).success()
        // The details include the comments whose complaintId is c2, here the single staff comment.
        assertEquals("Cleaned this morning", details["comments"].asJsonArray.single().asJsonObject["comment"].asString)

        repository.rateService(PostActionRequestModel("c2", "4")).success()
        // The rating was sent as the string "4" and is stored on c2, at index 1, as the number 4.
        assertEquals(4, backend.server.collection("complaints")[1].asJsonObject["rate"].asInt)

        // Issue 1 has two seeded complaints, one of them open. Issue 2 has a single resolved one.
        // The flag comes back true for 1 and false for 2.
        assertTrue(repository.checkDuplicateIssue("1").success()["duplicateRequestFlag"].asBoolean)
        assertFalse(repository.checkDuplicateIssue("2").success()["duplicateRequestFlag"].asBoolean)
    }
}
