package com.garnolio.icommunity.data

import android.os.Looper
import com.garnolio.icommunity.network.request.authentication.RefreshTokenRequestModel
import com.garnolio.icommunity.network.request.authentication.SignUpRequestModel
import com.garnolio.icommunity.network.request.contact_us.ContactUsRequestModel
import com.garnolio.icommunity.utils.Status
import java.util.concurrent.atomic.AtomicReference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AuthRepositoryTest {

    @get:Rule
    val backend = Backend(
        """{
          "registration": {"communityInfo": "Choose your community"},
          "cities": [{"id": "1", "name": "Cairo"}, {"id": "2", "name": "Giza"}],
          "communityInfo": [
            {"communityId": "7", "tag": "terms", "name": "Mabany", "city": "Cairo", "content": {"termsFlag": 1, "termsURL": "https://terms/7"}}
          ],
          "owners": [{"firstName": "Mona", "lastName": "Haddad", "communityId": "7"}],
          "communities": [{"id": "7", "name": "Mabany", "verified": true}, {"id": "8", "name": "Edris"}],
          "notifications": [{"n_type": "bill", "notification": "New bill", "seen": false}],
          "versions": [
            {"appId": "com.garnolio.mabanyEdris", "versionCode": 50, "versionName": "5.0.0"},
            {"appId": "com.garnolio.mabanyEdris", "versionCode": 52, "versionName": "5.0.2"},
            {"appId": "com.garnolio.emaar", "versionCode": 60, "versionName": "6.0.0"}
          ],
          "apps": [{"appId": "com.garnolio.mabanyEdris", "pushNotifications": true}]
        }"""
    )

    /**
     * This is a getter, so each use asks the app component for the repository. The component hangs
     * off the application Robolectric creates for the test.
     */
    private val repository get() = backend.appComponent.authRepositoryProvider.get()

    /**
     * clientCode defaults to null for sign-ups without an owner check. Community "7" matches the
     * seeded owner and the terms entry.
     */
    private fun signUpRequest(clientCode: String? = null) = SignUpRequestModel().apply {
        id = clientCode
        firstName = "Mona"
        email = "mona@example.com"
        password = "secret"
        communityId = "7"
    }

    @Test
    fun theOwnerCheckGivesTheClientCodeThatTheOwnerSignsUpWith() {
        // The arguments match the seeded owner (Haddad, Mona, community 7). The client code it
        // returns must become the new user's id.
        val clientCode = repository.registerOwner("Haddad", "Mona", "7").success().clientCode
        assertNotNull(clientCode)
        val user = repository.signUp(signUpRequest(clientCode)).success()
        assertEquals(clientCode, user.id)
        // Index 0 is the new user, because the seed has no users.
        val stored = backend.server.collection("users")[0].asJsonObject
        assertEquals("mona@example.com", stored["email"].asString)
        assertEquals(clientCode, stored["id"].asString)
    }

    @Test
    fun theAuthenticationCodeTheServerSentSignsTheUserIn() {
        repository.signUp(signUpRequest()).success()
        val code = backend.server.collection("users")[0].asJsonObject["authenticationCode"].asString
        // A wrong code comes back as an ERROR resource, not an exception. result() still requires
        // LOADING to come first.
        assertEquals(Status.ERROR, repository.validateAuthenticationCode("WRONG").result().status)
        val signedIn = repository.validateAuthenticationCode(code).success()
        assertEquals("7", signedIn.communityId)
        assertNotNull(signedIn.token)
        // Once used, the code is removed from the stored user.
        assertFalse(backend.server.collection("users")[0].asJsonObject.has("authenticationCode"))
    }

    @Test
    fun refreshTokenEndsTheSession() {
        repository.signUp(signUpRequest()).success()
        val code = backend.server.collection("users")[0].asJsonObject["authenticationCode"].asString
        val refreshToken = repository.validateAuthenticationCode(code).success().refreshToken
        // Signing in opens one session, and refreshing with its token removes it, so the count
        // goes from 1 to 0.
        assertEquals(1, backend.server.collection("sessions").size())
        assertEquals("success", repository.refreshToken(RefreshTokenRequestModel(refreshToken)).success().message)
        assertEquals(0, backend.server.collection("sessions").size())
    }

    @Test
    fun aCommunityIsSwitchedToOnceItsVerificationCodeIsEntered() {
        assertEquals("7", repository.switchCommunity("7").success().communityId)
        assertEquals(Status.ERROR, repository.switchCommunity("8").result().status)
        val code = backend.server.collection("communities")[1].asJsonObject["verifyCode"].asString
        assertEquals(Status.ERROR, repository.validateVerifyCode("WRONG").result().status)
        assertEquals("success", repository.validateVerifyCode(code).success().message)
        val signedIn = repository.switchCommunity("8").success()
        assertEquals("8", signedIn.communityId)
        assertNotNull(signedIn.token)
    }

    @Test
    fun districtsCitiesAndTheCommunitysTerms() {
        // The seed's registration text and its two cities come back in the districts payload, in
        // seed order.
        val districts = repository.getDistricts().success()
        assertEquals("Choose your community", districts.communityInfo)
        assertEquals(listOf("Cairo", "Giza"), districts.cities?.map { it.name })
        val details = repository.getCommunityDetails("7", "terms").success()
        assertEquals("https://terms/7", details.content?.termsURL)
        assertEquals("Cairo", details.city)
    }

    @Test
    fun aContactUsRequestIsStored() {
        val request = ContactUsRequestModel().apply {
            name = "Omar"
            phone = "1001234567"
            companyName = "Nile Cleaning"
            termsAccepted = true
        }
        assertEquals("success", repository.submitContactUs(request).success().message)
        assertEquals("Nile Cleaning", backend.server.collection("contactUsRequests")[0].asJsonObject["companyName"].asString)
    }

    @Test
    fun theStatusCheckAnswersWhetherTheServerSendsThisAppNotifications() {
        // checkStatus answers through a callback, not a flow. The AtomicReference makes the answer
        // visible across threads. The loop idles the main looper in case delivery goes through it,
        // and polls until an answer arrives or 5 s pass.
        val answer = AtomicReference<Boolean>()
        repository.checkStatus { answer.set(it) }
        val deadline = System.currentTimeMillis() + 5000
        while (answer.get() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The seeded apps entry sets pushNotifications to true.
        assertEquals(true, answer.get())
    }

    @Test
    fun notificationsAndTheAppsLatestVersion() {
        val notifications = repository.getNotifications().success().notificationModelDetailsResponseModels
        assertEquals(listOf(false), notifications?.map { it?.seen })
        // Two versions are seeded for this app id, codes 50 and 52, and 5.0.2 is the answer. The
        // other app's entry with code 60 is not picked, even though its code is higher.
        assertEquals("5.0.2", repository.getVersion().success()["versionName"].asString)
    }
}
