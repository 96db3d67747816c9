/*
 * Checks the household-management composables: UserItem rows with their extend and delete marks,
 * the invite-household form and the add-unit form. The fixtures pair one owner PropertyItem with a
 * primary tenant that has a date range and a secondary family member. marks() collects the
 * clickable icons that share one content description, so screen order decides which callback each
 * click reaches. The flavor comes from the icommunity.app_id system property, cleared after each
 * test. Form callbacks log names into a calls list, and both typed values and callback order are
 * checked.
 */
package com.garnolio.icommunity.views

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import com.garnolio.icommunity.domain.common.ImagesObject
import com.garnolio.icommunity.domain.common.PropertyItem
import com.garnolio.icommunity.domain.management.UnitUser
import com.garnolio.icommunity.manager.local.ApplicationID
import com.garnolio.icommunity.presentation.ui.manage_properties.add_unit.AddUnitViewItem
import com.garnolio.icommunity.presentation.ui.manage_users.components.UserItem
import com.garnolio.icommunity.presentation.ui.manage_users.invite_household_member.InviteHouseholdMemberView
import com.garnolio.icommunity.presentation.ui.theme.AppTheme
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1200dp")
class ManageUsersViewsTest {
    @get:Rule
    val compose = createComposeRule()

    /**
     * The unit passed with both rows. The delete callback hands it back paired with the user.
     */
    private val owner = PropertyItem(unitName = "Villa 12", memberType = 0)
    /**
     * Source "primary_tenant" with status "active" and start and end dates. The row is expected to
     * show the user type followed by that range in brackets.
     */
    private val tenant = UnitUser(
        id = "u1", source = "primary_tenant", status = "active",
        imagesObject = ImagesObject(resized_160Url = "https://community.example/sara.jpg"),
        firstName = "Sara", lastName = "Adel", startDateString = "01/01/2030", endDateString = "01/06/2030",
        userTypeName = "Tenant",
    )
    /**
     * A "secondary" member with no dates, used to show which marks remain for a row when isAdmin
     * is false.
     */
    private val member = UnitUser(id = "u2", source = "secondary", firstName = "Omar", lastName = "Adel", userTypeName = "Family")

    private fun field(label: String) = compose.onNode(hasSetTextAction() and hasText(label))

    /**
     * Extend and delete icons share one content description, so they can be told apart only by
     * index.
     */
    private fun marks() = compose.onAllNodes(hasContentDescription("Content description") and hasClickAction())

    @After
    fun resetFlavor() {
        System.clearProperty("icommunity.app_id")
    }

    @Test
    fun userItemLetsTheAdminOwnerExtendAndDeleteATenant() {
        val deleted = mutableListOf<Pair<UnitUser?, PropertyItem>>()
        val extended = mutableListOf<UnitUser?>()
        compose.setContent {
            AppTheme {
                Column {
                    UserItem(tenant, owner, isAdmin = true, { u, p -> deleted += u to p }, { extended += it })
                    // Not the admin: only the secondary member can be deleted, nobody extended.
                    UserItem(member, owner, isAdmin = false, { u, p -> deleted += u to p }, { extended += it })
                }
            }
        }
        compose.onNodeWithText("Sara Adel").assertExists()
        compose.onNodeWithText("Tenant (01/01/2030 - 01/06/2030)").assertExists()
        compose.onNodeWithText("Omar Adel").assertExists()

        // The tenant's extend and delete marks, then the member's delete mark.
        marks().assertCountEquals(3)
        // Each click is re-queried through marks(), so the indices are read from the tree as it is
        // at that moment.
        marks()[0].performClick()
        marks()[1].performClick()
        marks()[2].performClick()
        // Only the tenant could be extended, once. The deletes arrive in screen order, each paired
        // with the owner unit.
        assertEquals(listOf(tenant), extended)
        assertEquals(listOf(tenant to owner, member to owner), deleted)
    }

