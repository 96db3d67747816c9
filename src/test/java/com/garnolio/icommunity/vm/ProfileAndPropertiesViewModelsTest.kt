/*
 * Robolectric tests for profile and property view models: language change, personal information
 * edits, adding a unit from two different screens, community verification and switching, and the
 * payment plan unit picker. The Backend rule seeds a profile, one existing property "C-303",
 * communities 7 (verified) and 8, two units and plan summaries keyed by unit external id. Each
 * test signs in, may replace the stored properties, drives the view model, and waits with
 * awaitUntil. It then checks the backend records and the stored preferences.
 */
package com.garnolio.icommunity.vm

import androidx.test.core.app.ApplicationProvider
import com.garnolio.icommunity.ICommunityApplication
import com.garnolio.icommunity.data.Backend
import com.garnolio.icommunity.domain.authentication.Community
import com.garnolio.icommunity.domain.common.PropertyItem
import com.garnolio.icommunity.network.request.ProfileRequest
import com.garnolio.icommunity.presentation.ui.main.community.verifyCommunity.VerifyCommunityViewModel
import com.garnolio.icommunity.presentation.ui.manage_properties.add_unit.AddUnitViewModel
import com.garnolio.icommunity.presentation.ui.payment_plan.my_payment_plan.MyPaymentPlanViewModel
import com.garnolio.icommunity.presentation.ui.profile.ProfileActivity
import com.garnolio.icommunity.presentation.ui.profile.change_language.ChangeLanguageViewModel
import com.garnolio.icommunity.presentation.ui.profile.personal_information.PersonalInformationViewModel
import com.garnolio.icommunity.utils.Language
import com.garnolio.icommunity.utils.Status
import com.garnolio.mabanyEdris.R
import events.MyPaymentPlanEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.garnolio.icommunity.presentation.ui.profile.add_unit.AddUnitViewModel as ProfileAddUnitViewModel

@RunWith(RobolectricTestRunner::class)
class ProfileAndPropertiesViewModelsTest {

    @get:Rule
    val backend = Backend(
        """{
          "profile": {"id": "u1", "email": "mona@example.com", "mobile": "01012345678", "language": "en", "about": "Gardener"},
          "properties": [{"id": 1, "unit": "C-303", "status": "active"}],
          "communities": [{"id": "7", "verified": true}, {"id": "8"}],
          "units": [{"id": "1", "unitNo": "A-101", "externalId": "EXT-1"}, {"id": "2", "unitNo": "B-202", "externalId": "EXT-2"}],
          "planSummaries": [
            {"unitId": "EXT-1", "propertyId": "ACC-1", "planType": "property"},
            {"unitId": "EXT-1", "propertyId": "ACC-1", "planType": "maintenance"},
            {"unitId": "EXT-2", "propertyId": "ACC-2", "planType": "property"}
          ]
        }"""
    )

    private fun string(id: Int) = ApplicationProvider.getApplicationContext<ICommunityApplication>().getString(id)

    @Test
    fun changingTheLanguageSwitchesTheAppAndTheCommunitysName() {
        // The community gets an Arabic name as its third argument so the language switch can be
        // seen in the stored community name.
        signIn().apply { saveUser(user!!.copy(communities = listOf(Community("1", "Mabany Edris", "مباني إدريس")))) }
        val model = viewModel<ChangeLanguageViewModel>()
        assertTrue(model.languageSelectedEnglish.value)
        model.onTriggerEvent(ProfileRequest().apply { language = "ar" })
        awaitUntil { model.state.value == Status.SUCCESS }
        // Choosing "ar" updates the backend profile, switches the stored language to Arabic, and
        // stores the community's Arabic name.
        assertEquals("ar", backend.server.document("profile")["language"].asString)
        assertEquals(Language.ARABIC, preferences.selectedLanguage)
        assertEquals("مباني إدريس", preferences.communityName)
        awaitUntil { model.success.value == true }
    }

