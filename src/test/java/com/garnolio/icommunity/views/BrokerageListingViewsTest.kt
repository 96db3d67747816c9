/*
 * Checks two brokerage Compose pieces on their own, with state the test creates itself.
 * ManualListingItemContent returns a function that the test runs inside a LazyColumn item scope.
 * The form reads and writes the MutableState objects passed to it and reports edits through
 * callbacks, which the test records by name in the order they arrive. OpenRequestCard is shown
 * twice, once fully filled and once with only a unit name, to see which parts drop out. No
 * activity or backend is involved, and every check reads the test's own state after the
 * interactions.
 */
package com.garnolio.icommunity.views

import android.graphics.Bitmap
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import com.garnolio.icommunity.domain.brokerage.RentOpenRequestItem
import com.garnolio.icommunity.presentation.ui.brokerage.listing_types_details.manual_listing.ManualListingItemContent
import com.garnolio.icommunity.presentation.ui.brokerage.open_requests.OpenRequestCard
import com.garnolio.icommunity.presentation.ui.theme.AppTheme
import dimens.appDimens
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class BrokerageListingViewsTest {
    @get:Rule
    val compose = createComposeRule()

    /**
     * Gives a fresh state with no error; each pair holds an error flag and its message, and a true
     * flag makes the message show.
     */
    private fun noError(): MutableState<Pair<Boolean, String>> = mutableStateOf(false to "")

    /**
     * Matches only editable nodes with the label, so the same text shown as a plain label
     * elsewhere does not make the lookup ambiguous.
     */
    private fun field(label: String) = compose.onNode(hasSetTextAction() and hasText(label))

    @Test
    fun manualListingFormTakesEachFieldAndReportsIt() {
        // An index of -1 means nothing is chosen. unitIndex starts at 0, so Villa 12 shows before
        // any pick.
        val unitIndex = mutableIntStateOf(0)
        val unitName = mutableStateOf("")
        val unitTypeIndex = mutableIntStateOf(-1)
        val bedroomsIndex = mutableIntStateOf(-1)
        val rentTermIndex = mutableIntStateOf(-1)
        val price = mutableStateOf("")
        // Both start flagged, so their messages render before any input.
        val priceValidation = mutableStateOf(true to "Price required")
        val priceFromValidation = mutableStateOf(true to "Start required")
        val features = mutableStateOf(arrayListOf<String>())
        val tenants = mutableStateOf("")
        val extraDetails = mutableStateOf("")
        // One 4×4 bitmap, so a Remove image button exists and reports index 0.
        val images = mutableStateOf(arrayListOf(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)))
        val calls = mutableListOf<String>()
        compose.setContent {
            val content = ManualListingItemContent(
                dimensions = appDimens(),
                unitOptions = arrayListOf("Villa 12", "Villa 14"),
                unitIndex = unitIndex,
                unitValidation = noError(),
                unitTypeOptions = arrayListOf("Villa", "Apartment"),
                unitTypeIndex = unitTypeIndex,
                unitTypeValidation = mutableStateOf(true to "Unit type required"),
                onUnitTypeChanged = { calls += "unitType" },
                extraDetails = extraDetails,
                extraDetailsFocusRequester = FocusRequester(),
                extraDetailsKeyboardController = LocalSoftwareKeyboardController.current,
                propertyFeatures = arrayListOf("Pool", "Garden"),
                propertyFeaturesValidation = noError(),
                propertyFeaturesSelection = features,
                onPropertyFeaturesChanged = { calls += "features" },
                tenetsNumber = tenants,
                onTenetsNumberChanged = { calls += "tenants" },
                tenetsNumberValidation = noError(),
                unitName = unitName,
                onUnitChanged = { calls += "unit" },
                bedroomOptions = listOf("1", "2", "3"),
                bedroomsIndex = bedroomsIndex,
                bedroomsValidation = noError(),
                onBedroomsChanged = { calls += "bedrooms" },
                bathroomOptions = listOf("1", "2"),
                bathroomsIndex = mutableIntStateOf(-1),
                bathroomsValidation = noError(),
                onBathroomsChanged = { calls += "bathrooms" },
                rentTermOptions = listOf("Monthly", "Yearly"),
                rentTermIndex = rentTermIndex,
                rentTermValidation = noError(),
                onRentTermChanged = { calls += "rentTerm" },
                price = price,
                priceValidation = priceValidation,
                onPriceDone = {
                    calls += "price"
                    priceValidation.value = if (price.value.isEmpty()) true to "Price required" else false to ""
                },
                focusManager = LocalFocusManager.current,
                priceFrom = mutableStateOf(""),
                onPriceFromClick = { calls += "from" },
                priceFromValidation = priceFromValidation,
                priceTo = mutableStateOf("01/06/2030"),
                onPriceToClick = { calls += "to" },
                priceToValidation = noError(),
                images = images,
                onAddImage = { calls += "addImage" },
                onImageRemoved = { calls += "remove $it" },
            )
            // The content runs in the item scope of a LazyColumn item.
            AppTheme { LazyColumn { item { content(this) } } }
        }
        compose.onNodeWithText("Manual listing").assertExists()
        compose.onNodeWithText("Villa 12").assertExists()
        compose.onNodeWithText("01/06/2030").assertExists()
        compose.onNodeWithText("Unit type required").assertExists()
        compose.onNodeWithText("Price required").assertExists()
        compose.onNodeWithText("Start required").assertExists()

        // Each dropdown opens by its label, and tapping an option writes that option's index into
        // the state.
        compose.onNodeWithText("Select unit").performClick()
        compose.onNodeWithText("Villa 14").performClick()
        compose.onNodeWithText("Unit type").performClick()
        compose.onNodeWithText("Apartment").performClick()
        compose.onNodeWithText("Bedrooms").performClick()
        compose.onNodeWithText("3").performClick()
        compose.onNodeWithText("Rent term").performClick()
        compose.onNodeWithText("Yearly").performClick()
        // Villa 14 is index 1, Apartment is 1, bedroom 3 is index 2 and Yearly is 1.
        assertEquals(listOf(1, 1, 2, 1), listOf(unitIndex.intValue, unitTypeIndex.intValue, bedroomsIndex.intValue, rentTermIndex.intValue))
        // Picking a unit also copies its name into unitName.
        assertEquals("Villa 14", unitName.value)

        field("Price").performTextInput("25000")
        // The message goes as soon as text is typed, because the form calls onPriceDone on the
        // change and the callback above then clears the error. The IME action calls it again,
        // which gives the two price entries checked below.
        compose.onNodeWithText("Price required").assertDoesNotExist()
        field("Price").performImeAction()
        // From and To only fire their click callbacks here.
        compose.onNodeWithText("From").performClick()
        compose.onNodeWithText("To").performClick()
        field("Extra details").performTextInput("Sea view")
        compose.onNodeWithText("Property features").performClick()
        // Selecting Garden puts it in the features list state.
        compose.onNodeWithText("Garden").performClick()
        field("Tenants number").performTextInput("4")
        compose.onNodeWithContentDescription("Remove image").performClick()
        compose.onNodeWithContentDescription("Add image").performClick()

        assertEquals(listOf("25000", "Sea view", "4"), listOf(price.value, extraDetails.value, tenants.value))
        assertEquals(listOf("Garden"), features.value)
        // Extra details has no callback, so typing there adds no entry. Removing the only image
        // reports index 0, and Add image still works after the list is empty.
        assertEquals(
            listOf("unit", "unitType", "bedrooms", "rentTerm", "price", "price", "from", "to", "features", "tenants", "remove 0", "addImage"),
            calls
        )
    }

    @Test
    fun openRequestCardShowsTheRequestAndSkipsMissingParts() {
        compose.setContent {
            AppTheme {
                Column {
                    OpenRequestCard(RentOpenRequestItem(unitName = "Villa 12", status = "pending", formattedDate = "07 May 2030"))
                    // Only the unit name is set, so the status and date values are left out.
                    OpenRequestCard(RentOpenRequestItem(unitName = "Villa 14"))
                }
            }
        }
        compose.onNodeWithText("Villa 12").assertExists()
        // The pending status is shown capitalised.
        compose.onNodeWithText("Pending").assertExists()
        compose.onNodeWithText("07 May 2030").assertExists()
        compose.onNodeWithText("Villa 14").assertExists()
        // The second request has no status and no date, so each label shows once.
        compose.onNodeWithText("Status: ").assertExists()
        compose.onNodeWithText("Creation Date: ").assertExists()
        // Both cards show a unit image, even the one with no other data.
        compose.onAllNodesWithContentDescription("Unit image").assertCountEquals(2)
    }
}
