/*
 * Runs the authentication and onboarding view models under Robolectric against a Backend rule
 * seeded from the JSON below, then checks both the models' state and what the backend stored.
 * Models are built through viewModel, sometimes with saved arguments such as communityId, and
 * asynchronous work is waited on with awaitUntil on a status or result field. idle drains the main
 * looper when a test must show that nothing happened. Expected error texts are read from the app's
 * string resources. Closing the server or storing a language has to happen before the model is
 * created.
 */
package com.garnolio.icommunity.vm

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.garnolio.icommunity.ICommunityApplication
import com.garnolio.icommunity.data.Backend
import com.garnolio.icommunity.domain.authentication.CommunityDetails
import com.garnolio.icommunity.domain.authentication.DorraCheckIdInformation
import com.garnolio.icommunity.domain.authentication.SignedInUser
import com.garnolio.icommunity.presentation.ui.authentication.add_community_district.AddCommunityViewModel
import com.garnolio.icommunity.presentation.ui.authentication.add_community_dorra.AddCommunityDorraViewModel
import com.garnolio.icommunity.presentation.ui.authentication.authentication_code.AuthenticationCodeViewModel
import com.garnolio.icommunity.presentation.ui.authentication.contact_us.provide_service.ProvideServiceViewModel
import com.garnolio.icommunity.presentation.ui.authentication.register_dorra_owner_id.RegisterOwnerIdViewModel
import com.garnolio.icommunity.presentation.ui.authentication.register_dorra_owner_info.RegisterOwnerInfoViewModel
import com.garnolio.icommunity.presentation.ui.authentication.register_owner_info.RegisterOwnerInfoState
import com.garnolio.icommunity.presentation.ui.authentication.register_type.RegisterTypeViewModel
import com.garnolio.icommunity.presentation.ui.authentication.unable_to_login.UnableToLoginViewModel
import com.garnolio.icommunity.utils.Language
import com.garnolio.icommunity.utils.Status
import com.garnolio.mabanyEdris.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AuthenticationViewModelsTest {

    @get:Rule
    val backend = Backend(
        """{
          "registration": {"communityInfo": "Choose your community"},
          "cities": [{"id": "1", "name": "Cairo"}, {"id": "2", "name": "Giza"}],
          "communityInfo": [{"communityId": "7", "tag": "terms", "name": "Dorra Heights", "city": "Cairo", "district": "New Cairo"}],
          "owners": [
            {"firstName": "Mona", "lastName": "Haddad", "communityId": "7"},
            {"firstName": "Omar", "lastName": "Fahmy", "communityId": "7", "clientCode": "CC-OMAR"}
          ],
          "users": [{"id": "u9", "email": "taken@example.com", "communityId": "7", "authenticationCode": "CODE1234"}]
        }"""
    )

    /**
     * Resolves a string resource through the application context, so comparisons use the same text
     * the models load.
     */
    private fun string(id: Int) = ApplicationProvider.getApplicationContext<ICommunityApplication>().getString(id)

    /**
     * Runs everything queued on the main looper, letting a test assert that no posted work
     * produced a result.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theAuthenticationCodeSignsTheUserIn() {
        val model = viewModel<AuthenticationCodeViewModel>()
        model.validateAuthenticationCodeRequest("CODE1234")
        awaitUntil { model.status.value == Status.SUCCESS }
        val user = model.validationResult.value!!.data as SignedInUser
        assertEquals("u9", user.id)
        assertEquals("7", user.communityId)
        // After a successful sign-in the stored user no longer has an authenticationCode field, so
        // the code can be used only once.
        assertFalse(backend.server.collection("users")[0].asJsonObject.has("authenticationCode"))
    }

    @Test
    fun aWrongAuthenticationCodeShowsTheServersError() {
        val model = viewModel<AuthenticationCodeViewModel>()
        model.validateAuthenticationCodeRequest("WRONG")
        awaitUntil { model.status.value == Status.ERROR }
        // The message comes from the backend's reply rather than from a local resource.
        assertEquals("Wrong authentication code", model.validationResult.value!!.message)
    }

    @Test
    fun provideServiceSendsTheValidatedForm() {
        val model = viewModel<ProvideServiceViewModel>()
        model.name.value = "Omar"
        model.businessType.value = "Cleaning"
        model.title.value = "Manager"
        model.phone.value = "01012345678"
        model.location.value = "New Cairo"
        model.companyName.value = "Nile Cleaning"
        model.termsAccepted.value = true
        model.validateName()
        model.validateBusinessType()
        model.validateTitle()
        model.validatePhone()
        model.validateLocation()
        // Each entry is false after validation, meaning no error for name, business type, title,
        // phone and location. With that, sendContactUsRequest goes ahead.
        assertEquals(listOf(false, false, false, false, false), model.validationErrors)
        // runBlocking waits for the suspend call itself, and awaitUntil then waits for the status
        // to reach SUCCESS.
        runBlocking { model.sendContactUsRequest() }
        awaitUntil { model.status.value == Status.SUCCESS }
        val stored = backend.server.collection("contactUsRequests")[0].asJsonObject
        // The leading 0 of the entered number is dropped before sending, so 01012345678 is stored
        // as the ten digits 1012345678.
        assertEquals("1012345678", stored["phone"].asString)
        assertEquals("Nile Cleaning", stored["companyName"].asString)
        assertTrue(stored["termsAccepted"].asBoolean)
    }

    @Test
    fun provideServiceFlagsMissingFieldsAndAWrongPhone() {
        val model = viewModel<ProvideServiceViewModel>()
        model.validateName()
        model.validateBusinessType()
        model.validateTitle()
        model.validatePhone()
        model.validateLocation()
        // Empty fields give true, meaning an error, in every slot, and each error is paired with
        // its own required-field message.
        assertEquals(listOf(true, true, true, true, true), model.validationErrors)
        assertEquals(string(R.string.contact_us_name_required), model.nameError.value.second)
        assertEquals(string(R.string.contact_us_business_type_required), model.businessTypeError.value.second)
        assertEquals(string(R.string.contact_us_title_required), model.titleError.value.second)
        assertEquals(string(R.string.register_owner_phone_required), model.phoneError.value.second)
        assertEquals(string(R.string.contact_us_my_location_required), model.locationError.value.second)
        // A number too short to be valid switches the phone error to a different message, and
        // validation leaves the entered text unchanged.
        model.phone.value = "0123"
        model.validatePhone()
        assertEquals(Pair(true, string(R.string.contact_us_contact_number_required)), model.phoneError.value)
        assertEquals("0123", model.phone.value)
    }

    @Test
    fun registerOwnerIdChecksTheOwnerInTheCommunity() {
        val model = viewModel<RegisterOwnerIdViewModel>("communityId" to "7")
        model.ownerFirstName = "Mona"
        model.ownerLastName = "Haddad"
        // The Primary event alone leaves registerStatus at DEFAULT even after the looper is
        // drained; only Secondary starts the owner check.
        model.onTriggerEvent(RegisterOwnerInfoState.Primary.instance)
        idle()
        assertEquals(Status.DEFAULT, model.registerStatus.value)
        model.onTriggerEvent(RegisterOwnerInfoState.Secondary.instance)
        awaitUntil { model.registerStatus.value == Status.SUCCESS }
        val clientCode = (model.registerResponse.value!!.data as DorraCheckIdInformation).clientCode
        // The first seeded owner has no clientCode, so the expected code is read back from the
        // backend after the check instead of being written into the test.
        assertEquals(backend.server.collection("owners")[0].asJsonObject["clientCode"].asString, clientCode)
    }

    @Test
    fun anOwnerTheCommunityDoesNotKnowIsRefused() {
        // Community 8 is not in the seed, so the same names are refused with the backend's
        // message.
        val model = viewModel<RegisterOwnerIdViewModel>("communityId" to "8")
        model.ownerFirstName = "Mona"
        model.ownerLastName = "Haddad"
        model.onTriggerEvent(RegisterOwnerInfoState.Secondary.instance)
        awaitUntil { model.registerStatus.value == Status.ERROR }
        assertEquals("No such owner in the community", model.registerResponse.value!!.message)
    }

    @Test
    fun registerOwnerIdNeedsAPassportAndAMobileNumber() {
        val model = viewModel<RegisterOwnerIdViewModel>()
        model.validatePassportNumber()
        model.validatePhoneNumber()
        assertEquals(Pair(true, string(R.string.register_owner_id_passport_number_required)), model.passportError.value)
        assertEquals(Pair(true, string(R.string.register_owner_phone_required)), model.phoneError.value)
        model.phoneNumber.value = "0201234567"
        model.validatePhoneNumber()
        // A number starting with 020 and no leading plus fails the format check, while the
        // international form used below passes.
        assertEquals(Pair(true, string(R.string.register_owner_phone_format)), model.phoneError.value)
        model.passportNumber.value = "A1234567"
        model.phoneNumber.value = "+201012345678"
        model.validatePassportNumber()
        model.validatePhoneNumber()
        // Only the last two slots turn false once the passport and phone pass; the first three are
        // not touched by this test and stay true.
        assertEquals(listOf(true, true, true, false, false), model.validationResults)
    }

    private fun registerOwnerInfo(email: String): RegisterOwnerInfoViewModel =
        viewModel<RegisterOwnerInfoViewModel>("communityId" to "7", "communityName" to "Dorra Heights").apply {
            userInformation = DorraCheckIdInformation("CC-OMAR")
            firstName.value = "Omar"
            this.email.value = email
            mobile.value = " 01012345678 "
            dateOfBirth.value = "1990-05-01"
            password.value = "secret123"
            confirmPassword.value = "secret123"
            gender.value = string(R.string.gender_male)
        }

    @Test
    fun registerOwnerInfoSignsTheOwnerUpAndShowsTheCommunity() {
        val model = registerOwnerInfo(" Omar@Example.com ")
        // ProceedClickHandler returns a handler, which is invoked with true. A successful sign-up
        // also loads the community, so both responses are awaited.
        model.ProceedClickHandler()(true)
        awaitUntil { model.registerResponse.value?.status == Status.SUCCESS && model.communityDetails.value?.status == Status.SUCCESS }
        assertEquals("CC-OMAR", (model.registerResponse.value!!.data as SignedInUser).id)
        assertEquals("Dorra Heights", (model.communityDetails.value!!.data as CommunityDetails).name)
        // Index 1 is the new user, appended after the seeded one. The email is trimmed and
        // lowercased, the mobile is trimmed, the gender is mapped to "male" and a placeholder
        // device token is stored.
        val user = backend.server.collection("users")[1].asJsonObject
        assertEquals("omar@example.com", user["email"].asString)
        assertEquals("01012345678", user["mobile"].asString)
        assertEquals("male", user["gender"].asString)
        assertEquals("7", user["communityId"].asString)
        assertEquals("Dorra Heights", user["communityName"].asString)
        assertEquals("no android device token", user["deviceToken"].asString)
    }

    @Test
    fun registerOwnerInfoSendsNothingUntilEveryFieldIsValid() {
        val model = viewModel<RegisterOwnerInfoViewModel>()
        // With every field empty, each field gets its required-field message.
        model.ProceedClickHandler()(true)
        assertEquals(string(R.string.register_owner_email_required), model.emailError.value.second)
        assertEquals(string(R.string.register_owner_date_of_birth_required), model.dateOfBirthError.value.second)
        assertEquals(string(R.string.register_owner_password_required), model.passwordError.value.second)
        assertEquals(string(R.string.register_owner_confirm_password_required), model.confirmPasswordError.value.second)
        assertEquals(string(R.string.register_owner_gender_error), model.genderError.value.second)
        model.email.value = "omar@example"
        model.dateOfBirth.value = "1990-05-01"
        model.gender.value = "x"
        model.password.value = "secret"
        model.confirmPassword.value = "secret124"
        model.ProceedClickHandler()(true)
        // After the second attempt the six slots follow the listed true and false pattern. The
        // badly formed email, the rejected password and the mismatched confirmation give the
        // messages checked next.
        assertEquals(listOf(true, false, true, false, true, false), model.validationResults)
        assertEquals(string(R.string.register_owner_email_format), model.emailError.value.second)
        assertEquals(string(R.string.register_owner_password_invalid), model.passwordError.value.second)
        assertEquals(string(R.string.register_owner_password_match), model.passwordMatchError.value.second)
        idle()
        assertNull(model.registerResponse.value)
        // Draining the looper first shows that no request was queued: no response arrived, and the
        // backend still holds only the seeded user.
        assertEquals(1, backend.server.collection("users").size())
    }

    @Test
    fun aTakenEmailIsRefused() {
        // Uses the email already held by the seeded user, so the backend refuses the sign-up.
        val model = registerOwnerInfo("taken@example.com")
        model.ProceedClickHandler()(true)
        awaitUntil { model.registerResponse.value?.status == Status.ERROR }
        assertEquals("This email is already registered", model.registerResponse.value!!.message)
    }

    @Test
    fun registerTypeStartsInTheStoredLanguageWithNoTypeChosen() {
        // The language must be stored before the model is created, because the model reads it when
        // it is constructed.
        preferences.setSelectedLanguage(Language.ARABIC)
        val model = viewModel<RegisterTypeViewModel>()
        assertEquals(Language.ARABIC, model.selectedLanguage.value)
        assertNull(model.selectedUserType.value)
        // With nothing chosen, the combined selection is a pair of nulls.
        assertEquals(Pair(null, null), model.selection.value)
    }

    @Test
    fun unableToLoginShowsTheStoredLanguage() {
        preferences.setSelectedLanguage(Language.ARABIC)
        val model = viewModel<UnableToLoginViewModel>()
        assertEquals(Language.ARABIC, model.selectedLanguage.value)
        // Creating this model starts no request, so its status stays DEFAULT.
        assertEquals(Status.DEFAULT, model.status.value)
    }

    @Test
    fun addCommunityForADistrictLoadsTheCitiesAndValidatesTheChoice() {
        val model = viewModel<AddCommunityViewModel>()
        // Construction starts loading, so the test waits for SUCCESS before reading communityInfo
        // and the cities.
        awaitUntil { model.status.value == Status.SUCCESS }
        assertEquals("Choose your community", model.communityInfo.value)
        assertEquals(listOf("Cairo", "Giza"), model.cities.value.map { it.name })
        model.validateAddCommunity()
        model.validateCommunity()
        model.validateUnitNumber()
        // With no selection and no unit, all three checks report an error, each with its own
        // message.
        assertEquals(Pair(true, string(R.string.add_community_error)), model.addCommunityError.value)
        assertEquals(Pair(true, string(R.string.add_community_community_error)), model.communityError.value)
        assertEquals(Pair(true, string(R.string.add_community_unit_error)), model.unitError.value)
        model.selectedCityIndex.intValue = 0
        model.selectedCommunityIndex.intValue = 1
        model.unitNumber.value = "A-104"
        model.validateAddCommunity()
        model.validateCommunity()
        model.validateUnitNumber()
        // A valid pick clears each error to false with an empty message.
        assertEquals(Pair(false, ""), model.addCommunityError.value)
        assertEquals(Pair(false, ""), model.communityError.value)
        assertEquals(Pair(false, ""), model.unitError.value)
    }

    @Test
    fun aUnitNumberIsLettersAndDigitsWithSingleSeparators() {
        val model = viewModel<AddCommunityViewModel>()
        // Valid inputs are plain letters and digits, with a space or slash allowed between parts
        // and surrounding spaces ignored. Invalid inputs are blank text, a leading or trailing
        // hyphen, a double hyphen and an underscore.
        val valid = listOf("B12", " Villa 7/2 ").associateWith { true }
        val wrong = listOf("   ", "-A1", "A1-", "A--1", "A_1").associateWith { false }
        (valid + wrong).forEach { (unit, isValid) ->
            model.unitNumber.value = unit
            model.validateUnitNumber()
            // unit is the assertion message, so a failure names its input. first is true exactly
            // when the input should be refused.
            assertEquals(unit, !isValid, model.unitError.value.first)
        }
    }

    @Test
    fun addCommunityForDorraLoadsTheCitiesAndValidatesTheChoice() {
        val model = viewModel<AddCommunityDorraViewModel>()
        // This model exposes no status, so the test waits for the cities list to fill in.
        awaitUntil { model.cities.value.isNotEmpty() }
        assertEquals("Choose your community", model.communityInfo.value)
        assertEquals(listOf("1", "2"), model.cities.value.map { it.id })
        assertNull(model.error.value)
        model.validateCityError()
        model.validateDistrictError()
        model.validateUnitNumberError()
        assertEquals(Pair(true, string(R.string.add_community_error)), model.cityError.value)
        assertEquals(Pair(true, string(R.string.add_community_community_error)), model.districtError.value)
        assertEquals(Pair(true, string(R.string.add_community_unit_error)), model.unitNumberError.value)
        model.cityPosition.intValue = 0
        model.districtPosition.intValue = 0
        model.unitNumber.value = "A-104"
        model.validateCityError()
        model.validateDistrictError()
        model.validateUnitNumberError()
        assertEquals(Pair(false, ""), model.cityError.value)
        assertEquals(Pair(false, ""), model.districtError.value)
        assertEquals(Pair(false, ""), model.unitNumberError.value)
    }

    @Test
    fun withoutTheServerBothAddCommunityScreensShowTheFailureAndNoCities() {
        // Closing the server before either model exists makes their first loads fail.
        backend.server.close()
        val district = viewModel<AddCommunityViewModel>()
        val dorra = viewModel<AddCommunityDorraViewModel>()
        // The district model reports the failure through status and AddCommunityDorraViewModel
        // through a non-null error; both end with no cities.
        awaitUntil { district.status.value == Status.ERROR && dorra.error.value != null }
        assertTrue(district.cities.value.isEmpty())
        assertNull(district.communityInfo.value)
        assertTrue(dorra.cities.value.isEmpty())
    }
}
