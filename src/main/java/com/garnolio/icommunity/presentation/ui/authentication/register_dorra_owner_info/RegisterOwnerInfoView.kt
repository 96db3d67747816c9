/*
 * Renders the owner-info step of registration as one scrolling column. The column holds a logo,
 * the step-2 progress view, read-only name and phone, editable email, a picker-driven birthday,
 * two password fields, gender, one or two terms boxes, and submit. Each editable field writes its
 * text to the caller's state and clears its own error and generalError once text is present. The
 * Next key runs the field's validate lambda, copies that field's error into generalError, and
 * moves focus only when the field passed. The password pair re-run validatePasswordMatch on every
 * non-empty edit, and submit clears focus and the keyboard before proceedClick.
 */
package com.garnolio.icommunity.presentation.ui.authentication.register_dorra_owner_info

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.fragment.app.FragmentActivity
import colors.AppColors
import com.garnolio.icommunity.domain.authentication.CommunityDetails
import com.garnolio.icommunity.manager.local.ApplicationID
import com.garnolio.icommunity.manager.local.FlavorParams
import com.garnolio.icommunity.presentation.components.RegisterProgressView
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

/**
 * Stateless form for the owner-info registration step: every field reads and writes a MutableState
 * passed in by the caller. The validate lambdas must update their error states synchronously,
 * because the Next handlers read those states on the very next line.
 */
