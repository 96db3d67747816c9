/*
 * Holds the owner-details form's event handlers and its terms-and-conditions lines. Each handler
 * is a class that implements a Kotlin function type, so an instance can be handed to a text field,
 * keyboard action or button as its lambda. All handlers write to or read from MutableState objects
 * the caller creates and owns, so every write recomposes the form. Change handlers and the date
 * picker store a value and reset its error. Next handlers first run a caller-given check, which
 * must write its verdict into the same validation state before the handler reads it. The two terms
 * composables share one builder that tags the link text with its target page.
 */
package com.garnolio.icommunity.presentation.ui.authentication.register_emaar_owner_info

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.fragment.app.FragmentManager
import colors.AppColors
import com.garnolio.icommunity.domain.authentication.CommunityDetails
import com.garnolio.icommunity.manager.local.ApplicationID
import com.garnolio.icommunity.manager.local.FlavorParams
import com.garnolio.icommunity.presentation.dialog.DatePickerDialogFragment
import com.garnolio.icommunity.utils.Language
import com.garnolio.mabanyEdris.R
import dimens.AppDimens
import resource.Resource
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

// The handlers of the owner-details form. A validation pair is (show error, message): an edit
// marks the form touched and clears its field's error; Next moves on only from a field without one.

/** Keeps what is typed in [value]. */
internal open class FieldChangeCallback(
    private val value: MutableState<String>,
    private val touched: MutableState<Boolean>,
    private val validation: MutableState<Pair<Boolean, String>>,
) : (String) -> Unit {
    /**
     * The error is reset to (false, "") after storing the text, so an error disappears as soon as
     * the user types. It stays cleared until a check writes it again, for example on Next or
     * submit.
     */
    override fun invoke(text: String) {
        value.value = text
        touched.value = true
        validation.value = false to ""
    }
}

/**
 * The per-field subclasses add no behaviour to FieldChangeCallback; each one only gives a field's
 * handler its own type.
 */
internal class FirstNameChangeCallback(
    value: MutableState<String>,
    touched: MutableState<Boolean>,
    validation: MutableState<Pair<Boolean, String>>,
) : FieldChangeCallback(value, touched, validation)

internal class LastNameChangeCallback(
    value: MutableState<String>,
    touched: MutableState<Boolean>,
    validation: MutableState<Pair<Boolean, String>>,
) : FieldChangeCallback(value, touched, validation)

internal class EmailChangeCallback(
    value: MutableState<String>,
    touched: MutableState<Boolean>,
    validation: MutableState<Pair<Boolean, String>>,
) : FieldChangeCallback(value, touched, validation)

internal class PhoneChangeCallback(
    value: MutableState<String>,
    touched: MutableState<Boolean>,
    validation: MutableState<Pair<Boolean, String>>,
) : FieldChangeCallback(value, touched, validation)

internal class DateOfBirthChangeCallback(
    value: MutableState<String>,
    touched: MutableState<Boolean>,
    validation: MutableState<Pair<Boolean, String>>,
) : FieldChangeCallback(value, touched, validation)

/** Keeps a password and lets the caller check both passwords again. */
internal open class PasswordFieldChangeCallback(
    value: MutableState<String>,
    touched: MutableState<Boolean>,
    validation: MutableState<Pair<Boolean, String>>,
    private val onPasswordsChange: () -> Unit,
) : FieldChangeCallback(value, touched, validation) {
    /**
     * The superclass runs first, so onPasswordsChange sees the new text and a cleared error. In
     * the reverse order, any mismatch error the check sets would be wiped straight away by the
     * reset.
     */
    override fun invoke(text: String) {
        super.invoke(text)
        onPasswordsChange()
    }
}

/**
 * Both password fields call the same onPasswordsChange, so editing either one can re-check the
 * pair.
 */
internal class PasswordChangeCallback(
    value: MutableState<String>,
    touched: MutableState<Boolean>,
    validation: MutableState<Pair<Boolean, String>>,
    onPasswordsChange: () -> Unit,
) : PasswordFieldChangeCallback(value, touched, validation, onPasswordsChange)

internal class ConfirmPasswordChangeCallback(
    value: MutableState<String>,
    touched: MutableState<Boolean>,
    validation: MutableState<Pair<Boolean, String>>,
    onPasswordsChange: () -> Unit,
) : PasswordFieldChangeCallback(value, touched, validation, onPasswordsChange)