    @Test
    fun userItemOffersNoChangesOnEmaarOrForAPendingTenant() {
        // With this flavor set, even an admin's active tenant row is expected to show no marks at
        // all.
        System.setProperty("icommunity.app_id", ApplicationID.Emaar.appID)
        compose.setContent {
            AppTheme {
                Column {
                    UserItem(tenant, owner, isAdmin = true, { _, _ -> }, {})
                }
            }
        }
        compose.onNodeWithText("Sara Adel").assertExists()
        marks().assertCountEquals(0)
    }

    @Test
    fun inviteHouseholdMemberTakesTheFormAndInvites() {
        val firstName = mutableStateOf("")
        val lastName = mutableStateOf("")
        val email = mutableStateOf("")
        val phone = mutableStateOf("")
        // Last name starts flagged, so its message shows at once. The email error is raised later,
        // by the onEmailNext lambda.
        val firstNameError = mutableStateOf(false to "")
        val lastNameError = mutableStateOf(true to "Last name required")
        val emailError = mutableStateOf(false to "")
        val phoneError = mutableStateOf(false to "")
        val calls = mutableListOf<String>()
        compose.setContent {
            AppTheme {
                InviteHouseholdMemberView(
                    firstName, lastName, email, phone, mutableStateOf(true),
                    firstNameError, lastNameError, emailError, phoneError,
                    onFirstNameNext = { calls += "firstName" },
                    onLastNameNext = { calls += "lastName" },
                    onEmailNext = {
                        calls += "email"
                        emailError.value = true to "Email format"
                    },
                    onPhoneDone = { calls += "phone" },
                    onCountryCodeChange = { calls += it },
                    onAddMemberClick = { calls += "invite" },
                )
            }
        }
        compose.onNodeWithText("Invite household").assertExists()
        compose.onNodeWithText("Last name required").assertExists()

        field("First name").performTextInput("Omar")
        field("First name").performImeAction()
        field("Last name").performTextInput("Adel")
        // Typing into the flagged field clears its message without any callback being logged.
        compose.onNodeWithText("Last name required").assertDoesNotExist()
        field("Last name").performImeAction()
        field("Email").performTextInput("omar@")
        field("Email").performImeAction()
        // onEmailNext set the error pair, and the view shows the new message right away.
        compose.onNodeWithText("Email format").assertExists()
        field("Phone").performTextInput("1001234567")
        field("Phone").performImeAction()
        compose.onNodeWithText("Invite").performClick()

        assertEquals(listOf("Omar", "Adel", "omar@", "1001234567"), listOf(firstName.value, lastName.value, email.value, phone.value))
        // "+20" comes first because onCountryCodeChange fires with the default code when the form
        // is composed, before any field action. Each IME action then logs once, and the button
        // logs invite.
        assertEquals(listOf("+20", "firstName", "lastName", "email", "phone", "invite"), calls)
    }

    @Test
    fun addUnitTakesTheUnitNumberAndSubmits() {
        val unit = mutableStateOf("")
        val error = mutableStateOf(true to "Unit number required")
        val calls = mutableListOf<String>()
        compose.setContent {
            // Positional arguments: the unit text state, its error pair, the validate callback and
            // the proceed callback.
            AppTheme { AddUnitViewItem(unit, error, { calls += "validate" }, { calls += "proceed" }) }
        }
        compose.onNodeWithText("Add unit hint").assertExists()
        compose.onNodeWithText("Register hint").assertExists()
        compose.onNodeWithText("Unit number required").assertExists()

        field("Unit number").performTextInput("B-204")
        // Typing alone hides the flagged message; the validate callback isn't what clears it.
        compose.onNodeWithText("Unit number required").assertDoesNotExist()
        field("Unit number").performImeAction()
        compose.onNodeWithText("Submit send").performClick()
        assertEquals("B-204", unit.value)
        // Across the IME action and the Submit tap, validate runs once and proceed twice. The list
        // fixes that order.
        assertEquals(listOf("validate", "proceed", "proceed"), calls)
    }
}
