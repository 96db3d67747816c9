/*
 * Drives the post-paid and pre-paid utility balance screens with hand-built state and records
 * every callback in calls. Both views receive the same unit and utility holders. The bill-details
 * callbacks read utility.value.memberType when they are invoked, so the asserted strings show
 * which member type each view writes into that shared state before calling back. The last test
 * feeds a null balance and forces a recomposition to check that navigateUp runs once, not on every
 * composition.
 */
package com.garnolio.icommunity.views

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.garnolio.icommunity.domain.service.Unit
import com.garnolio.icommunity.domain.utilities.Balance
import com.garnolio.icommunity.domain.utilities.Utility
import com.garnolio.icommunity.presentation.ui.theme.AppTheme
import com.garnolio.icommunity.presentation.ui.utilities.balance.post_paid.UtilityBalancePostPaidView
import com.garnolio.icommunity.presentation.ui.utilities.balance.pre_paid.UtilityBalancePrePaidView
import com.garnolio.icommunity.utils.UtilitiesMemberType
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UtilityBalanceViewsTest {
    @get:Rule
    val compose = createComposeRule()

    /**
     * Gson fills only unitNo and leaves the other Unit fields unset; the views are expected to
     * show that number.
     */
    private val unit = mutableStateOf(Gson().fromJson("""{"unitNo":"Villa 12"}""", Unit::class.java))
    /**
     * Starts as a default Utility. memberType is expected to hold POSTPAID or PREPAID only after a
     * view's details button has been pressed.
     */
    private val utility = mutableStateOf(Utility())
    private val calls = mutableListOf<String>()

    @Test
    fun postPaidBalance() {
        // The post-paid view takes a nullable Boolean state, unlike the pre-paid view below.
        val showPayment: MutableState<Boolean?> = mutableStateOf(false)
        compose.setContent {
            AppTheme {
                UtilityBalancePostPaidView(
                    balance = mutableStateOf(Balance("Electricity", "M-100", "1 May 2025", 250.5, true)),
                    showActions = true,
                    unit = unit,
                    utility = utility,
                    showBottomSheetOfPayment = showPayment,
                    navigateUp = { calls += "up" },
                    onViewBillsDetailsClick = { calls += "bills ${utility.value.memberType}" }
                )
            }
        }

        compose.onNodeWithText("Electricity").assertExists()
        compose.onNodeWithText("M-100").assertExists()
        compose.onNodeWithText("Villa 12").assertExists()
        compose.onNodeWithText("1 May 2025").assertExists()
        compose.onNodeWithText("Total due").assertExists()
        compose.onNodeWithText("250.5").assertExists()
        compose.onNodeWithText("Pay note").assertExists()

        compose.onNodeWithText("View bills details").performClick()
        compose.onNodeWithText("Pay").performClick()
        // Only the bills entry is recorded because Pay does not use the callbacks; it sets
        // showPayment to true instead.
        assertEquals(listOf("bills ${UtilitiesMemberType.POSTPAID}"), calls)
        assertEquals(true, showPayment.value)
    }

    @Test
    fun prePaidBalance() {
        val showPayment = mutableStateOf(false)
        compose.setContent {
            AppTheme {
                UtilityBalancePrePaidView(
                    balance = mutableStateOf(Balance("water", "W-7", null, 40.0, false)),
                    showPayButton = true,
                    unit = unit,
                    utility = utility,
                    showBottomSheetOfPayment = showPayment,
                    navigateUp = { calls += "up" },
                    onViewBillsDetailsClick = { calls += "balance ${utility.value.memberType}" }
                )
            }
        }

        compose.onNodeWithText("Water").assertExists()
        compose.onNodeWithText("W-7").assertExists()
        compose.onNodeWithText("Balance").assertExists()
        compose.onNodeWithText("40.0").assertExists()
        compose.onNodeWithText("Last reading date").assertDoesNotExist()

        compose.onNodeWithText("View balance details").performClick()
        compose.onNodeWithText("Pay pre").performClick()
        assertEquals(listOf("balance ${UtilitiesMemberType.PREPAID}"), calls)
        assertTrue(showPayment.value)
    }

    @Test
    fun noBalanceNavigatesUpOnce() {
        val balance = mutableStateOf<Balance?>(null)
        val recompose = mutableStateOf(0)
        compose.setContent {
            AppTheme {
                // Reading recompose here subscribes this content to it, so bumping the value below
                // recomposes the whole tree a second time.
                recompose.value
                UtilityBalancePostPaidView(balance, true, unit, utility, mutableStateOf(false), { calls += "up" }, {})
            }
        }
        compose.runOnIdle { recompose.value++ }
        compose.waitForIdle()

        // A single "up" after two compositions shows that the null-balance check navigates up once
        // rather than once per composition.
        assertEquals(listOf("up"), calls)
        compose.onNodeWithText("View bills details").assertDoesNotExist()
    }
}