/**
 * Only the code is stored; choosing a country neither marks the form touched nor clears the phone
 * field's error.
 */
internal class CountryCodeChangeCallback(private val countryCode: MutableState<String>) : (String) -> Unit {
    override fun invoke(code: String) {
        countryCode.value = code
    }
}

/** Next on a field: runs its check ([onFocus]), then moves on if the field has no error. */
internal open class FieldFocusCallback(
    private val onFocus: () -> Unit,
    private val touched: MutableState<Boolean>,
    private val validation: MutableState<Pair<Boolean, String>>,
    private val focusManager: FocusManager,
) : (KeyboardActionScope) -> Unit {
    /**
     * The check runs before the error flag is read, so a failure it writes now blocks the move.
     * For example, if the email check stores (true, "message"), focus stays put; if it stores
     * (false, ""), focus goes to the next field. The form is marked touched in both cases.
     */
    override fun invoke(scope: KeyboardActionScope) {
        onFocus()
        touched.value = true
        if (!validation.value.first) focusManager.moveFocus(FocusDirection.Next)
    }
}

/**
 * The name fields pass an empty check, so Next moves on unless an error set elsewhere was left in
 * place with no edit since.
 */
internal class FirstNameFocusCallback(
    touched: MutableState<Boolean>,
    validation: MutableState<Pair<Boolean, String>>,
    focusManager: FocusManager,
) : FieldFocusCallback({}, touched, validation, focusManager)

internal class LastNameFocusCallback(
    touched: MutableState<Boolean>,
    validation: MutableState<Pair<Boolean, String>>,
    focusManager: FocusManager,
) : FieldFocusCallback({}, touched, validation, focusManager)

internal class EmailFocusCallback(
    onEmailFocus: () -> Unit,
    touched: MutableState<Boolean>,
    validation: MutableState<Pair<Boolean, String>>,
    focusManager: FocusManager,
) : FieldFocusCallback(onEmailFocus, touched, validation, focusManager)

internal class PhoneFocusCallback(
    onPhoneFocus: () -> Unit,
    touched: MutableState<Boolean>,
    validation: MutableState<Pair<Boolean, String>>,
    focusManager: FocusManager,
) : FieldFocusCallback(onPhoneFocus, touched, validation, focusManager)

internal class DateOfBirthFocusCallback(
    onDateOfBirthFocus: () -> Unit,
    touched: MutableState<Boolean>,
    validation: MutableState<Pair<Boolean, String>>,
    focusManager: FocusManager,
) : FieldFocusCallback(onDateOfBirthFocus, touched, validation, focusManager)

internal class PasswordFocusCallback(
    onPasswordFocus: () -> Unit,
    touched: MutableState<Boolean>,
    validation: MutableState<Pair<Boolean, String>>,
    focusManager: FocusManager,
) : FieldFocusCallback(onPasswordFocus, touched, validation, focusManager)

/** Next on the last field: runs its checks, then hides the keyboard if both passwords are fine. */
internal class ConfirmPasswordFocusCallback(
    private val onConfirmPasswordDone: () -> Unit,
    private val touched: MutableState<Boolean>,
    private val confirmValidation: MutableState<Pair<Boolean, String>>,
    private val matchValidation: MutableState<Pair<Boolean, String>>,
    private val keyboardController: SoftwareKeyboardController,
) : (KeyboardActionScope) -> Unit {
    // The keyboard is hidden only when both the confirm field's own error and the match error are
    // clear. Focus is never moved, because this is the last field.
    override fun invoke(scope: KeyboardActionScope) {
        onConfirmPasswordDone()
        touched.value = true
        if (!confirmValidation.value.first && !matchValidation.value.first) keyboardController.hide()
    }
}

/** Opens the date picker (no day after today); the picked day goes in as "dd/MM/yyyy". */
internal class DateOfBirthClick(
    private val dateOfBirth: MutableState<String>,
    private val touched: MutableState<Boolean>,
    private val validation: MutableState<Pair<Boolean, String>>,
    private val fragmentManager: FragmentManager,
) : () -> Unit {
    /**
     * The latest allowed date is taken when the picker opens, so the limit is always the current
     * day. The result uses Locale.ENGLISH, so a day picked as 5 March 2001 is stored as
     * "05/03/2001". Touched and the error are then updated the same way a typed edit updates them.
     */
    override fun invoke() {
        DatePickerDialogFragment.show(fragmentManager, maxDate = Calendar.getInstance().time) { picked ->
            dateOfBirth.value = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(picked.time)
            touched.value = true
            validation.value = false to ""
        }
    }
}

