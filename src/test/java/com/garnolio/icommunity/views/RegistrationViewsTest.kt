/*
 * Exercises the authentication and registration screens: code entry, user-type choice, and several
 * owner and invited-user forms. Each form test hoists values, error pairs and callbacks into local
 * states. It types into fields found by label and picks a date through a real DatePickerDialog. It
 * then checks both the stored values and the ordered list of callbacks the screen invoked. Links
 * inside rich text are tapped by character position read from the text layout. Opened URIs go to a
 * UriHandler that records them instead of launching anything.
 */
package com.garnolio.icommunity.views

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import com.garnolio.icommunity.domain.authentication.CommunityDetails
import com.garnolio.icommunity.presentation.ui.authentication.authentication_code.AuthenticationCodeView
import com.garnolio.icommunity.presentation.ui.authentication.auto_authentication_code.AutoAuthenticationCodeView
import com.garnolio.icommunity.presentation.ui.authentication.register_dorra_owner_info.RegisterOwnerIdView
import com.garnolio.icommunity.presentation.ui.authentication.register_emaar_owner_info.RegisterOwnerInfoContent
import com.garnolio.icommunity.presentation.ui.authentication.register_for_invited_users.RegisterForInvitedUsersView
import com.garnolio.icommunity.presentation.ui.authentication.register_owner_info.RegisterOwnerInfoItem
import com.garnolio.icommunity.presentation.ui.authentication.register_type.RegisterTypeView
import com.garnolio.icommunity.presentation.ui.theme.AppTheme
import com.garnolio.icommunity.utils.Language
import com.garnolio.icommunity.utils.Status
import com.garnolio.icommunity.utils.UserTypeCase
import dimens.appDimens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import resource.Resource
import java.util.Calendar