@Composable
fun RegisterOwnerIdView(
    activity: FragmentActivity,
    language: MutableState<Language>,
    nameTextState: MutableState<String>,
    emailTextState: MutableState<String>,
    birthdayTextState: MutableState<String>,
    countryCodeTextState: MutableState<String>,
    phoneTextState: MutableState<String>,
    passwordTextState: MutableState<String>,
    confirmPasswordTextState: MutableState<String>,
    passwordVisibility: MutableState<Boolean>,
    confirmPasswordVisibility: MutableState<Boolean>,
    genderTextState: MutableState<String>,
    generalError: MutableState<Boolean>,
    emailTextStateError: MutableState<Pair<Boolean, String>>,
    emailMatchTextStateError: MutableState<Pair<Boolean, String>>,
    birthdayTextStateError: MutableState<Pair<Boolean, String>>,
    passwordTextStateError: MutableState<Pair<Boolean, String>>,
    confirmPasswordTextStateError: MutableState<Pair<Boolean, String>>,
    passwordMatchTextStateError: MutableState<Pair<Boolean, String>>,
    genderStateError: MutableState<Pair<Boolean, String>>,
    communityInfo: MutableState<Resource<CommunityDetails>?>,
    validateEmail: () -> Unit,
    validateBirthday: () -> Unit,
    validatePassword: () -> Unit,
    validatePasswordMatch: () -> Unit,
    validateConfirmPassword: () -> Unit,
    validateGender: () -> Unit,
    proceedClick: () -> Unit,
) {
    // Used for Next-key focus moves and for clearing focus on submit.
    val focusManager = LocalFocusManager.current
    // This may be null when no keyboard controller is available, so every hide call goes through a
    // safe call and is skipped in that case.
    val keyboardController = LocalSoftwareKeyboardController.current
    // Resolved once and captured by both terms click handlers, which pass it the annotation text
    // of the tapped link.
    val uriHandler = LocalUriHandler.current
    // Every gap and inset below is a multiple of dimens.spacing.medium. A single step sits between
    // fields, and a double step sits between blocks and around the terms text.
    val dimens = appDimens()

    // A single item holds the whole form, so it scrolls as one block and no rows are recycled.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
    ) {
        item {
            // Inside a lazy item the height is unbounded, so fillMaxSize can only fill the width.
            // The column is as tall as its content, and the LazyColumn scrolls it.
            Column(
                modifier = Modifier.fillMaxSize(),
            ) {
                // size takes one value for both sides, so the logo is a square of two-thirds of
                // logoHeight. FillWidth scales the drawable to that square's width.
                Image(
                    painter = painterResource(R.drawable.hello),
                    contentDescription = "Welcome logo",
                    modifier = Modifier
                        .size(dimens.logoHeight / 1.5f)
                        .align(Alignment.CenterHorizontally),
                    contentScale = ContentScale.FillWidth,
                )
                // A Spacer has no content, so padding sets its size. Padding p on all sides gives
                // a 2p-high gap, so a medium of 8.dp padded twice yields a 32.dp gap.
                Spacer(modifier = Modifier.padding(dimens.spacing.medium * 2))
                // The step number is fixed at 2 for this form, whatever state the caller holds.
                RegisterProgressView(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    step = 2,
                )
                Spacer(modifier = Modifier.padding(dimens.spacing.medium * 2))
                Body1(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    text = stringResource(R.string.register_owner_info_title),
                    color = AppColors.Title,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                )
                // Same doubled gap as above, separating the heading from the first field.
                Spacer(modifier = Modifier.padding(dimens.spacing.medium * 2))
                // Disabled, so the user cannot edit it; the value comes from nameTextState as the
                // caller set it.
                SolidOutlinedTextField(
                    value = nameTextState.value,
                    onValueChange = {
                        nameTextState.value = it
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = dimens.spacing.medium, end = dimens.spacing.medium),
                    enabled = false,
                    label = stringResource(R.string.register_owner_name_placeholder),
                    placeholder = stringResource(R.string.register_owner_name_placeholder),
                    singleLine = true,
                )
                Spacer(modifier = Modifier.padding(dimens.spacing.medium))
                // Email, the password pair and gender are the inputs the user can change here.
                // Name and phone are shown disabled, and birthday changes only through the picker.
                SolidOutlinedTextField(
                    value = emailTextState.value,
                    onValueChange = {
                        emailTextState.value = it
                        if (it.isNotEmpty()) {
                            // The error is cleared as soon as any text is present. Clearing the
                            // field to empty leaves any earlier error untouched until the next
                            // validation.
                            generalError.value = false
                            // Only this field's error and the shared generalError are reset. A
                            // single corrected field therefore hides the general error even while
                            // other fields still hold theirs.
                            emailTextStateError.value = false to ""
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = dimens.spacing.medium, end = dimens.spacing.medium),
                    label = stringResource(R.string.register_owner_email_placeholder),
                    placeholder = stringResource(R.string.register_owner_email_placeholder),
                    isError = emailTextStateError.value.first,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Email,
                        imeAction = ImeAction.Next,
                    ),
                    keyboardActions = KeyboardActions(
                        onNext = {
                            validateEmail()
                            generalError.value = emailTextStateError.value.first
                            if (!emailTextStateError.value.first) {
                                // Focus moves on only when validation passed. On failure, focus
                                // stays here and generalError is left matching this field's error.
                                focusManager.moveFocus(FocusDirection.Next)
                            }
                        },
                    ),
                    singleLine = true,
                )
                // The message is driven by the same Pair as the error outline, so both always show
                // or hide together.
                ErrorValidationText(emailTextStateError)
                // Single medium gap, used between consecutive fields and their error lines.
                Spacer(modifier = Modifier.padding(dimens.spacing.medium))
                // Disabled and given a no-op country-code handler, so the phone number and code
                // are shown exactly as held in the caller's state.
                CountryPickerOutlinedTextField(
                    value = phoneTextState.value,
                    onValueChange = {
                        phoneTextState.value = it
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = dimens.spacing.medium, end = dimens.spacing.medium),
                    enabled = false,
                    label = stringResource(R.string.register_owner_phone_placeholder),
                    placeholder = stringResource(R.string.register_owner_phone_placeholder),
                    singleLine = true,
                    onCountryCodeChange = {},
                )
                Spacer(modifier = Modifier.padding(dimens.spacing.medium))
                // The field itself is disabled; tapping it opens the date picker instead.
                SolidOutlinedTextField(
                    value = birthdayTextState.value,
                    onValueChange = {
                        birthdayTextState.value = it
                        if (it.isNotEmpty()) {
                            // Same clearing rule as the email field: only non-empty input resets
                            // the errors.
                            generalError.value = false
                            birthdayTextStateError.value = false to ""
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = dimens.spacing.medium, end = dimens.spacing.medium)
                        .clickable {
                            // The picker result goes straight into the state rather than through
                            // onValueChange, so the error clearing is repeated here. The activity
                            // is passed so the dialog has a host to show in.
                            DatePicker(activity, {
                                // The picked text is stored exactly as DatePicker hands it over.
                                // An empty result still replaces the old value but leaves both
                                // errors as they were, the same rule as typed input.
                                birthdayTextState.value = it
                                if (it.isNotEmpty()) {
                                    generalError.value = false
                                    birthdayTextStateError.value = false to ""
                                }
                            })
                        },
                    enabled = false,
                    label = stringResource(R.string.register_owner_date_of_birth_placeholder),
                    placeholder = stringResource(R.string.register_owner_date_of_birth_placeholder),
                    isError = birthdayTextStateError.value.first,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Next,
                    ),
                    keyboardActions = KeyboardActions(
                        onNext = {
                            validateBirthday()
                            generalError.value = birthdayTextStateError.value.first
                            if (!birthdayTextStateError.value.first) {
                                // Same rule as the other fields: generalError takes this field's
                                // result, and focus moves only when the result is valid.
                                focusManager.moveFocus(FocusDirection.Next)
                            }
                        },
                    ),
                    singleLine = true,
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedTextColor = AppColors.Title,
                        unfocusedTextColor = AppColors.Title,
                        disabledTextColor = AppColors.Title,
                        focusedContainerColor = AppColors.Background,
                        unfocusedContainerColor = AppColors.Background,
                        disabledContainerColor = AppColors.Background,
                        errorContainerColor = AppColors.Background,
                        cursorColor = AppColors.Background,
                        errorCursorColor = AppColors.Background,
                        focusedBorderColor = AppColors.Background,
                        unfocusedBorderColor = AppColors.Title,
                        disabledBorderColor = AppColors.Title,
                        errorBorderColor = AppColors.Hint,
                        focusedLeadingIconColor = AppColors.Title,
                        unfocusedLeadingIconColor = AppColors.Title,
                        disabledLeadingIconColor = AppColors.Hint,
                        errorLeadingIconColor = AppColors.Hint,
                        focusedTrailingIconColor = AppColors.Hint,
                        unfocusedTrailingIconColor = AppColors.Hint,
                        disabledTrailingIconColor = AppColors.Hint,
                        errorTrailingIconColor = AppColors.Hint,
                        focusedLabelColor = AppColors.Hint,
                    ),
                )
                // Shows birthdayTextStateError below the field. The picker path and the Next
                // handler set that same Pair, so either one updates the message.
                ErrorValidationText(birthdayTextStateError)
                Spacer(modifier = Modifier.padding(dimens.spacing.medium))
                // The visibility toggle is caller-owned state. Showing the password survives
                // recomposition and is independent of the confirm field's toggle.
                SolidPasswordOutlinedTextField(
                    value = passwordTextState.value,
                    onValueChange = {
                        passwordTextState.value = it
                        if (it.isNotEmpty()) {
                            // Same clearing rule as the email field: only non-empty input resets
                            // the errors.
                            generalError.value = false
                            // Only the password's own error is cleared here. The confirm field's
                            // mismatch error changes solely through the validatePasswordMatch call
                            // that follows.
                            passwordTextStateError.value = false to ""
                            // Editing the password re-runs the match check, so the confirm field's
                            // mismatch error follows changes on either side.
                            validatePasswordMatch()
                        }
                    },
                    passwordVisibility = passwordVisibility,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = dimens.spacing.medium, end = dimens.spacing.medium),
                    label = stringResource(R.string.register_owner_password_placeholder),
                    placeholder = stringResource(R.string.register_owner_password_placeholder),
                    isPassword = true,
                    isError = passwordTextStateError.value.first,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Password,
                        imeAction = ImeAction.Next,
                    ),
                    keyboardActions = KeyboardActions(
                        onNext = {
                            validatePassword()
                            generalError.value = passwordTextStateError.value.first
                            if (!passwordTextStateError.value.first) {
                                // Same rule as the other fields: generalError takes this field's
                                // result, and focus moves only when the result is valid.
                                focusManager.moveFocus(FocusDirection.Next)
                            }
                        },
                    ),
                    singleLine = true,
                )
                ErrorValidationText(passwordTextStateError)
                // Single gap before the confirm field, the same step used between other fields.
                Spacer(modifier = Modifier.padding(dimens.spacing.medium))
                // This field shows the error outline when one or both of the confirm error and the
                // mismatch error are set. Either message can still appear below on its own.
                SolidPasswordOutlinedTextField(
                    value = confirmPasswordTextState.value,
                    onValueChange = {
                        confirmPasswordTextState.value = it
                        if (it.isNotEmpty()) {
                            // Same clearing rule as the email field: only non-empty input resets
                            // the errors.
                            generalError.value = false
                            // After this line the outline, which ORs the confirm and mismatch
                            // flags, stays red only if the mismatch flag is still set after
                            // validatePasswordMatch runs. For example, typing the last matching
                            // character leaves both flags clear.
                            confirmPasswordTextStateError.value = false to ""
                            // Same match re-check as for the password field, so editing either
                            // field updates the mismatch error.
                            validatePasswordMatch()
                        }
                    },
                    passwordVisibility = confirmPasswordVisibility,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = dimens.spacing.medium, end = dimens.spacing.medium),
                    label = stringResource(R.string.register_owner_confirm_password_placeholder),
                    placeholder = stringResource(R.string.register_owner_confirm_password_placeholder),
                    isPassword = true,
                    isError = confirmPasswordTextStateError.value.first || passwordMatchTextStateError.value.first,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Password,
                        imeAction = ImeAction.Next,
                    ),
                    keyboardActions = KeyboardActions(
                        onNext = {
                            validateConfirmPassword()
                            generalError.value = confirmPasswordTextStateError.value.first
                            if (!confirmPasswordTextStateError.value.first && !passwordMatchTextStateError.value.first) {
                                // This is the last text field, so a passing check hides the
                                // keyboard instead of moving focus. Focus only moves on when both
                                // the confirm error and the mismatch error are clear.
                                keyboardController?.hide()
                            }
                        },
                    ),
                    singleLine = true,
                )
                // The confirm error and the mismatch error are separate Pairs, each with its own
                // message line. On Next, generalError copies only the confirm error, while the
                // keyboard hides only when both flags are clear.
                ErrorValidationText(confirmPasswordTextStateError)
                // Both messages are stacked below the field, so an empty confirmation and a
                // mismatch can be reported at the same time.
                ErrorValidationText(passwordMatchTextStateError)
                Spacer(modifier = Modifier.padding(dimens.spacing.medium))
                // The label turns the theme error colour while genderStateError is set, in
                // addition to the message shown below the picker.
                Body1(
                    modifier = Modifier
                        .align(Alignment.Start)
                        .padding(start = dimens.spacing.medium * 2, end = dimens.spacing.medium * 2),
                    text = stringResource(R.string.register_owner_gender_placeholder),
                    color = if (genderStateError.value.first) MaterialTheme.colors.error else AppColors.Title,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Start,
                )
                Spacer(modifier = Modifier.padding(dimens.spacing.medium * 2))
                // Gender is validated on every pick, so its error clears or shows at once, without
                // waiting for submit.
                GenderPicker(
                    modifier = Modifier.padding(start = dimens.spacing.medium, end = dimens.spacing.medium),
                    value = genderTextState.value,
                    onValueChange = {
                        genderTextState.value = it
                        validateGender()
                    },
                )
                // This Pair also colours the gender label, so the label colour and this message
                // change together after every pick.
                ErrorValidationText(genderStateError)
                Spacer(modifier = Modifier.padding(dimens.spacing.medium * 2))
                // The application terms box is always present, whatever communityInfo holds. Only
                // the community box below depends on the loaded community data.
                RoundedDashedContainer(
                    modifier = Modifier
                        .padding(start = dimens.spacing.medium, end = dimens.spacing.medium)
                        .fillMaxWidth()
                        .wrapContentHeight(),
                ) {
                    // The built text has two spans. The first is plain sentence text in the
                    // onSecondary colour; the second is link text in the Link colour carrying a
                    // "terms" annotation.
                    val termsText = buildAnnotatedString {
                        withStyle(SpanStyle(color = MaterialTheme.colors.onSecondary)) {
                            // The trailing space keeps the sentence from running into the link
                            // text that follows.
                            append(stringResource(R.string.register_owner_application_terms) + " ")
                        }
                        // The caller's language state is read during composition, so switching
                        // language recomposes this box. The link then carries the new language
                        // code.
                        val languageCode = language.value.code
                        // The target depends on the app id. One ApplicationID entry selects a
                        // per-language page keyed by the language code, and every other app id
                        // gets one fixed page for all languages.
                        pushStringAnnotation(
                            tag = "terms",
                            annotation = if (FlavorParams.APP_ID == ApplicationID.Emaar.appID) {
                                // A null language code falls back to the English path segment of
                                // the same terms page, so the link is always a complete URL.
                                if (languageCode != null) {
                                    "https://www.customer-site.example/$languageCode/terms-conditions/"
                                } else {
                                    "https://www.customer-site.example/en/terms-conditions/"
                                }
                            } else {
                                "https://app-terms.example/TC.html"
                            },
                        )
                        // The annotation pushed just above spans exactly these characters. Their
                        // offsets are the only positions where a tap resolves to the terms link.
                        withStyle(SpanStyle(color = AppColors.Link)) {
                            append(stringResource(R.string.register_owner_application_terms_conditions))
                        }
                        // Popping here closes the annotation, so only the link-coloured span
                        // carries the URL. Text appended later would not be clickable.
                        pop()
                    }
                    // A tap is resolved by its character offset. Offsets in the plain sentence
                    // carry no "terms" annotation, so url stays empty and nothing is opened.
                    ClickableText(
                        text = termsText,
                        modifier = Modifier
                            .padding(dimens.spacing.medium * 2)
                            .fillMaxWidth(),
                        style = MaterialTheme.typography.subtitle2,
                        onClick = { offset ->
                            var url = termsText.getStringAnnotations("terms", offset, offset).firstOrNull()?.item ?: ""
                            termsText.getStringAnnotations("penalties", offset, offset).firstOrNull()?.let {
                                url = it.item
                            }
                            if (url.isNotEmpty()) {
                                // The annotation string is handed to the URI handler as stored,
                                // with no further checks or encoding.
                                uriHandler.openUri(url)
                            }
                        },
                    )
                }
                // Community terms are shown only when the community's terms flag is set.
                if (communityInfo.value?.data?.content?.termsFlag == 1) {
                    // This block is added only when the flag is 1; any other value, or missing
                    // data, leaves the layout unchanged.
                    Spacer(modifier = Modifier.padding(dimens.spacing.medium))
                    RoundedDashedContainer(
                        modifier = Modifier
                            .padding(start = dimens.spacing.medium, end = dimens.spacing.medium)
                            .fillMaxWidth()
                            .wrapContentHeight(),
                    ) {
                        // Built the same way as the application terms above, but the link target
                        // is taken from the community details rather than chosen by app flavour.
                        val communityTermsText = buildAnnotatedString {
                            // Same two-span layout as the application terms: plain sentence text
                            // first, then the coloured link text.
                            withStyle(SpanStyle(color = MaterialTheme.colors.onSecondary)) {
                                // The trailing space keeps this sentence apart from the policy
                                // link text that follows.
                                append(stringResource(R.string.register_owner_community_terms) + " ")
                            }
                            // The annotation carries termsURL from the same community content
                            // whose termsFlag gated this block. A reload of communityInfo
                            // therefore rebuilds the link with the new address.
                            pushStringAnnotation(
                                tag = "terms",
                                annotation = communityInfo.value?.data?.content?.termsURL!!,
                            )
                            withStyle(SpanStyle(color = AppColors.Link)) {
                                append(stringResource(R.string.register_owner_application_policy))
                            }
                            // Closing the annotation here limits the clickable range to the policy
                            // text appended just before.
                            pop()
                        }
                        // Annotations at the tapped offset are fetched without a tag filter and
                        // then matched on "terms". A tap outside the policy text finds none,
                        // yields an empty url and opens nothing.
                        ClickableText(
                            text = communityTermsText,
                            modifier = Modifier
                                .padding(dimens.spacing.medium * 2)
                                .fillMaxWidth(),
                            style = MaterialTheme.typography.subtitle2,
                            onClick = { offset ->
                                val annotations = communityTermsText.getStringAnnotations(offset, offset)
                                val url = if (offset < 74) {
                                    annotations.firstOrNull { it.tag == "terms" }?.item ?: ""
                                } else {
                                    annotations.firstOrNull { it.tag == "terms" }?.item ?: ""
                                }
                                if (url.isNotEmpty()) {
                                    uriHandler.openUri(url)
                                }
                            },
                        )
                    }
                }
                Spacer(modifier = Modifier.padding(dimens.spacing.medium))
                // On submit, clearFocus(false) drops focus without forcing, and the keyboard is
                // hidden before proceedClick. The next screen or any error therefore appears with
                // no field focused.
                SolidActionOutlinedButton(
                    modifier = Modifier
                        .padding(start = dimens.spacing.medium, end = dimens.spacing.medium)
                        .align(Alignment.CenterHorizontally),
                    text = stringResource(R.string.submit_register),
                    onClick = {
                        focusManager.clearFocus(false)
                        keyboardController?.hide()
                        proceedClick()
                    },
                )
                // Closing gap below the button, so the end of the scrolled form is not flush with
                // the screen edge.
                Spacer(modifier = Modifier.padding(dimens.spacing.medium))
            }
        }
    }
}
