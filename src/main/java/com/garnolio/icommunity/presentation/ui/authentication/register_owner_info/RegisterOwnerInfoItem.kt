/*
 * Draws the owner-details step of registration as one lazy-list item: first and last name side by
 * side, then email with its confirmation, phone with country code, date of birth, password with
 * its confirmation, gender, a result panel and a submit button. The composable keeps no state of
 * its own; every value and every validity flag is a MutableState owned by the caller. Typing
 * writes the value, resets that field's state to (true, null) and sets isFormEdited. On the
 * keyboard's Next action the matching callback runs first, and the field's state is then read to
 * decide whether focus moves on. Each state is a Pair of validity and an optional message, which
 * ErrorValidationText shows inverted under its field, and the panel near the end switches on
 * whether registrationResult holds data.
 */
package com.garnolio.icommunity.presentation.ui.authentication.register_owner_info

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import com.garnolio.icommunity.domain.authentication.CommunityDetails
import com.garnolio.icommunity.presentation.components.RegisterProgressView
import com.garnolio.icommunity.presentation.components.button.SolidActionOutlinedButton
import com.garnolio.icommunity.presentation.components.card.RoundedDashedContainer
import com.garnolio.icommunity.presentation.components.picker.GenderPicker
import com.garnolio.icommunity.presentation.components.text.Body1
import com.garnolio.icommunity.presentation.components.text.ErrorValidationText
import com.garnolio.icommunity.presentation.components.textfield.CountryPickerOutlinedTextField
import com.garnolio.icommunity.presentation.components.textfield.SolidOutlinedTextField
import com.garnolio.icommunity.presentation.components.textfield.SolidPasswordOutlinedTextField
import com.garnolio.icommunity.utils.Language
import com.garnolio.mabanyEdris.R
import dimens.AppDimens
import java.util.Calendar
import java.util.Date
import androidx.navigation.NavController
import resource.Resource
import colors.AppColors

/**
 * As an extension on LazyItemScope this can only be called inside a lazy list's item block. All
 * field values and state pairs are passed in rather than remembered here, so they survive this
 * item leaving and re-entering composition as long as the caller keeps them.
 */