    @Test
    fun personalInformationShowsTheStoredProfileAndEditsAbout() {
        signIn()
        // isProfileUpdated is shared state that outlives a single test, so it is reset before
        // checking that only a successful edit sets it.
        ProfileActivity.isProfileUpdated = false
        val model = viewModel<PersonalInformationViewModel>()
        assertEquals("mona@example.com", model.email.value)
        assertEquals("01012345678", model.mobileNumber.value)
        assertEquals("Mabany Edris", model.communityName.value)
        assertEquals("1990-05-01", model.dateOfBirth.value)
        assertEquals("Gardener", model.about.value)
        model.onTriggerEvent("u1", ProfileRequest().apply { about = "Beekeeper"; mobile = "01112345678" })
        awaitUntil { model.status.value == Status.SUCCESS }
        assertEquals("Beekeeper", backend.server.document("profile")["about"].asString)
        // A successful edit also copies the new mobile into preferences.
        assertEquals("01112345678", preferences.userMobileNumber)
        assertTrue(ProfileActivity.isProfileUpdated)
    }

    @Test
    fun aFailedAboutEditKeepsTheStoredNumber() {
        signIn()
        ProfileActivity.isProfileUpdated = false
        val model = viewModel<PersonalInformationViewModel>()
        // Profile "u9" does not exist, so the edit fails with "Not found" and neither the stored
        // mobile nor the flag changes.
        model.onTriggerEvent("u9", ProfileRequest().apply { about = "Beekeeper"; mobile = "01112345678" })
        awaitUntil { model.status.value == Status.ERROR }
        assertEquals("Not found", model.responseEvent.value?.message)
        assertEquals("01012345678", preferences.userMobileNumber)
        assertFalse(ProfileActivity.isProfileUpdated)
    }

    @Test
    fun aValidUnitIsAddedAndTheSuccessDialogShown() {
        signIn()
        val model = viewModel<AddUnitViewModel>()
        // A double dash fails validation and shows the unit-number error string; "A-104" passes
        // with (false, "").
        model.unitNumber.value = "A--104"
        model.validateUnitNumber()
        assertEquals(true to string(R.string.add_unit_number_error), model.validationResult.value)
        model.unitNumber.value = "A-104"
        model.validateUnitNumber()
        assertEquals(false to "", model.validationResult.value)
        model.addUnitAction()
        awaitUntil { model.status.value == Status.SUCCESS }
        assertTrue(model.dialogVisible.value)
        assertEquals(string(R.string.add_unit_dialog_tile_success_text), model.dialogTitle.value)
        assertEquals(string(R.string.add_unit_dialog_body_success_text), model.dialogBody.value)
        val stored = backend.server.collection("properties").last().asJsonObject
        assertEquals("A-104", stored["unit"].asString)
        // The backend keeps a newly added unit as "pending".
        assertEquals("pending", stored["status"].asString)
    }

    @Test
    fun theProfilesNewUnitIsKeptAsPending() {
        signIn()
        val model = viewModel<ProfileAddUnitViewModel>()
        // A slash and a space in the unit number still pass this screen's validation.
        model.unitNumber.value = "Villa 7/2"
        model.validateUnitNumber()
        assertEquals(false to "", model.unitNumberValidation.value)
        model.addUnitAction()
        awaitUntil { model.requestStatus.value == Status.SUCCESS }
        assertTrue(model.showDialog.value)
        assertEquals(PropertyItem("Villa 7/2", status = "pending"), preferences.myProperties.last())
        // Signing in stores two properties, so after the add there are three, with the new unit
        // last and marked pending.
        assertEquals(3, preferences.myProperties.size)
    }