/**
 * NATIVE graphics mode makes drawing a view into a Canvas produce real pixels, which the
 * password-eye colour comparison depends on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RegistrationViewsTest {
    @get:Rule
    val compose = createComposeRule()

    /**
     * Built lazily and only where a form needs it, as the host for its date picker and as the
     * source of supportFragmentManager.
     */
    private val activity: FragmentActivity by lazy { Robolectric.buildActivity(FragmentActivity::class.java).setup().get() }

    private fun text(value: String = "") = mutableStateOf(value)
    /**
     * An error pair with the flag off and an empty message, the state in which no error text
     * shows.
     */
    private fun noError() = mutableStateOf(false to "")
    /**
     * Community details wrapped in a successful Resource, carrying a terms flag and the
     * community's terms URL. With flag 1 the forms link to that URL; with flag 0 the invited-user
     * form opens the app's own terms page instead.
     */
    private fun terms(flag: Int) = mutableStateOf<Resource<CommunityDetails>?>(
        Resource.success(
            CommunityDetails(content = CommunityDetails.Content(termsFlag = flag, termsURL = "https://community.example/terms"))
        )
    )

    /** Picks 5 March 1990 in the date picker on screen. */
    private fun pickDate() {
        // Runs queued main-looper work so the dialog is showing. The cast then throws if the
        // latest dialog isn't a date picker, which stops the test at this point.
        ShadowLooper.idleMainLooper()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(1990, Calendar.MARCH, 5)
        // The positive-button click runs the date-set listener that writes the chosen date.
        // waitForIdle lets the resulting state changes reach the assertions.
        picker.onClick(picker, DialogInterface.BUTTON_POSITIVE)
        compose.waitForIdle()
    }

    private fun field(label: String) = compose.onNode(hasSetTextAction() and hasText(label))

    /** Taps the words [part] of a text on screen. */
    private fun SemanticsNodeInteraction.clickOn(part: String) {
        val layouts = mutableListOf<TextLayoutResult>()
        // GetTextLayoutResult fills the list with the node's current text layout, which gives
        // on-screen boxes for each character.
        fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layouts)
        val layout = layouts.first()
        // indexOf gives the first character of the part, and the centre of that character's box is
        // tapped. For "Community terms Policy" and "Policy" that is index 16, the P; the part must
        // occur in the text.
        performTouchInput { click(layout.getBoundingBox(layout.layoutInput.text.indexOf(part)).center) }
    }

    @Test
    fun authenticationCodeTakesTheCodeAndVerifies() {
        val code = text()
        val error = mutableStateOf(true to "Wrong code")
        var verified = 0
        // The trailing lambda is the verify callback, counted in verified.
        compose.setContent { AppTheme { AuthenticationCodeView(code, error) { verified++ } } }
        compose.onNodeWithText("Auth code title").assertExists()
        compose.onNodeWithText("Auth code subtitle").assertExists()
        compose.onNodeWithText("Wrong code").assertExists()

        field("Use authentication code hint").performTextInput("4821")
        // Typing writes the code state and also clears the flagged error.
        assertEquals("4821", code.value)
        compose.onNodeWithText("Wrong code").assertDoesNotExist()
        field("Use authentication code hint").performImeAction()
        compose.onNodeWithText("Verify").performClick()
        // Both the IME action and the Verify button call the same callback, hence 2.
        assertEquals(2, verified)
    }

    @Test
    fun autoAuthenticationCodeTakesTheCodeAndVerifies() {
        val code = text()
        val error = mutableStateOf(true to "Wrong code")
        var verified = 0
        compose.setContent { AppTheme { AutoAuthenticationCodeView(code, error) { verified++ } } }
        compose.onNodeWithText("Auth code text").assertExists()
        compose.onNodeWithText("Wrong code").assertExists()

        field("Use authentication code hint").performTextInput("4821")
        // Typing stores the code and resets the error to not shown with an empty message, both in
        // one step.
        assertEquals("4821" to (false to ""), code.value to error.value)
        compose.onNodeWithText("Verify").performClick()
        // Only the button was used here, so verify ran once.
        assertEquals(1, verified)
    }

    @Test
    fun registerTypeTakesTheChosenTypeAndProceeds() {
        val type = mutableStateOf(UserTypeCase.OWNER)
        var proceeded = 0
        compose.setContent { AppTheme { RegisterTypeView(type) { proceeded++ } } }
        // The state starts as OWNER, so that option is the selected one on first draw.
        compose.onNodeWithText("Owner").assertIsSelected()

        compose.onNodeWithText("Tenant").performClick()
        // The "Tenant" option maps to PRIMARY_TENANT and "Family" to RESIDENT; each click replaces
        // the value in the shared state.
        assertEquals(UserTypeCase.PRIMARY_TENANT, type.value)
        compose.onNodeWithText("Family").performClick()
        assertEquals(UserTypeCase.RESIDENT, type.value)
        compose.onNodeWithText("Family").assertIsSelected()
        compose.onNodeWithText("Proceed").performClick()
        assertEquals(1, proceeded)
    }

    @Test
    fun dorraOwnerInfoShowsTheOwnerAndTakesTheForm() {
        val email = text()
        val birthday = text()
        val gender = text()
        val emailError = mutableStateOf(true to "Email required")
        val calls = mutableListOf<String>()
        compose.setContent {
            AppTheme {
                RegisterOwnerIdView(
                    activity = activity,
                    language = mutableStateOf(Language.ENGLISH),
                    nameTextState = text("Sara Adel"),
                    emailTextState = email,
                    birthdayTextState = birthday,
                    countryCodeTextState = text("+20"),
                    phoneTextState = text("1001234567"),
                    passwordTextState = text(),
                    confirmPasswordTextState = text(),
                    passwordVisibility = mutableStateOf(false),
                    confirmPasswordVisibility = mutableStateOf(false),
                    genderTextState = gender,
                    generalError = mutableStateOf(true),
                    emailTextStateError = emailError,
                    emailMatchTextStateError = noError(),
                    birthdayTextStateError = noError(),
                    passwordTextStateError = noError(),
                    confirmPasswordTextStateError = noError(),
                    passwordMatchTextStateError = mutableStateOf(true to "Passwords differ"),
                    genderStateError = noError(),
                    communityInfo = terms(1),
                    validateEmail = { calls += "email" },
                    validateBirthday = { calls += "birthday" },
                    validatePassword = { calls += "password" },
                    validatePasswordMatch = { calls += "match" },
                    validateConfirmPassword = { calls += "confirm" },
                    validateGender = { calls += "gender" },
                    proceedClick = { calls += "proceed" },
                )
            }
        }
        // The owner's name and phone are shown as given, not for editing; the errors as set.
        compose.onNodeWithText("Sara Adel").assertIsNotEnabled()
        // The name and phone passed in are shown disabled, so the user can read them but can't
        // edit them.
        compose.onNodeWithText("1001234567").assertIsNotEnabled()
        compose.onNodeWithText("Email required").assertExists()
        compose.onNodeWithText("Passwords differ").assertExists()
        // termsFlag 1 in the community details shows the community terms line on this form.
        compose.onNodeWithText("Community terms Policy").assertExists()

        field("Email").performTextInput("sara@example.com")
        // Typing stores the email and resets its error pair in the same step.
        assertEquals("sara@example.com" to (false to ""), email.value to emailError.value)
        field("Email").performImeAction()
        field("Password").performTextInput("Secret1")
        // Tapping the date field opens the dialog that pickDate then fills in and confirms.
        compose.onNodeWithText("Date of birth").performClick()
        pickDate()
        // The picked day is stored as two-digit day, two-digit month and four-digit year,
        // separated by slashes.
        assertEquals("05/03/1990", birthday.value)
        compose.onNodeWithText("Gender female").performClick()
        assertEquals("Gender female", gender.value)
        compose.onNodeWithText("Submit register").performClick()
        // Only these four callbacks are expected, in this order. validateBirthday,
        // validatePassword and validateConfirmPassword aren't expected to run during these steps.
        assertEquals(listOf("email", "match", "gender", "proceed"), calls)
    }

    @Test
    fun invitedUserRegistrationTakesTheForm() {
        val firstName = text()
        val phone = text()
        val countryCode = text()
        val birthday = text()
        val gender = text()
        val phoneError = mutableStateOf(true to "Phone required")
        val opened = mutableListOf<String>()
        val calls = mutableListOf<String>()
        compose.setContent {
            // Replaces LocalUriHandler for everything inside, so a tapped link is added to opened
            // instead of being launched.
            CompositionLocalProvider(LocalUriHandler provides object : UriHandler {
                override fun openUri(uri: String) { opened += uri }
            }) {
                AppTheme {
                    RegisterForInvitedUsersView(
                        activity = activity,
                        language = mutableStateOf(Language.ENGLISH),
                        firstNameTextState = firstName,
                        lastNameTextState = text(),
                        emailTextState = text(),
                        countryCodeTextState = countryCode,
                        phoneTextState = phone,
                        birthdayTextState = birthday,
                        passwordTextState = text(),
                        confirmPasswordTextState = text(),
                        passwordVisibility = mutableStateOf(false),
                        confirmPasswordVisibility = mutableStateOf(false),
                        genderTextState = gender,
                        generalError = mutableStateOf(true),
                        phoneTextStateError = phoneError,
                        birthdayTextStateError = mutableStateOf(true to "Birthday required"),
                        passwordTextStateError = noError(),
                        confirmPasswordTextStateError = noError(),
                        passwordMatchTextStateError = noError(),
                        genderStateError = noError(),
                        communityInfo = terms(0),
                        validatePhone = { calls += "phone" },
                        validateBirthday = { calls += "birthday" },
                        validatePassword = { calls += "password" },
                        validateConfirmPassword = { calls += "confirm" },
                        validatePasswordMatch = { calls += "match" },
                        validateGender = { calls += "gender" },
                        proceedClick = { calls += "proceed" },
                    )
                }
            }
        }
        compose.onNodeWithText("Register for invite user").assertExists()
        compose.onNodeWithText("Phone required").assertExists()
        compose.onNodeWithText("Birthday required").assertExists()
        // countryCode started empty; the view fills in the default "+20" when composed.
        assertEquals("+20", countryCode.value)

        field("First name").performTextInput("Omar")
        field("Phone").performTextInput("1001234567")
        assertEquals(listOf("Omar", "1001234567"), listOf(firstName.value, phone.value))
        // Typing a phone clears its flagged message without any phone callback.
        compose.onNodeWithText("Phone required").assertDoesNotExist()
        field("Phone").performImeAction()
        compose.onNodeWithText("Date of birth").performClick()
        pickDate()
        assertEquals("05/03/1990", birthday.value)
        compose.onNodeWithText("Gender male").performClick()
        assertEquals("Gender male", gender.value)
        // termsFlag 0 makes the terms text link to the app's own terms page rather than to the
        // community URL passed in.
        compose.onNodeWithText("Application terms Terms and conditions").clickOn("Terms")
        assertEquals(listOf("https://www.app-portal.example/TC.html"), opened)
        compose.onNodeWithText("Submit register").performClick()
        // No birthday entry is expected, so picking a date here doesn't call validateBirthday. The
        // phone check comes from the IME action.
        assertEquals(listOf("phone", "gender", "proceed"), calls)
    }

    @Test
    fun emaarOwnerInfoTakesTheFormAndOpensTheTerms() {
        val firstName = text()
        val firstNameError = mutableStateOf(true to "First name required")
        val email = text()
        val dateOfBirth = text()
        val gender = text()
        val countryCode = text()
        val touched = mutableStateOf(false)
        val passwordVisible = mutableStateOf(false)
        // Assigned during composition and used later by colour() to draw the hosting view.
        lateinit var view: View
        val opened = mutableListOf<String>()
        val calls = mutableListOf<String>()
        compose.setContent {
            view = LocalView.current
            // RegisterOwnerInfoContent returns a function applied to a LazyColumn item's scope
            // below. It is built inside composition because it reads the composition locals passed
            // to it.
            val content = RegisterOwnerInfoContent(
                dimens = appDimens(),
                emailState = email,
                emailValidation = noError(),
                touchedState = touched,
                phoneNumber = text(),
                phoneValidation = mutableStateOf(true to "Phone required"),
                countryCode = countryCode,
                dateOfBirth = dateOfBirth,
                dateOfBirthValidation = noError(),
                password = text(),
                passwordValidation = noError(),
                onPasswordsChange = { calls += "passwords" },
                passwordVisible = passwordVisible,
                confirmPassword = text(),
                confirmPasswordValidation = noError(),
                confirmPasswordVisible = mutableStateOf(false),
                passwordMatchValidation = noError(),
                onConfirmPasswordDone = { calls += "confirm" },
                keyboardController = LocalSoftwareKeyboardController.current!!,
                genderValidation = noError(),
                gender = gender,
                onGenderClick = { calls += "gender" },
                communityDetails = terms(1),
                firstName = firstName,
                firstNameValidation = firstNameError,
                focusManager = LocalFocusManager.current,
                lastName = text(),
                lastNameValidation = noError(),
                onEmailFocus = { calls += "email" },
                onPhoneFocus = { calls += "phone" },
                fragmentManager = activity.supportFragmentManager,
                onDateOfBirthFocus = { calls += "dateOfBirth" },
                onPasswordFocus = { calls += "password" },
                language = mutableStateOf(Language.ENGLISH),
                uriHandler = object : UriHandler {
                    // Records the URI instead of opening it, so the tapped link can be checked.
                    override fun openUri(uri: String) { opened += uri }
                },
                onSubmit = { calls += "submit" },
            )
            AppTheme { LazyColumn { item { content(this) } } }
        }
        compose.onNodeWithText("Owner info").assertExists()
        compose.onNodeWithText("First name required").assertExists()
        compose.onNodeWithText("Phone required").assertExists()
        // The empty country code is filled with the default "+20" on composition, as in the
        // invited-user form.
        assertEquals("+20", countryCode.value)

        field("First name").performTextInput("Laila")
        assertEquals("Laila" to (false to ""), firstName.value to firstNameError.value)
        // Typing the first name also sets touchedState and clears its error.
        assertTrue(touched.value)
        field("Email").performTextInput("laila@example.com")
        field("Email").performImeAction()
        assertEquals("laila@example.com", email.value)
        field("Password").performTextInput("Secret1")
        // The eye shows the password, then offers to hide it, each in a colour of its own.
        fun eye(description: String) = compose.onAllNodesWithContentDescription(description)[0]
        // Draws the whole hosting view into an ARGB bitmap and reads the pixel at the centre of
        // the eye icon's bounds in root coordinates.
        fun colour(description: String): Int {
            val centre = eye(description).fetchSemanticsNode().boundsInRoot.center
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
            return bitmap.getPixel(centre.x.toInt(), centre.y.toInt())
        }
        // The colour is sampled before the click. The icon then changes its content description,
        // so the second sample looks it up by the new one.
        val show = colour("Show password")
        eye("Show password").performClick()
        assertTrue(passwordVisible.value)
        // After the click the password is visible and the eye, now offering to hide it, must draw
        // a different colour at its centre.
        assertNotEquals(show, colour("Hide password"))
        compose.onNodeWithText("Date of birth").performClick()
        // This form shows its picker through the fragment manager. Pending transactions are run so
        // the dialog exists before pickDate looks for it.
        activity.supportFragmentManager.executePendingTransactions()
        pickDate()
        assertEquals("05/03/1990", dateOfBirth.value)
        compose.onNodeWithText("Gender female").performClick()
        assertEquals("Gender female", gender.value)

        // The unmerged tree is queried so the text node that carries the layout action is reached,
        // and clickOn taps the link word inside it.
        compose.onNodeWithText("Community terms Policy", useUnmergedTree = true).clickOn("Policy")
        assertEquals(listOf("https://community.example/terms"), opened)
        compose.onNodeWithText("Submit register").performClick()
        // The list holds only these four. The phone, password and date-of-birth focus callbacks
        // aren't expected to fire in this sequence.
        assertEquals(listOf("email", "passwords", "gender", "submit"), calls)
    }

    @Test
    fun ownerInfoItemTakesTheFormAndWelcomesToTheCommunity() {
        val firstName = text()
        // In this form the flag means valid, the reverse of the other screens: false shows the
        // message, and true with null hides it.
        val firstNameState = mutableStateOf<Pair<Boolean, String?>>(false to "First name required")
        val dateOfBirth = text()
        val dateOfBirthState = mutableStateOf<Pair<Boolean, String?>>(false to "Date of birth required")
        val gender = text()
        val edited = mutableStateOf(false)
        // A successful Resource with null data. The screen treats missing details as the case that
        // asks the tenant to register.
        val community = mutableStateOf(Resource<CommunityDetails?>(Status.SUCCESS, null, null))
        val calls = mutableListOf<String>()
        // A fresh already-valid state for each field that this test doesn't exercise.
        fun valid() = mutableStateOf<Pair<Boolean, String?>>(true to null)
        compose.setContent {
            AppTheme {
                LazyColumn {
                    item {
                        RegisterOwnerInfoItem(
                            dimensions = appDimens(),
                            navigator = NavController(activity),
                            focusManager = LocalFocusManager.current,
                            isFormEdited = edited,
                            email = text(),
                            emailState = valid(),
                            primaryEmailState = valid(),
                            confirmEmail = text(),
                            confirmEmailState = valid(),
                            phone = text(),
                            phoneState = valid(),
                            countryCode = text(),
                            dateOfBirth = dateOfBirth,
                            dateOfBirthState = dateOfBirthState,
                            password = text(),
                            passwordState = valid(),
                            passwordVisible = mutableStateOf(false),
                            confirmPassword = text(),
                            confirmPasswordState = valid(),
                            confirmPasswordVisible = mutableStateOf(false),
                            passwordMatchState = valid(),
                            onConfirmPasswordChange = { calls += "confirmPassword" },
                            keyboardController = LocalSoftwareKeyboardController.current,
                            genderState = valid(),
                            gender = gender,
                            onGenderChange = { calls += "gender" },
                            firstName = firstName,
                            firstNameState = firstNameState,
                            onFirstNameChange = { calls += "firstName" },
                            lastName = text(),
                            lastNameState = valid(),
                            onLastNameChange = { calls += "lastName" },
                            onEmailChange = { calls += "email" },
                            onPasswordChange = { calls += "password" },
                            onEmailFocus = { calls += "emailFocus" },
                            onConfirmEmailFocus = { calls += "confirmEmailFocus" },
                            onPhoneFocus = { calls += "phoneFocus" },
                            calendar = Calendar.getInstance(),
                            fragmentManager = activity.supportFragmentManager,
                            minDate = Calendar.getInstance().apply { set(1920, 0, 1) }.time,
                            maxDate = Calendar.getInstance().time,
                            onDateOfBirthFocus = { calls += "dateOfBirthFocus" },
                            onPasswordFocus = { calls += "passwordFocus" },
                            language = mutableStateOf(Language.ENGLISH),
                            registrationResult = community,
                            onSubmit = { calls += "submit" },
                        )
                    }
                }
            }
        }
        // Without community details it asks the tenant to register; with them it welcomes.
        compose.onNodeWithText("Register tenant message").assertExists()
        // Setting details recomposes the screen into the welcome text. That text is the welcome
        // line, a blank line, the community name, then city and district joined by a hyphen on the
        // next line.
        community.value = Resource.success(CommunityDetails(name = "Palm Hills", city = "Cairo", district = "New Cairo"))
        compose.onNodeWithText("Welcome to tenant\n\nPalm Hills\nCairo-New Cairo").assertExists()

        // A field's message shows while its state is invalid, and typing clears it.
        compose.onNodeWithText("First name required").assertExists()
        field("First name").performTextInput("Hana")
        // Typing stores the name and sets its state to valid with a null message. performTextInput
        // sends the whole string as one edit, so onFirstNameChange is logged once.
        assertEquals("Hana" to (true to null), firstName.value to firstNameState.value)
        compose.onNodeWithText("First name required").assertDoesNotExist()
        field("First name").performImeAction()
        // The IME action on the first name marks the form as edited.
        assertTrue(edited.value)

        compose.onNodeWithText("Date of birth").performClick()
        activity.supportFragmentManager.executePendingTransactions()
        pickDate()
        // Confirming the date both stores it and switches its state to valid, which removes the
        // required message.
        assertEquals("05/03/1990" to (true to null), dateOfBirth.value to dateOfBirthState.value)
        compose.onNodeWithText("Date of birth required").assertDoesNotExist()
        compose.onNodeWithText("Gender male").performClick()
        assertEquals("Gender male", gender.value)
        compose.onNodeWithText("Submit register").performClick()
        // Only the first-name change, the gender change and submit are expected, each once and in
        // this order.
        assertEquals(listOf("firstName", "gender", "submit"), calls)
    }
}
