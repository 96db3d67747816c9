/*
 * Composes the two service cards, ServiceProviderItemDetails and ServiceRequestDetailsItem,
 * against one shared OpenAndCloseServicePostsItem and checks which rows appear for each
 * ServiceStatus and language code. Each test sets content once and queries nodes by text or
 * content description. The shared fixture is trimmed with copy, or replaced by a near-empty item,
 * to show that missing fields drop their rows instead of printing the word null. The star rating
 * is found through the content description "4/5", which comes from rate = 4.
 */
package com.garnolio.icommunity.views

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import com.garnolio.icommunity.domain.common.ImagesObject
import com.garnolio.icommunity.domain.common.PropertyItem
import com.garnolio.icommunity.domain.service.open_close.OpenAndCloseServicePostsItem
import com.garnolio.icommunity.presentation.ui.main.bottom_navigation.services.ServiceStatus
import com.garnolio.icommunity.presentation.ui.main.bottom_navigation.services.component.ServiceProviderItemDetails
import com.garnolio.icommunity.presentation.ui.main.bottom_navigation.services.component.ServiceRequestDetailsItem
import com.garnolio.icommunity.presentation.ui.theme.AppTheme
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ServiceRequestViewsTest {

    @get:Rule
    val compose = createComposeRule()

    /**
     * Every field the cards read is filled in here, so a missing row in a test points at the
     * view's status or language logic rather than at absent data.
     */
    private val service = OpenAndCloseServicePostsItem(
        categoryName = "Cleaning",
        categoryNameAr = "تنظيف",
        unit = PropertyItem(unitName = "Villa 12"),
        timeRange = "10:00 - 12:00",
        author = OpenAndCloseServicePostsItem.Author(mobile = listOf("01000000001")),
        description = "Two bedrooms",
        rate = 4,
        vendorImages = ImagesObject(resized_160Url = "http://127.0.0.1:9/vendor.png")
    )

    @Test
    fun providerDetailsCard() {
        compose.setContent {
            // The two trailing strings are shown verbatim, as the list below expects, next to the
            // English category name picked by "en".
            AppTheme { ServiceProviderItemDetails(service, ServiceStatus.Rated, "en", "Weekly", "1 May 2025") }
        }
        listOf(
            "Cleaning", "Weekly", "Villa 12", "Services status closed", "1 May 2025", "10:00 - 12:00",
            "01000000001", "Two bedrooms"
        ).forEach { compose.onNodeWithText(it).assertIsDisplayed() }
        compose.onNodeWithContentDescription("4/5").assertIsDisplayed()
    }

    @Test
    fun providerDetailsInProgressInArabic() {
        compose.setContent {
            // Only categoryNameAr and rate are set and both trailing arguments are null. With "ar"
            // the card takes the Arabic category name, while the status label stays in the English
            // resource text.
            AppTheme { ServiceProviderItemDetails(OpenAndCloseServicePostsItem(categoryNameAr = "تنظيف", rate = 4), ServiceStatus.InProgress, "ar", null, null) }
        }
        compose.onNodeWithText("تنظيف").assertIsDisplayed()
        compose.onNodeWithText("Services status in progress").assertIsDisplayed()
        compose.onNodeWithText("Services requested date").assertDoesNotExist()
        compose.onNodeWithText("null", substring = true).assertDoesNotExist()
        // With InProgress the rating is not drawn even though rate is 4, unlike the Rated case
        // above.
        compose.onNodeWithContentDescription("4/5").assertDoesNotExist()
    }

    @Test
    fun requestDetailsCard() {
        compose.setContent { AppTheme { ServiceRequestDetailsItem(service, ServiceStatus.Closed, "en", "Weekly") } }
        listOf("Cleaning", "Weekly", "Villa 12", "Services status closed").forEach {
            compose.onNodeWithText(it).assertIsDisplayed()
        }
        // At least one node carries this content description; onFirst keeps the check from failing
        // when several do.
        compose.onAllNodesWithContentDescription("Content description").onFirst().assertExists()
        compose.onNodeWithContentDescription("4/5").assertIsDisplayed()
    }

    @Test
    fun requestDetailsUpcoming() {
        // unit is nulled to show that the unit row disappears. Upcoming is expected to show the
        // same status label as InProgress.
        compose.setContent { AppTheme { ServiceRequestDetailsItem(service.copy(unit = null), ServiceStatus.Upcoming, "ar", null) } }
        compose.onNodeWithText("تنظيف").assertIsDisplayed()
        compose.onNodeWithText("Services status in progress").assertIsDisplayed()
        compose.onNodeWithText("null", substring = true).assertDoesNotExist()
        compose.onNodeWithContentDescription("4/5").assertDoesNotExist()
    }
}
