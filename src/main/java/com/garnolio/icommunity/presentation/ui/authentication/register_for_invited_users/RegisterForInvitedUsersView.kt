/*
 * Renders the sign-up form for invited users as one scrolling block: name fields, email, phone
 * with a country code, a birthday chosen from a date picker, password and confirmation, gender, a
 * terms-and-policy notice and a submit button. Every value and error flag lives in a MutableState
 * handed in by the caller, so the view writes typed text into those states and reads the flags
 * back to color fields and show messages. Typing non-empty text clears a field's error and the
 * shared generalError, while the keyboard Next action runs that field's validate callback and
 * moves focus only if the error flag stays false. The terms notice is an annotated string whose
 * tagged spans map a tap to a URL, and the submit button drops focus and the keyboard before
 * handing control to proceedClick.
 */
package com.garnolio.icommunity.presentation.ui.authentication.register_for_invited_users

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import com.garnolio.icommunity.domain.authentication.CommunityDetails
import com.garnolio.icommunity.manager.local.ApplicationID
import com.garnolio.icommunity.manager.local.FlavorParams
import com.garnolio.icommunity.presentation.components.button.SolidActionOutlinedButton
import com.garnolio.icommunity.presentation.components.card.RoundedDashedContainer
import com.garnolio.icommunity.presentation.components.picker.GenderPicker
import com.garnolio.icommunity.presentation.components.text.Body1
import com.garnolio.icommunity.presentation.components.text.ErrorValidationText
import com.garnolio.icommunity.presentation.components.textfield.CountryPickerOutlinedTextField
import com.garnolio.icommunity.presentation.components.textfield.SolidOutlinedTextField
import com.garnolio.icommunity.presentation.components.textfield.SolidPasswordOutlinedTextField
import com.garnolio.icommunity.presentation.dialog.DatePicker
import com.garnolio.icommunity.utils.Language
import com.garnolio.mabanyEdris.R
import dimens.appDimens
import resource.Resource
import colors.AppColors

/**
 * Holds no state of its own: each field value, visibility toggle and error flag is a MutableState
 * owned by the caller, so writes here recompose this view and anything else reading the same
 * state. Each error state is a Pair whose first item is the flag driving isError and colors, and
 * whose second is the message text; this view pairs a cleared flag with an empty string. The
 * validate callbacks take no arguments and return nothing, so this view reads their outcome only
 * from the error states after calling them.
 */