    @Test
    fun aUnitAlreadyAddedIsRefusedAndNotKept() {
        signIn()
        val model = viewModel<ProfileAddUnitViewModel>()
        // "C-303" already exists in the backend, so the request fails, no dialog is shown and
        // nothing is appended to the stored properties.
        model.unitNumber.value = "C-303"
        model.addUnitAction()
        awaitUntil { model.requestStatus.value == Status.ERROR }
        assertFalse(model.showDialog.value)
        assertEquals(2, preferences.myProperties.size)
    }

    @Test
    fun aCommunityIsSwitchedToOnceItsCodeIsVerified() {
        signIn()
        val model = viewModel<VerifyCommunityViewModel>("community_id" to "8")
        assertEquals("8", model.communityId.value)
        model.switchCommunity("8")
        // Community 8 has not been verified yet, so switching to it fails at first.
        awaitUntil { model.signedInUserResult.value?.status == Status.ERROR }
        model.validateCommunityVerifyCodeRequest("WRONG")
        awaitUntil { model.status.value == Status.ERROR }
        assertEquals("Wrong verification code", model.statusResult.value?.message)

        // The correct code is read from the backend's record for community 8, the second entry in
        // the collection.
        model.validateCommunityVerifyCodeRequest(backend.server.collection("communities")[1].asJsonObject["verifyCode"].asString)
        awaitUntil { model.status.value == Status.SUCCESS }
        model.switchCommunity("8")
        // Once the code is verified, the same switch succeeds and the signed-in result carries
        // community "8".
        awaitUntil { model.signedInUserResult.value?.status == Status.SUCCESS }
        assertEquals("8", model.signedInUserResult.value?.data?.communityId)
    }

    @Test
    fun aSingleOwnedUnitsPlanSummaryLoadsAtOnce() {
        signIn()
        val model = viewModel<MyPaymentPlanViewModel>()
        // With the single unit stored at sign-in, that unit is selected and its plan summary loads
        // without any event.
        assertEquals(listOf("A-101"), model.unitNames)
        assertEquals("A-101", model.selectedUnitName.value)
        awaitUntil { model.status.value == Status.SUCCESS }
        assertEquals("EXT-1", model.selectedUnit.value.externalId)
        val summary = model.summaryResult.value!!.data!!.data!!
        assertEquals(2, summary.size)
        // Unit EXT-1 has two summaries, and the first one becomes the selected item.
        assertSame(summary[0], model.selectedSummaryItem.value)
    }

    @Test
    fun withNoUnitThePlanOpensWithNothingSelected() {
        signIn().saveMyProperties(emptyList())
        val model = viewModel<MyPaymentPlanViewModel>()
        // With no properties nothing is selected and no request starts, so the status stays
        // DEFAULT.
        assertEquals("" to Status.DEFAULT, model.selectedUnitName.value to model.status.value)
    }

    @Test
    fun withSeveralOwnedUnitsThePlanWaitsForTheChosenOne() {
        signIn().saveMyProperties(listOf(
            PropertyItem("A-101", unitId = "1", accountId = "ACC-1", isOwner = true),
            PropertyItem("B-202", unitId = "2", accountId = "ACC-2", isOwner = true)
        ))
        val model = viewModel<MyPaymentPlanViewModel>()
        // With several owned units, a "select unit" placeholder is placed first and selected, and
        // nothing loads until a unit is chosen.
        assertEquals(listOf(string(R.string.services_select_unit), "A-101", "B-202"), model.unitNames)
        assertEquals(string(R.string.services_select_unit), model.selectedUnitName.value)
        assertEquals(Status.DEFAULT, model.status.value)
        // Index 2 is B-202 because index 0 is the placeholder; ListUnits then loads the single
        // summary for EXT-2.
        model.selectedPropertyIndex.value = 2
        model.onTriggerEvent(MyPaymentPlanEvent.ListUnits)
        awaitUntil { model.status.value == Status.SUCCESS }
        assertEquals("2", model.selectedUnit.value.id)
        assertEquals("ACC-2", model.selectedProperty.value.accountId)
        assertEquals(1, model.summaryResult.value!!.data!!.data!!.size)
    }
}