/** Keeps the gender picked and lets the caller check it. */
internal class GenderSelectCallback(
    private val gender: MutableState<String>,
    private val onGenderClick: () -> Unit,
) : (String) -> Unit {
    /**
     * The choice is stored before onGenderClick runs, so a check inside it reads the new gender.
     */
    override fun invoke(value: String) {
        gender.value = value
        onGenderClick()
    }
}

/** Submit: drops the focus and the keyboard, then submits. */
internal class SubmitClick(
    private val focusManager: FocusManager,
    private val keyboardController: SoftwareKeyboardController,
    private val onSubmit: () -> Unit,
) : () -> Unit {
    /**
     * Focus and the keyboard are dropped before onSubmit runs, so whatever onSubmit shows appears
     * with no field focused and no keyboard open.
     */
    override fun invoke() {
        focusManager.clearFocus()
        keyboardController.hide()
        onSubmit()
    }
}

/** The app's terms: a sentence and a link to the terms page of the flavour, in [language]. */
@Composable
internal fun OwnerAgreementText(dimens: AppDimens, language: MutableState<Language>, uriHandler: UriHandler) {
    // The page is picked by comparing the build flavour's APP_ID with one ApplicationID entry.
    // Only in the matching case does the address carry the current language code; otherwise it is
    // a fixed page that ignores the language. The code is read from language.value, so a language
    // change recomposes this text with the new address.
    val url = if (FlavorParams.APP_ID == ApplicationID.Emaar.appID) {
        "https://www.customer-site.example/${language.value.code}/terms-conditions/"
    } else {
        "https://app-terms.example/TC.html"
    }
    // Both texts come from string resources, so they follow the app's locale, not the language
    // parameter.
    TermsText(
        dimens,
        stringResource(R.string.register_owner_application_terms),
        stringResource(R.string.register_owner_application_terms_conditions),
        url,
        uriHandler,
    )
}

/** The community's own terms: a sentence and a link to the page its details name. */
@Composable
internal fun CommunityTermsText(
    dimens: AppDimens,
    communityDetails: MutableState<Resource<CommunityDetails>?>,
    uriHandler: UriHandler,
) {
    // A null resource, null data or null content all give an empty address. TermsText ignores an
    // empty target on click, so the link is drawn but opens nothing until the details load.
    TermsText(
        dimens,
        stringResource(R.string.register_owner_community_terms),
        stringResource(R.string.register_owner_application_policy),
        communityDetails.value?.data?.content?.termsURL.orEmpty(),
        uriHandler,
    )
}

/** [sentence] followed by [link], which opens [url]. */
@Composable
private fun TermsText(dimens: AppDimens, sentence: String, link: String, url: String, uriHandler: UriHandler) {
    // The text is rebuilt on every recomposition, and the same instance is used for both drawing
    // and click lookup, so they always agree.
    val text: AnnotatedString = buildAnnotatedString {
        withStyle(SpanStyle(color = MaterialTheme.colors.onSurface)) {
            append("$sentence ")
        }
        // The annotation covers only the link text appended between push and pop; the sentence and
        // its trailing space carry none.
        pushStringAnnotation(tag = "terms", annotation = url)
        withStyle(SpanStyle(color = AppColors.link)) {
            append(link)
        }
        // pop() closes the "terms" annotation; without it, the annotation would stay open and also
        // cover anything appended later.
        pop()
    }
    // The padding is twice the medium spacing on every side; for example, a medium of 16dp gives
    // 32dp. onClick gets the offset of the tapped character. An annotation is found only when that
    // character lies inside the link, so a tap on the sentence gives "" and opens nothing.
    ClickableText(
        text = text,
        modifier = Modifier
            .padding(dimens.spacing.medium * 2)
            .fillMaxWidth(),
        style = MaterialTheme.typography.subtitle2,
        onClick = { offset ->
            val target = text.getStringAnnotations("terms", offset, offset).firstOrNull()?.item.orEmpty()
            if (target.isNotEmpty()) uriHandler.openUri(target)
        },
    )
}