@Composable
fun RegisterForInvitedUsersView(
    activity: FragmentActivity,
    language: MutableState<Language>,
    firstNameTextState: MutableState<String>,
    lastNameTextState: MutableState<String>,
    emailTextState: MutableState<String>,
    countryCodeTextState: MutableState<String>,
    phoneTextState: MutableState<String>,
    birthdayTextState: MutableState<String>,
    passwordTextState: MutableState<String>,
    confirmPasswordTextState: MutableState<String>,
    passwordVisibility: MutableState<Boolean>,
    confirmPasswordVisibility: MutableState<Boolean>,
    genderTextState: MutableState<String>,
    generalError: MutableState<Boolean>,
    phoneTextStateError: MutableState<Pair<Boolean, String>>,
    birthdayTextStateError: MutableState<Pair<Boolean, String>>,
    passwordTextStateError: MutableState<Pair<Boolean, String>>,
    confirmPasswordTextStateError: MutableState<Pair<Boolean, String>>,
    passwordMatchTextStateError: MutableState<Pair<Boolean, String>>,
    genderStateError: MutableState<Pair<Boolean, String>>,
    communityInfo: MutableState<Resource<CommunityDetails>?>,
    validatePhone: () -> Unit,
    validateBirthday: () -> Unit,
    validatePassword: () -> Unit,
    validateConfirmPassword: () -> Unit,
    validatePasswordMatch: () -> Unit,
    validateGender: () -> Unit,
    proceedClick: () -> Unit,
) {
    // Used by the Next keyboard actions to step to the following field and by the submit button to
    // clear focus.
    val focusManager = LocalFocusManager.current
    // Nullable because no software keyboard controller may be available, hence the safe calls
    // wherever the keyboard is hidden.
    val keyboardController = LocalSoftwareKeyboardController.current
    // Opens the link picked by the terms text's click handler.
    val uriHandler = LocalUriHandler.current
    // Supplies the spacing scale that every inset and spacer in the form is derived from.
    val dimens = appDimens()

    // The whole form is a single lazy item, so it scrolls as one block rather than being composed
    // field by field.
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        item {
            // Base spacing unit; horizontal insets, gaps and spacer sizes below are multiples or
            // halves of it.
            val dimensSpacing = dimens.spacing.medium
            // Shared by the full-width fields so they line up with equal start and end insets.
            val paddingModifier = Modifier
                .fillMaxWidth()
                .padding(start = dimensSpacing, end = dimensSpacing)

            Column(modifier = Modifier.fillMaxSize()) {

                // Centered title above the form; it has no state and no click handling.
                Body1(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    text = stringResource(id = R.string.register_for_invite_user_title),
                    color = AppColors.title,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                )

                // Padding on a Spacer applies to all four sides, so its height is twice the given
                // amount: with a dimensSpacing of 16dp this padding is 32dp and the spacer is 64dp
                // tall.
                Spacer(modifier = Modifier.padding(dimensSpacing * 2))

                // ** First Name And Last Name

                Row(modifier = Modifier.fillMaxWidth()) {
                    // Inside a Row the weight decides the width, so the two columns split it
                    // evenly. The halved inner paddings add up to one full dimensSpacing gap
                    // between the fields, matching the outer insets; with 16dp spacing that is
                    // 16dp at each edge and 8dp plus 8dp in the middle.
                    Column(modifier = Modifier
                        .fillMaxWidth(0.5f)
                        .weight(1f)
                        .padding(start = dimensSpacing, end = dimensSpacing / 2)) {
                        // The name fields and the email field only store what is typed; no error
                        // state or validate callback is wired to them here.
                        SolidOutlinedTextField(
                            value = firstNameTextState.value,
                            onValueChange = {
                                firstNameTextState.value = it
                            },
                            modifier = Modifier.fillMaxWidth(),
                            readOnly = false,
                            label = stringResource(id = R.string.register_owner_first_name_placeholder),
                            placeholder = stringResource(id = R.string.register_owner_first_name_placeholder),
                            singleLine = true,
                        )
                    }

                    Column(modifier = Modifier
                        .fillMaxWidth(0.5f)
                        .weight(1f)
                        .padding(start = dimensSpacing / 2, end = dimensSpacing)) {
                        SolidOutlinedTextField(
                            value = lastNameTextState.value,
                            onValueChange = {
                                            lastNameTextState.value = it
                            },
                            modifier = Modifier.fillMaxWidth(),
                            readOnly = false,
                            label = stringResource(id = R.string.register_owner_last_name_placeholder),
                            placeholder = stringResource(id = R.string.register_owner_last_name_placeholder),
                            singleLine = true,
                        )
                    }
                }

                Spacer(modifier = Modifier.padding(dimensSpacing))

                // No keyboard type or IME action is set, so this field uses the text field's
                // defaults and has no Next handling of its own.
                SolidOutlinedTextField(
                    value = emailTextState.value,
                    onValueChange = { emailTextState.value = it },
                    modifier = paddingModifier,
                    readOnly = false,
                    label = stringResource(id = R.string.register_owner_email_placeholder),
                    placeholder = stringResource(id = R.string.register_owner_email_placeholder),
                    singleLine = true,
                )

                Spacer(modifier = Modifier.padding(dimensSpacing))

                // The country code goes into its own state, separate from the number in
                // phoneTextState. On Next, validatePhone runs first and phoneTextStateError is
                // read right after, so generalError mirrors the phone flag and focus moves on only
                // when that flag is false; otherwise focus stays on the phone field.
                CountryPickerOutlinedTextField(
                    value = phoneTextState.value,
                    onValueChange = {
                        phoneTextState.value = it
                        if (it.length > 0) {
                            // Only a non-empty edit clears the errors; deleting the text back to
                            // empty leaves the current flags unchanged, so a message already shown
                            // stays until the user types again.
                            generalError.value = false
                            phoneTextStateError.value = Pair(false, "")
                        }
                    },
                    modifier = paddingModifier,
                    label = stringResource(id = R.string.register_owner_phone_placeholder),
                    placeholder = stringResource(id = R.string.register_owner_phone_placeholder),
                    isError = phoneTextStateError.value.first,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Next),
                    keyboardActions = KeyboardActions(onNext = {
                        validatePhone()
                        generalError.value = phoneTextStateError.value.first
                        if (!phoneTextStateError.value.first) focusManager.moveFocus(FocusDirection.Next)
                    }),
                    singleLine = true,
                    onCountryCodeChange = { countryCodeTextState.value = it },
                )
                // Shows the phone message below the field from the same Pair that drives isError.
                ErrorValidationText(phoneTextStateError)

                Spacer(modifier = Modifier.padding(dimensSpacing))

                // The disabled text, container and border colors are set to the same values as the
                // enabled ones, so the non-editable birthday field looks like its neighbours. An
                // error shows on the field through errorBorderColor, set to
                // AppColors.secondaryText. Its Next action follows the phone pattern:
                // validateBirthday, then copy the flag into generalError, then move focus only
                // when the flag is false.
                SolidOutlinedTextField(
                    value = birthdayTextState.value,
                    onValueChange = {
                        birthdayTextState.value = it
                        if (it.length > 0) {
                            // Same non-empty rule as the phone field: an empty value leaves
                            // existing errors in place.
                            generalError.value = false
                            birthdayTextStateError.value = Pair(false, "")
                        }
                    },
                    modifier = paddingModifier.clickable {
                        // Disabled, so the date comes only from the picker that tapping opens. The
                        // picker callback repeats the same non-empty check as onValueChange, so the
                        // errors clear the same way.
                        DatePicker(activity, { selectedDate ->
                            birthdayTextState.value = selectedDate
                            if (selectedDate.length > 0) {
                                generalError.value = false
                                birthdayTextStateError.value = Pair(false, "")
                            }
                        })
                    },
                    enabled = false,
                    label = stringResource(id = R.string.register_owner_date_of_birth_placeholder),
                    placeholder = stringResource(id = R.string.register_owner_date_of_birth_placeholder),
                    isError = birthdayTextStateError.value.first,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
                    keyboardActions = KeyboardActions(onNext = {
                        validateBirthday()
                        generalError.value = birthdayTextStateError.value.first
                        if (!birthdayTextStateError.value.first) focusManager.moveFocus(FocusDirection.Next)
                    }),
                    singleLine = true,
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedTextColor = AppColors.title,
                        unfocusedTextColor = AppColors.title,
                        disabledTextColor = AppColors.title,
                        focusedContainerColor = AppColors.fieldColor,
                        unfocusedContainerColor = AppColors.fieldColor,
                        disabledContainerColor = AppColors.fieldColor,
                        errorContainerColor = AppColors.fieldColor,
                        cursorColor = AppColors.title,
                        errorCursorColor = AppColors.title,
                        focusedBorderColor = AppColors.fieldColor,
                        unfocusedBorderColor = AppColors.title,
                        disabledBorderColor = AppColors.title,
                        errorBorderColor = AppColors.secondaryText,
                        focusedLeadingIconColor = AppColors.title,
                        unfocusedLeadingIconColor = AppColors.title,
                        disabledLeadingIconColor = AppColors.secondaryText,
                        errorLeadingIconColor = AppColors.secondaryText,
                        focusedTrailingIconColor = AppColors.secondaryText,
                        unfocusedTrailingIconColor = AppColors.secondaryText,
                        disabledTrailingIconColor = AppColors.secondaryText,
                        errorTrailingIconColor = AppColors.secondaryText,
                        focusedLabelColor = AppColors.secondaryText,
                    ),
                )

                // The birthday message is drawn inline rather than through ErrorValidationText. It
                // fades in from 0.4 alpha and fades out over 250 ms each time the first item of
                // birthdayTextStateError changes.
                AnimatedVisibility(
                    visible = birthdayTextStateError.value.first,
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.Start),
                    enter = fadeIn(initialAlpha = 0.4f),
                    exit = fadeOut(animationSpec = tween(durationMillis = 250)),
                ) {
                    // Text comes from the second item of the Pair, centered, with fixed 16dp side
                    // padding instead of dimensSpacing.
                    Text(
                        text = birthdayTextStateError.value.second,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, end = 16.dp)
                            .align(Alignment.CenterHorizontally),
                        color = MaterialTheme.colors.error,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.caption,
                    )
                }

                Spacer(modifier = Modifier.padding(dimensSpacing))

                // Next runs validatePassword and moves focus only when passwordTextStateError
                // stays false, copying that flag into generalError first.
                SolidPasswordOutlinedTextField(
                    value = passwordTextState.value,
                    onValueChange = {
                        passwordTextState.value = it
                        if (it.length > 0) {
                            generalError.value = false
                            passwordTextStateError.value = Pair(false, "")
                            // Each non-empty password edit re-runs the match check, so the
                            // mismatch flag is refreshed against the new text without waiting for
                            // the confirmation field.
                            validatePasswordMatch()
                        }
                    },
                    passwordVisibility = passwordVisibility,
                    modifier = paddingModifier,
                    label = stringResource(id = R.string.register_owner_password_placeholder),
                    placeholder = stringResource(id = R.string.register_owner_password_placeholder),
                    enabled = true,
                    isError = passwordTextStateError.value.first,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Next),
                    keyboardActions = KeyboardActions(onNext = {
                        validatePassword()
                        generalError.value = passwordTextStateError.value.first
                        if (!passwordTextStateError.value.first) focusManager.moveFocus(FocusDirection.Next)
                    }),
                    singleLine = true,
                )

                // Password message below the field; the mismatch message is shown under the
                // confirmation field instead.
                ErrorValidationText(passwordTextStateError)

                Spacer(modifier = Modifier.padding(dimensSpacing))

                // The confirmation field turns red for either its own error or a password
                // mismatch, while its Next action copies only the confirmation flag into
                // generalError.
                SolidPasswordOutlinedTextField(
                    value = confirmPasswordTextState.value,
                    onValueChange = {
                        confirmPasswordTextState.value = it
                        if (it.length > 0) {
                            generalError.value = false
                            confirmPasswordTextStateError.value = Pair(false, "")
                            // Same match re-check as the password field, so editing either value
                            // keeps the mismatch flag in step with both.
                            validatePasswordMatch()
                        }
                    },
                    passwordVisibility = confirmPasswordVisibility,
                    modifier = paddingModifier,
                    label = stringResource(id = R.string.register_owner_confirm_password_placeholder),
                    placeholder = stringResource(id = R.string.register_owner_confirm_password_placeholder),
                    enabled = true,
                    isError = confirmPasswordTextStateError.value.first || passwordMatchTextStateError.value.first,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Next),
                    keyboardActions = KeyboardActions(onNext = {
                        validateConfirmPassword()
                        generalError.value = confirmPasswordTextStateError.value.first
                        if (!confirmPasswordTextStateError.value.first && !passwordMatchTextStateError.value.first) {
                            // As the last text field, Next here moves no focus: it hides the
                            // keyboard, and only when neither the confirmation flag nor the
                            // mismatch flag is set.
                            keyboardController?.hide()
                        }
                    }),
                    singleLine = true,
                )
                // The two messages sit one after the other; neither, one or both can show, in line
                // with the combined isError above.
                ErrorValidationText(confirmPasswordTextStateError)

                ErrorValidationText(passwordMatchTextStateError)

                Spacer(modifier = Modifier.padding(dimensSpacing))

                // No error flag is passed to the picker, so the label carries the gender error by
                // switching to the theme's error color while genderStateError is flagged.
                val genderColor = if (genderStateError.value.first) MaterialTheme.colors.error else AppColors.title
                Body1(
                    modifier = Modifier
                        .align(Alignment.Start)
                        .padding(start = dimensSpacing * 2, end = dimensSpacing * 2),
                    text = stringResource(id = R.string.register_owner_gender_placeholder),
                    color = genderColor,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Start,
                )

                Spacer(modifier = Modifier.padding(dimensSpacing / 2))

                // Choosing a gender validates at once, so its error is set or cleared on selection
                // with no Next step; generalError is not touched here.
                GenderPicker(
                    modifier = Modifier
                        .padding(start = dimensSpacing, end = dimensSpacing),
                    value = genderTextState.value,
                    onValueChange = {
                        genderTextState.value = it
                        validateGender()
                    }
                )
                // Gender message below the picker, driven by the same Pair that colors the label.
                ErrorValidationText(genderStateError)

                Spacer(modifier = Modifier.padding(dimensSpacing * 2))

                //** Terms and condition with policy

                RoundedDashedContainer(
                    modifier = Modifier
                        .padding(start = dimensSpacing, end = dimensSpacing)
                        .fillMaxWidth()
                        .wrapContentHeight(),
                ) {
                    // Only used for the policy link, which is added only when termsFlag is 1.
                    val termsUrl = communityInfo.value?.data?.content?.termsURL
                    // Tags record which span a tap falls in. When termsFlag is not 1, the terms
                    // annotation is pushed and then closed by the single pop(). When it is 1, two
                    // annotations are pushed and pop() closes only the policy one, so the terms
                    // annotation runs to the end of the text and also covers the joining word and
                    // the policy text.
                    val annotatedText = buildAnnotatedString {
                        withStyle(SpanStyle(color = MaterialTheme.colors.onSurface)) {
                            append(stringResource(id = R.string.register_owner_application_terms) + " ")
                        }
                        // The language code may be null; the terms URL then uses a fixed English
                        // path instead.
                        val languageCode = language.value.code
                        // The terms address depends on the build: when FlavorParams.APP_ID equals
                        // the one ApplicationID entry checked here, the URL is built from
                        // languageCode, and any other app ID gets a single fixed address.
                        pushStringAnnotation(
                            tag = "terms",
                            annotation = if (FlavorParams.APP_ID == ApplicationID.Emaar.appID) {
                                if (languageCode != null) "https://www.partner-homes.example/" + languageCode + "/terms-conditions/"
                                else "https://www.partner-homes.example/en/terms-conditions/"
                            } else "https://www.app-portal.example/TC.html"
                        )
                        // Only this link text gets the link color; the leading sentence keeps the
                        // surface color.
                        withStyle(SpanStyle(color = AppColors.link)) {
                            append(stringResource(id = R.string.register_owner_application_terms_conditions))
                        }
                        // If has policy
                        if (communityInfo.value?.data?.content?.termsFlag == 1) {
                            // The joining word and the policy link are added only when the
                            // community's termsFlag equals 1; any other value, or missing
                            // community data, leaves just the terms link.
                            withStyle(SpanStyle(color = MaterialTheme.colors.onSurface)) {
                                append(" " + stringResource(id = R.string.register_owner_application_and) + " ")
                            }
                            // The policy link points at the community's termsURL rather than at
                            // one of the fixed addresses used for the terms tag.
                            pushStringAnnotation(tag = "penalties", annotation = termsUrl!!)
                            withStyle(SpanStyle(color = AppColors.link)) {
                                append(stringResource(id = R.string.register_owner_application_policy))
                            }
                        }
                        pop()
                    }

                    // A tap is resolved by its character offset: each tag is looked up at that one
                    // position and a policy hit replaces the terms URL. A tap on the plain leading
                    // sentence finds neither tag and leaves the empty default, so nothing opens.
                    ClickableText(
                        text = annotatedText,
                        modifier = Modifier
                            .padding(dimensSpacing * 2)
                            .fillMaxWidth(),
                        style = MaterialTheme.typography.subtitle2,
                        onClick = { offset ->
                            // The policy link lies inside the terms span, so it takes precedence
                            var url = annotatedText.getStringAnnotations("terms", offset, offset).firstOrNull()?.item ?: ""
                            val policyAnnotation = annotatedText.getStringAnnotations("penalties", offset, offset).firstOrNull()
                            if (policyAnnotation != null) {
                                url = policyAnnotation.item
                            }
                            if (url.length > 0) {
                                // Only a non-empty URL is handed to the platform handler.
                                uriHandler.openUri(url)
                            }
                        }
                    )
                }

                Spacer(modifier = Modifier.padding(dimensSpacing))

                // Focus is cleared and the keyboard hidden before proceedClick, so submission
                // starts with the keyboard down. The button itself calls none of the validate
                // callbacks.
                SolidActionOutlinedButton(
                    modifier = Modifier
                        .padding(start = dimensSpacing, end = dimensSpacing)
                        .align(Alignment.CenterHorizontally),
                    text = stringResource(id = R.string.submit_register),
                    onClick = {
                        focusManager.clearFocus()
                        keyboardController?.hide()
                        proceedClick()
                    }
                )

                // Bottom spacer leaves a gap of twice dimensSpacing below the button at the end of
                // the scroll.
                Spacer(modifier = Modifier.padding(dimensSpacing))
            }
        }
    }
}
