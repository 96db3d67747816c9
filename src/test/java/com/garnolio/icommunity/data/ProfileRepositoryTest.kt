/*
 * Checks profile reads and edits through the profile repository against a single profile document
 * on the backend. Some calls are suspend functions run inside runBlocking, while others return
 * directly. In both cases the test then inspects the stored document as well as the reply. The
 * seeded password lets the tests confirm that it is left out of reads and replaced only after the
 * right old password is given.
 */
package com.garnolio.icommunity.data

import com.garnolio.icommunity.network.request.ProfileRequest
import com.garnolio.icommunity.utils.Status
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProfileRepositoryTest {

    @get:Rule
    val backend = Backend(
        """{
          "profile": {"id": "u1", "email": "mona@example.com", "mobile": "1001234567", "language": "en",
                      "about": "", "password": "old-secret"}
        }"""
    )

    private val repository get() = backend.appComponent.profileRepositoryProvider.get()
    /**
     * Read on each use, so it reflects the stored document after the preceding calls.
     */
    private val profile get() = backend.server.document("profile")

    @Test
    fun theProfileIsUpdatedAndReadBack() {
        // Two updates each change one field, and the later read shows both, so the second update
        // keeps the language it was not sent.
        assertEquals("success", repository.updateProfile(ProfileRequest().apply { language = "ar" }).success().message)
        repository.updatePersonalInfo(ProfileRequest().apply { dateOfBirth = "01/05/1990" }).success()
        val read = repository.getProfile().success()
        assertEquals("ar", read["language"].asString)
        assertEquals("01/05/1990", read["dateOfBirth"].asString)
        // The stored password is left out of the profile read.
        assertFalse(read.has("password"))
    }

    @Test
    fun aboutAndContactsAreEdited() {
        val about = ProfileRequest().apply { this.about = "Gardener"; mobile = "1001234567" }
        // editAbout and editContacts are suspend functions, so each runs to completion under
        // runBlocking before its result is checked.
        runBlocking { repository.editAbout("u1", about) }.success()
        val contacts = ProfileRequest().apply { email = "mona@nile.example"; mobile = "1119876543" }
        runBlocking { repository.editContacts("u1", contacts) }.success()
        assertEquals("Gardener", profile["about"].asString)
        assertEquals("mona@nile.example", profile["email"].asString)
        assertEquals("1119876543", profile["mobile"].asString)
    }

    @Test
    fun thePasswordChangesOnlyWithTheRightOldPassword() {
        val wrong = ProfileRequest().apply { oldPassword = "guess"; password = "new-secret" }
        // A wrong old password gives an ERROR and leaves the stored password as it was.
        assertEquals(Status.ERROR, runBlocking { repository.changePassword("u1", wrong) }.result().status)
        assertEquals("old-secret", profile["password"].asString)
        val right = ProfileRequest().apply { oldPassword = "old-secret"; password = "new-secret" }
        runBlocking { repository.changePassword("u1", right) }.success()
        assertEquals("new-secret", profile["password"].asString)
    }

    @Test
    fun anUploadedPhotoBecomesTheProfileImage() {
        // Sends 2048 bytes of counting values as an image/jpeg form part named image. The resized
        // URLs in the reply must match the ones stored under the uploading user.
        val photo = ByteArray(2048) { it.toByte() }.toRequestBody("image/jpeg".toMediaType())
        val part = MultipartBody.Part.createFormData("image", "me.jpg", photo)
        val image = repository.uploadProfileImage("u1", part).success().imagesObjects
        assertNotNull(image?.resized_160Url)
        val stored = backend.server.collection("profileImages")[0].asJsonObject
        assertEquals("u1", stored["userId"].asString)
        assertEquals(image?.resized_300Url, stored["imagesObjects"].asJsonObject["resized_300Url"].asString)
    }
}