@Composable
fun LazyItemScope.RegisterOwnerInfoItem(
    dimensions: AppDimens,
    navigator: NavController,
    focusManager: FocusManager,
    isFormEdited: MutableState<Boolean>,
    email: MutableState<String>,
    emailState: MutableState<Pair<Boolean, String?>>,
    primaryEmailState: MutableState<Pair<Boolean, String?>>,
    confirmEmail: MutableState<String>,
    confirmEmailState: MutableState<Pair<Boolean, String?>>,
    phone: MutableState<String>,
    phoneState: MutableState<Pair<Boolean, String?>>,
    countryCode: MutableState<String>,
    dateOfBirth: MutableState<String>,
    dateOfBirthState: MutableState<Pair<Boolean, String?>>,
    password: MutableState<String>,
    passwordState: MutableState<Pair<Boolean, String?>>,
    passwordVisible: MutableState<Boolean>,
    confirmPassword: MutableState<String>,
    confirmPasswordState: MutableState<Pair<Boolean, String?>>,
    confirmPasswordVisible: MutableState<Boolean>,
    passwordMatchState: MutableState<Pair<Boolean, String?>>,
    onConfirmPasswordChange: () -> Unit,
    keyboardController: SoftwareKeyboardController?,
    genderState: MutableState<Pair<Boolean, String?>>,
    gender: MutableState<String>,
    onGenderChange: () -> Unit,
    firstName: MutableState<String>,
    firstNameState: MutableState<Pair<Boolean, String?>>,
    onFirstNameChange: () -> Unit,
    lastName: MutableState<String>,
    lastNameState: MutableState<Pair<Boolean, String?>>,
    onLastNameChange: () -> Unit,
    onEmailChange: () -> Unit,
    onPasswordChange: () -> Unit,
    onEmailFocus: () -> Unit,
    onConfirmEmailFocus: () -> Unit,
    onPhoneFocus: () -> Unit,
    calendar: Calendar,
    fragmentManager: FragmentManager,
    minDate: Date,
    maxDate: Date,
    onDateOfBirthFocus: () -> Unit,
    onPasswordFocus: () -> Unit,
    language: MutableState<Language>,
    registrationResult: MutableState<Resource<CommunityDetails?>>,
    onSubmit: () -> Unit
) {
    // These three colors are used only by the date-of-birth field's color set. There the disabled
    // colors are set to the same theme color as the enabled ones, so the permanently disabled
    // field is drawn like the others instead of in the default disabled look.
    val errorColor = AppColors.errorColor
    val themeColor = AppColors.textPrimary
    val transparentColor = androidx.compose.ui.graphics.Color.Transparent

    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        // The logo is sized to logoHeight divided by 1.5, both ways; for example a 120.dp
        // logoHeight gives an 80.dp square. FillWidth scales the drawable to that width.
        Image(
            painter = painterResource(id = R.drawable.hello),
            contentDescription = "Welcome logo",
            modifier = Modifier
                .size(dimensions.logoHeight.div(1.5f))
                .align(Alignment.CenterHorizontally),
            contentScale = ContentScale.FillWidth,
        )
        // Padding on an empty Spacer adds the amount on both sides, so medium * 2 yields a gap of
        // four times medium; with medium at 8.dp that is 32.dp.
        Spacer(modifier = Modifier.padding(dimensions.padding.medium * 2))

        // Step 2 marks this screen as the second stage in the shared progress indicator.
        RegisterProgressView(modifier = Modifier.align(Alignment.CenterHorizontally), step = 2)

        Spacer(modifier = Modifier.padding(dimensions.padding.medium * 2))

        Body1(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            text = stringResource(R.string.register_owner_info_title),
            color = AppColors.textPrimary,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
        )

        Spacer(modifier = Modifier.padding(dimensions.padding.medium * 2))

        // The two weight(1f) columns split the row evenly. Outer edges get a full medium padding
        // and inner edges get half, so the gap between the fields equals the screen margin; with
        // medium at 8.dp that is 8.dp at each edge and 4 + 4 = 8.dp in the middle.
        Row(
            modifier = Modifier.fillMaxWidth(),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth(0.5f)
                    .weight(1f)
                    .padding(
                        start = dimensions.padding.medium,
                        end = dimensions.padding.medium / 2
                    ),
            ) {
                // Typing only stores the text and clears any earlier error. The onFirstNameChange
                // callback runs on Next, not per keystroke, and focus advances only if
                // firstNameState is still valid once that callback returns, so any check the
                // callback makes has to set the state synchronously to take effect.
                SolidOutlinedTextField(
                    value = firstName.value,
                    onValueChange = {
                        firstName.value = it
                        firstNameState.value = true to null
                        isFormEdited.value = true
                    },
                    modifier = Modifier.fillMaxWidth(),
                    label = stringResource(R.string.register_owner_first_name_placeholder),
                    placeholder = stringResource(R.string.register_owner_first_name_placeholder),
                    isError = !firstNameState.value.first,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
                    keyboardActions = KeyboardActions(
                        onNext = {
                            onFirstNameChange()
                            isFormEdited.value = true
                            if (firstNameState.value.first) focusManager.moveFocus(FocusDirection.Next)
                        }
                    ),
                    singleLine = true,
                )
                // ErrorValidationText gets (showError, message), which is the state pair with its
                // first element flipped. remember is keyed on the MutableState object itself, and
                // the derivedStateOf reads .value inside, so the message follows every change of
                // the pair without being rebuilt on each recomposition.
                ErrorValidationText(remember(firstNameState) { derivedStateOf { !firstNameState.value.first to firstNameState.value.second } })
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth(0.5f)
                    .weight(1f)
                    .padding(
                        start = dimensions.padding.medium / 2,
                        end = dimensions.padding.medium
                    ),
            ) {
                // Mirrors the first-name field, with lastNameState and onLastNameChange taking the
                // same roles.
                SolidOutlinedTextField(
                    value = lastName.value,
                    onValueChange = {
                        lastName.value = it
                        lastNameState.value = true to null
                        isFormEdited.value = true
                    },
                    modifier = Modifier.fillMaxWidth(),
                    label = stringResource(R.string.register_owner_last_name_placeholder),
                    placeholder = stringResource(R.string.register_owner_last_name_placeholder),
                    isError = !lastNameState.value.first,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
                    keyboardActions = KeyboardActions(
                        onNext = {
                            onLastNameChange()
                            isFormEdited.value = true
                            if (lastNameState.value.first) focusManager.moveFocus(FocusDirection.Next)
                        }
                    ),
                    singleLine = true,
                )
                ErrorValidationText(remember(lastNameState) { derivedStateOf { !lastNameState.value.first to lastNameState.value.second } })
            }
        }

        Spacer(modifier = Modifier.padding(dimensions.padding.medium))

        // Unlike the name fields, each keystroke here also calls onEmailChange. The error outline
        // combines emailState and primaryEmailState, but Next checks only emailState. For example,
        // with emailState (true, null) and primaryEmailState (false, msg), the field is outlined
        // red yet focus still moves to the confirmation field.
        SolidOutlinedTextField(
            value = email.value,
            onValueChange = {
                email.value = it
                emailState.value = true to null
                isFormEdited.value = true
                onEmailChange()
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensions.padding.medium,
                    end = dimensions.padding.medium
                ),
            label = stringResource(R.string.register_owner_email_placeholder),
            placeholder = stringResource(R.string.register_owner_email_placeholder),
            isError = !(emailState.value.first && primaryEmailState.value.first),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next),
            keyboardActions = KeyboardActions(
                onNext = {
                    onEmailFocus()
                    isFormEdited.value = true
                    if (emailState.value.first) focusManager.moveFocus(FocusDirection.Next)
                }
            ),
            singleLine = true,
        )
        // Only emailState's message appears here. The primaryEmailState message is shown once,
        // below the confirmation field, even though it also colors this field.
        ErrorValidationText(remember(emailState) { derivedStateOf { !emailState.value.first to emailState.value.second } })

        Spacer(modifier = Modifier.padding(dimensions.padding.medium))

        // Typing in the confirmation calls the same onEmailChange as the main email field. It
        // resets only confirmEmailState, so a primaryEmailState error stays visible until the
        // caller clears it.
        SolidOutlinedTextField(
            value = confirmEmail.value,
            onValueChange = {
                confirmEmail.value = it
                confirmEmailState.value = true to null
                isFormEdited.value = true
                onEmailChange()
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensions.padding.medium,
                    end = dimensions.padding.medium
                ),
            label = stringResource(R.string.register_owner_confirm_email_placeholder),
            placeholder = stringResource(R.string.register_owner_confirm_email_placeholder),
            isError = !(confirmEmailState.value.first && primaryEmailState.value.first),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next),
            keyboardActions = KeyboardActions(
                onNext = {
                    onConfirmEmailFocus()
                    isFormEdited.value = true
                    if (confirmEmailState.value.first && primaryEmailState.value.first) {
                        // Here both flags must hold before focus moves, unlike the main email
                        // field, which checks only emailState.
                        focusManager.moveFocus(FocusDirection.Next)
                    }
                }
            ),
            singleLine = true,
        )

        // Two message lines stack under the confirmation field: its own message first, then the
        // one from primaryEmailState.
        ErrorValidationText(remember(confirmEmailState) { derivedStateOf { !confirmEmailState.value.first to confirmEmailState.value.second } })

        ErrorValidationText(remember(primaryEmailState) { derivedStateOf { !primaryEmailState.value.first to primaryEmailState.value.second } })

        Spacer(modifier = Modifier.padding(dimensions.padding.medium))

        // A change of country code goes straight into countryCode. It neither resets phoneState
        // nor sets isFormEdited, so a code change alone does not mark the form as edited.
        CountryPickerOutlinedTextField(
            value = phone.value,
            onValueChange = {
                phone.value = it
                phoneState.value = true to null
                isFormEdited.value = true
            },
            onCountryCodeChange = { countryCode.value = it },
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensions.padding.medium,
                    end = dimensions.padding.medium
                ),
            label = stringResource(R.string.register_owner_phone_placeholder),
            placeholder = stringResource(R.string.register_owner_phone_placeholder),
            isError = !phoneState.value.first,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Next),
            keyboardActions = KeyboardActions(
                onNext = {
                    onPhoneFocus()
                    isFormEdited.value = true
                    if (phoneState.value.first) focusManager.moveFocus(FocusDirection.Next)
                }
            ),
            singleLine = true,
        )
        // The phone message comes only from phoneState; countryCode has no state pair of its own.
        ErrorValidationText(remember(phoneState) { derivedStateOf { !phoneState.value.first to phoneState.value.second } })

        Spacer(modifier = Modifier.padding(dimensions.padding.medium))

        // With enabled set to false the field takes no typed input, and taps go to the clickable
        // modifier, which opens the date picker. Its onValueChange is therefore not reached by
        // typing; the value changes only through the picker callback below.
        SolidOutlinedTextField(
            value = dateOfBirth.value,
            onValueChange = {
                dateOfBirth.value = it
                dateOfBirthState.value = true to null
                isFormEdited.value = true
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensions.padding.medium,
                    end = dimensions.padding.medium
                )
                .clickable {
                    // The picker's result is a pair. Its first element is the text shown in the
                    // field, and its second is what validation checks as DATE_OF_BIRTH. Validation
                    // reports through onError or onSuccess, which set dateOfBirthState, so this
                    // field is checked as soon as a date is picked rather than on Next. minDate
                    // and maxDate bound the dates the picker offers.
                    DatePickerComponent(
                        calendar = calendar,
                        fragmentManager = fragmentManager,
                        minDate = minDate,
                        maxDate = maxDate,
                        onDateSelected = {
                            dateOfBirth.value = it.first
                            isFormEdited.value = true
                            validation(
                                value = it.second,
                                inputType = InputType.DATE_OF_BIRTH,
                                onError = { error -> dateOfBirthState.value = false to error },
                                onSuccess = { dateOfBirthState.value = true to null }
                            )
                        }
                    )
                },
            label = stringResource(R.string.register_owner_date_of_birth_placeholder),
            placeholder = stringResource(R.string.register_owner_date_of_birth_placeholder),
            isError = !dateOfBirthState.value.first,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
            enabled = false,
            keyboardActions = KeyboardActions(
                onNext = {
                    onDateOfBirthFocus()
                    isFormEdited.value = true
                    if (dateOfBirthState.value.first) focusManager.moveFocus(FocusDirection.Next)
                }
            ),
            singleLine = true,
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = themeColor,
                unfocusedTextColor = themeColor,
                disabledTextColor = themeColor,
                focusedContainerColor = transparentColor,
                unfocusedContainerColor = transparentColor,
                disabledContainerColor = transparentColor,
                errorContainerColor = transparentColor,
                cursorColor = themeColor,
                errorCursorColor = errorColor,
                focusedLeadingIconColor = themeColor,
                disabledLeadingIconColor = themeColor,
                unfocusedLeadingIconColor = themeColor,
                focusedTrailingIconColor = themeColor,
                disabledTrailingIconColor = themeColor,
                unfocusedTrailingIconColor = themeColor,
                errorLeadingIconColor = errorColor,
                errorTrailingIconColor = errorColor,
                focusedLabelColor = themeColor,
                unfocusedLabelColor = themeColor,
                disabledLabelColor = themeColor,
                errorLabelColor = errorColor,
                focusedPlaceholderColor = themeColor,
                unfocusedPlaceholderColor = themeColor,
                disabledPlaceholderColor = themeColor,
                errorPlaceholderColor = errorColor,
                focusedBorderColor = themeColor,
                unfocusedBorderColor = themeColor,
                disabledBorderColor = themeColor,
                errorBorderColor = errorColor,
                focusedSupportingTextColor = themeColor,
                unfocusedSupportingTextColor = themeColor,
                disabledSupportingTextColor = themeColor,
                errorSupportingTextColor = errorColor,
                focusedPrefixColor = themeColor,
                unfocusedPrefixColor = themeColor,
                disabledPrefixColor = themeColor,
                errorPrefixColor = errorColor,
                focusedSuffixColor = themeColor,
                unfocusedSuffixColor = themeColor,
                disabledSuffixColor = themeColor,
                errorSuffixColor = errorColor,
            ),
        )
        // The date message updates straight after a pick, because validation writes
        // dateOfBirthState inside the picker callback.
        ErrorValidationText(remember(dateOfBirthState) { derivedStateOf { !dateOfBirthState.value.first to dateOfBirthState.value.second } })

        Spacer(modifier = Modifier.padding(dimensions.padding.medium))

        // Each keystroke calls onPasswordChange after clearing passwordState. passwordVisible is
        // handed to the field as a MutableState, so the field's visibility toggle writes it
        // directly and the choice lives with the caller.
        SolidPasswordOutlinedTextField(
            value = password.value,
            onValueChange = {
                password.value = it
                passwordState.value = true to null
                isFormEdited.value = true
                onPasswordChange()
            },
            passwordVisibility = passwordVisible,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensions.padding.medium,
                    end = dimensions.padding.medium
                ),
            label = stringResource(R.string.register_owner_password_placeholder),
            placeholder = stringResource(R.string.register_owner_password_placeholder),
            isPassword = true,
            isError = !passwordState.value.first,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Next),
            keyboardActions = KeyboardActions(
                onNext = {
                    onPasswordFocus()
                    isFormEdited.value = true
                    if (passwordState.value.first) focusManager.moveFocus(FocusDirection.Next)
                }
            ),
            singleLine = true,
        )
        // Shows the message from passwordState only; any mismatch message sits under the
        // confirmation field.
        ErrorValidationText(remember(passwordState) { derivedStateOf { !passwordState.value.first to passwordState.value.second } })

        Spacer(modifier = Modifier.padding(dimensions.padding.medium))

        // The confirmation calls the same onPasswordChange as the password field, so edits to
        // either one reach one handler. Typing here resets confirmPasswordState but not
        // passwordMatchState, so a mismatch outline stays until the caller updates it.
        SolidPasswordOutlinedTextField(
            value = confirmPassword.value,
            onValueChange = {
                confirmPassword.value = it
                confirmPasswordState.value = true to null
                isFormEdited.value = true
                onPasswordChange()
            },
            passwordVisibility = confirmPasswordVisible,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensions.padding.medium,
                    end = dimensions.padding.medium
                ),
            label = stringResource(R.string.register_owner_confirm_password_placeholder),
            placeholder = stringResource(R.string.register_owner_confirm_password_placeholder),
            isPassword = true,
            isError = !(confirmPasswordState.value.first && passwordMatchState.value.first),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Next),
            keyboardActions = KeyboardActions(
                onNext = {
                    onConfirmPasswordChange()
                    isFormEdited.value = true
                    if (confirmPasswordState.value.first && passwordMatchState.value.first) {
                        // As the last text field, a valid confirmation hides the keyboard instead
                        // of moving focus. The ?. call skips hiding when no keyboard controller
                        // was provided.
                        keyboardController?.hide()
                    }
                }
            ),
            singleLine = true,
        )
        // Two message lines stack here: the confirmation's own message, then the password-match
        // message.
        ErrorValidationText(remember(confirmPasswordState) { derivedStateOf { !confirmPasswordState.value.first to confirmPasswordState.value.second } })
        ErrorValidationText(remember(passwordMatchState) { derivedStateOf { !passwordMatchState.value.first to passwordMatchState.value.second } })

        Spacer(modifier = Modifier.padding(dimensions.padding.medium))

        // The gender heading turns red when genderState is invalid. It uses
        // MaterialTheme.colors.error from the older material package, while the text fields use
        // AppColors.errorColor.
        Body1(
            modifier = Modifier
                .align(Alignment.Start)
                .padding(
                    start = dimensions.padding.medium * 2,
                    end = dimensions.padding.medium * 2
                ),
            text = stringResource(R.string.register_owner_gender_placeholder),
            color = if (!genderState.value.first) MaterialTheme.colors.error else AppColors.textPrimary,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Start,
        )

        Spacer(modifier = Modifier.padding(dimensions.padding.medium / 2))

        // Picking a gender stores it and calls onGenderChange at once. Neither isFormEdited nor
        // genderState is touched here, so both change only if onGenderChange sets them.
        GenderPicker(
            modifier = Modifier
                .padding(
                    start = dimensions.padding.medium,
                    end = dimensions.padding.medium
                ),
            value = gender.value,
            onValueChange = {
                gender.value = it
                onGenderChange()
            },
        )
        ErrorValidationText(remember(genderState) { derivedStateOf { !genderState.value.first to genderState.value.second } })

        Spacer(modifier = Modifier.padding(dimensions.padding.medium * 2))

        // The panel's content depends only on whether registrationResult.value.data is non-null.
        // Any other part of the Resource is ignored, so a result without data shows the default
        // message.
        RoundedDashedContainer(
            modifier = Modifier
                .padding(
                    start = dimensions.padding.medium,
                    end = dimensions.padding.medium
                )
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            when {
                registrationResult.value.data != null -> {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(12.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // The nested column adds a second 12.dp of padding, so content in this
                        // branch sits 24.dp in from the panel edge, against 12.dp in the default
                        // branch.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(12.dp),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Image(
                                painter = painterResource(id = R.drawable.family),
                                contentDescription = "Family",
                                modifier = Modifier
                                    .align(Alignment.CenterHorizontally)
                                    .size(dimensions.logoHeight.div(1.5F)),
                                contentScale = ContentScale.Crop,
                            )
                            Spacer(modifier = Modifier.padding(dimensions.padding.medium))
                            Body1(
                                modifier = Modifier.padding(horizontal = 12.dp),
                                text = buildString {
                                    // buildString is inline, which is what allows the composable
                                    // stringResource call inside its block. The text reads as the
                                    // welcome line, a blank line, the name, then city and district
                                    // joined by a hyphen; for example name A, city B and district
                                    // C give "welcome\n\nA\nB-C".
                                    append(stringResource(R.string.welcome_to_tenant))
                                    append("\n\n")
                                    append(registrationResult.value.data?.name)
                                    append("\n")
                                    append(registrationResult.value.data?.city)
                                    append("-")
                                    append(registrationResult.value.data?.district)
                                },
                                color = AppColors.textPrimary,
                                textAlign = TextAlign.Center,
                            )
                        }
                    }
                }

                else -> {
                    // The default panel shows the community image and a fixed message at half the
                    // text color's alpha.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(12.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.community),
                            contentDescription = "Community",
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .size(dimensions.logoHeight.div(1.5F)),
                            contentScale = ContentScale.Crop,
                        )
                        Spacer(modifier = Modifier.padding(dimensions.padding.medium))
                        Body1(
                            modifier = Modifier.padding(horizontal = 12.dp),
                            text = stringResource(R.string.register_tenant_message),
                            color = AppColors.textPrimary.copy(alpha = 0.5f),
                            textAlign = TextAlign.Center,
                        )
                    }
                }
            }
        }

        Spacer(modifier = Modifier.padding(dimensions.padding.medium * 2))

        // No enabled flag or validity check is given to the button, so any decision about whether
        // the form may be sent rests with onSubmit. Focus is cleared and the keyboard hidden
        // before onSubmit runs, so no field is left focused while the caller handles the
        // submission.
        SolidActionOutlinedButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensions.padding.medium,
                    end = dimensions.padding.medium
                )
                .align(Alignment.CenterHorizontally),
            text = stringResource(R.string.submit_register),
            onClick = {
                focusManager.clearFocus()
                keyboardController?.hide()
                onSubmit()
            }
        )

        // The trailing spacer leaves a gap of twice medium below the button, at the end of the
        // item.
        Spacer(modifier = Modifier.padding(dimensions.padding.medium))
    }
}
