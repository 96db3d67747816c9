/*
 * Renders the owner-details step of registration as one Compose column. It holds a name row,
 * email, phone with country code, date of birth, password and confirmation, gender, agreement
 * boxes and a submit button. The class keeps no state of its own: every value, every validation
 * pair and the shared touchedState are MutableState holders supplied by the caller, so the caller
 * reads results from the same holders the fields write into. Each field shows its holder's value
 * and hands edits to a callback object built from those holders. The Boolean half of each
 * validation pair switches the field to its error look, and an ErrorValidationText placed under
 * the field is given the whole pair. Keyboard Next actions, the date click and the submit click
 * are small callback objects that receive the focus manager, keyboard controller or fragment
 * manager they use.
 */
package com.garnolio.icommunity.presentation.ui.authentication.register_emaar_owner_info

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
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
import resource.Resource
import colors.AppColors

/**
 * Every constructor argument is either a MutableState owned by the caller, a lambda, or a platform
 * helper. Reading a holder's value inside invoke therefore subscribes this composition to it, and
 * writes made by the callbacks trigger recomposition of the fields that read that holder. If the
 * caller passes new holder instances, the remember blocks keyed on them build fresh callbacks. If
 * the caller keeps the same instances, the callbacks survive recomposition and typed input
 * persists across recreations of this class. touchedState is one flag handed to every text field's
 * change and Next callbacks, so all of them share it.
 */
internal class RegisterOwnerInfoContent(
    private val dimens: AppDimens,
    private val emailState: MutableState<String>,
    private val emailValidation: MutableState<Pair<Boolean, String>>,
    private val touchedState: MutableState<Boolean>,
    private val phoneNumber: MutableState<String>,
    private val phoneValidation: MutableState<Pair<Boolean, String>>,
    private val countryCode: MutableState<String>,
    private val dateOfBirth: MutableState<String>,
    private val dateOfBirthValidation: MutableState<Pair<Boolean, String>>,
    private val password: MutableState<String>,
    private val passwordValidation: MutableState<Pair<Boolean, String>>,
    private val onPasswordsChange: () -> Unit,
    private val passwordVisible: MutableState<Boolean>,
    private val confirmPassword: MutableState<String>,
    private val confirmPasswordValidation: MutableState<Pair<Boolean, String>>,
    private val confirmPasswordVisible: MutableState<Boolean>,
    private val passwordMatchValidation: MutableState<Pair<Boolean, String>>,
    private val onConfirmPasswordDone: () -> Unit,
    private val keyboardController: SoftwareKeyboardController,
    private val genderValidation: MutableState<Pair<Boolean, String>>,
    private val gender: MutableState<String>,
    private val onGenderClick: () -> Unit,
    private val communityDetails: MutableState<Resource<CommunityDetails>?>,
    private val firstName: MutableState<String>,
    private val firstNameValidation: MutableState<Pair<Boolean, String>>,
    private val focusManager: FocusManager,
    private val lastName: MutableState<String>,
    private val lastNameValidation: MutableState<Pair<Boolean, String>>,
    private val onEmailFocus: () -> Unit,
    private val onPhoneFocus: () -> Unit,
    private val fragmentManager: FragmentManager,
    private val onDateOfBirthFocus: () -> Unit,
    private val onPasswordFocus: () -> Unit,
    private val language: MutableState<Language>,
    private val uriHandler: UriHandler,
    private val onSubmit: () -> Unit
) {
    // Declared as operator invoke, so an instance is called like a function, content(itemScope),
    // from inside the item block of a lazy list that supplies the LazyItemScope. All drawing
    // happens here, and each recomposition re-reads the holders' current values.
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        Column(modifier = Modifier.fillMaxSize()) {
            // The logo height is derived from the shared dimensions. For example, a logoHeight of
            // 120.dp yields an 80.dp tall image, and ContentScale.Fit keeps its aspect ratio
            // inside that height.
            Image(
                painter = painterResource(id = R.drawable.hello),
                contentDescription = "Welcome logo",
                modifier = Modifier
                    .height(dimens.logoHeight / 1.5f)
                    .align(Alignment.CenterHorizontally),
                contentScale = ContentScale.Fit
            )
            // spacing.medium is the single unit for every gap and side inset below. Full-width
            // fields are padded by one unit on each side, so their edges line up with the outer
            // edges of the name row.
            val spacing = dimens.spacing
            // Padding an empty Spacer adds that amount on every side, so its height is twice the
            // padding. Here medium * 2 on top and on bottom gives a vertical gap of four medium
            // units, for example 32.dp when medium is 8.dp.
            Spacer(modifier = Modifier.padding(spacing.medium * 2))
            RegisterProgressView(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                step = 2
            )
            Spacer(modifier = Modifier.padding(spacing.medium * 2))
            Body1(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                text = stringResource(R.string.register_owner_info_title),
                color = AppColors.textPrimary,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.padding(spacing.medium * 2))
            // The two name columns carry equal weight 1f, so the Row splits its width evenly
            // between them. Their paddings are mirrored: medium outside and medium / 2 inside.
            // That makes the outer insets one unit each and the gap between the fields also one
            // unit (half plus half), matching the single-field rows below.
            Row(modifier = Modifier.fillMaxWidth()) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth(0.5f)
                        .weight(1f, fill = true)
                        .padding(start = spacing.medium, end = spacing.medium / 2)
                ) {
                    // The change callback is wrapped in remember, keyed on the three holders, so
                    // the same callback instance is reused while those holders stay the same. The
                    // KeyboardActions onNext object, by contrast, is constructed anew on every
                    // recomposition.
                    SolidOutlinedTextField(
                        value = firstName.value,
                        onValueChange = remember(firstName, touchedState, firstNameValidation) {
                            FirstNameChangeCallback(firstName, touchedState, firstNameValidation)
                        },
                        modifier = Modifier.fillMaxWidth(),
                        readOnly = false,
                        label = stringResource(R.string.register_owner_first_name_placeholder),
                        placeholder = stringResource(R.string.register_owner_first_name_placeholder),
                        isError = firstNameValidation.value.first,
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Next
                        ),
                        keyboardActions = KeyboardActions(onNext = FirstNameFocusCallback(touchedState, firstNameValidation, focusManager)),
                        singleLine = true
                    )
                    // The error text sits inside the same half-width column, so a message wraps
                    // within the first-name half and does not span under the last-name field.
                    ErrorValidationText(
                        validationState = firstNameValidation
                    )
                }
                Column(
                    modifier = Modifier
                        .fillMaxWidth(0.5f)
                        .weight(1f, fill = true)
                        .padding(start = spacing.medium / 2, end = spacing.medium)
                ) {
                    // The last-name field mirrors the first-name field. Its change and Next
                    // callbacks get the last-name holders, but they share the same touchedState
                    // and focusManager.
                    SolidOutlinedTextField(
                        value = lastName.value,
                        onValueChange = remember(lastName, touchedState, lastNameValidation) {
                            LastNameChangeCallback(lastName, touchedState, lastNameValidation)
                        },
                        modifier = Modifier.fillMaxWidth(),
                        readOnly = false,
                        label = stringResource(R.string.register_owner_last_name_placeholder),
                        placeholder = stringResource(R.string.register_owner_last_name_placeholder),
                        isError = lastNameValidation.value.first,
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Next
                        ),
                        keyboardActions = KeyboardActions(onNext = LastNameFocusCallback(touchedState, lastNameValidation, focusManager)),
                        singleLine = true
                    )
                    ErrorValidationText(
                        validationState = lastNameValidation
                    )
                }
            }
            Spacer(modifier = Modifier.padding(spacing.medium))
            // The email keyboard type only affects which soft keyboard is offered and does not
            // enforce a format. Checking happens through the callbacks, which write into
            // emailValidation. The Next callback also receives onEmailFocus, in addition to the
            // holders and the focus manager.
            SolidOutlinedTextField(
                value = emailState.value,
                onValueChange = remember(emailState, touchedState, emailValidation) {
                    EmailChangeCallback(emailState, touchedState, emailValidation)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = spacing.medium, end = spacing.medium),
                readOnly = false,
                label = stringResource(R.string.register_owner_email_placeholder),
                placeholder = stringResource(R.string.register_owner_email_placeholder),
                isError = emailValidation.value.first,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Next
                ),
                keyboardActions = KeyboardActions(onNext = EmailFocusCallback(onEmailFocus, touchedState, emailValidation, focusManager)),
                singleLine = true
            )
            ErrorValidationText(
                validationState = emailValidation
            )
            Spacer(modifier = Modifier.padding(spacing.medium))
            // Phone digits and country code live in separate holders: phoneNumber is written by
            // the change callback and countryCode by CountryCodeChangeCallback. The country
            // callback is remembered on countryCode alone, because it touches no validation state.
            // Callers that need the full number must read both holders.
            CountryPickerOutlinedTextField(
                value = phoneNumber.value,
                onValueChange = remember(phoneNumber, touchedState, phoneValidation) {
                    PhoneChangeCallback(phoneNumber, touchedState, phoneValidation)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = spacing.medium, end = spacing.medium),
                label = stringResource(R.string.register_owner_phone_placeholder),
                placeholder = stringResource(R.string.register_owner_phone_placeholder),
                isError = phoneValidation.value.first,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Phone,
                    imeAction = ImeAction.Next
                ),
                keyboardActions = KeyboardActions(onNext = PhoneFocusCallback(onPhoneFocus, touchedState, phoneValidation, focusManager)),
                singleLine = true,
                onCountryCodeChange = remember(countryCode) { CountryCodeChangeCallback(countryCode) }
            )
            ErrorValidationText(
                validationState = phoneValidation
            )
            Spacer(modifier = Modifier.padding(spacing.medium))
            // The field is disabled, so tapping it runs DateOfBirthClick, which gets the fragment
            // manager along with the value and its validation pair. The colors below keep the
            // disabled field in the enabled text and outline colors, and match the cursor and the
            // focused border to the container color.
            SolidOutlinedTextField(
                value = dateOfBirth.value,
                onValueChange = remember(dateOfBirth, touchedState, dateOfBirthValidation) {
                    // Even though the field is disabled, its onValueChange is still wired to the
                    // date-of-birth holders, so the caller can validate through the same path as
                    // the other fields. The errorTextColor set below is transparent, so in the
                    // error state the entered text itself is hidden. Only the outline, label and
                    // ErrorValidationText signal the problem.
                    DateOfBirthChangeCallback(dateOfBirth, touchedState, dateOfBirthValidation)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = spacing.medium, end = spacing.medium)
                    .clickable(onClick = DateOfBirthClick(dateOfBirth, touchedState, dateOfBirthValidation, fragmentManager)),
                enabled = false,
                label = stringResource(R.string.register_owner_date_of_birth_placeholder),
                placeholder = stringResource(R.string.register_owner_date_of_birth_placeholder),
                isError = dateOfBirthValidation.value.first,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next
                ),
                keyboardActions = KeyboardActions(onNext = DateOfBirthFocusCallback(onDateOfBirthFocus, touchedState, dateOfBirthValidation, focusManager)),
                singleLine = true,
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = AppColors.textPrimary,
                    unfocusedTextColor = AppColors.textPrimary,
                    disabledTextColor = AppColors.textPrimary,
                    errorTextColor = Color.Transparent,
                    focusedContainerColor = AppColors.containerColor,
                    unfocusedContainerColor = AppColors.containerColor,
                    disabledContainerColor = AppColors.containerColor,
                    errorContainerColor = AppColors.containerColor,
                    cursorColor = AppColors.containerColor,
                    errorCursorColor = AppColors.containerColor,
                    focusedBorderColor = AppColors.containerColor,
                    unfocusedBorderColor = AppColors.textPrimary,
                    disabledBorderColor = AppColors.textPrimary,
                    errorBorderColor = AppColors.outlineColor,
                    focusedLeadingIconColor = AppColors.textPrimary,
                    unfocusedLeadingIconColor = AppColors.textPrimary,
                    disabledLeadingIconColor = AppColors.outlineColor,
                    errorLeadingIconColor = AppColors.outlineColor,
                    focusedTrailingIconColor = AppColors.outlineColor,
                    unfocusedTrailingIconColor = AppColors.outlineColor,
                    disabledTrailingIconColor = AppColors.outlineColor,
                    errorTrailingIconColor = AppColors.outlineColor,
                    focusedLabelColor = AppColors.outlineColor
                )
            )
            // The date error shows under the field, and as with the others it is given the whole
            // validation pair.
            ErrorValidationText(
                validationState = dateOfBirthValidation
            )
            Spacer(modifier = Modifier.padding(spacing.medium))
            // Both password fields pass the same onPasswordsChange lambda into their change
            // callbacks, so an edit in either field reaches one shared hook. The hook is also a
            // remember key, which means a new lambda instance from the caller rebuilds the
            // callback. Visibility toggling reads and writes passwordVisible, a holder separate
            // from the confirmation field's.
            SolidPasswordOutlinedTextField(
                value = password.value,
                onValueChange = remember(password, touchedState, passwordValidation, onPasswordsChange) {
                    PasswordChangeCallback(password, touchedState, passwordValidation, onPasswordsChange)
                },
                passwordVisibility = passwordVisible,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = spacing.medium, end = spacing.medium),
                label = stringResource(R.string.register_owner_password_placeholder),
                placeholder = stringResource(R.string.register_owner_password_placeholder),
                enabled = true,
                isError = passwordValidation.value.first,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Next
                ),
                keyboardActions = KeyboardActions(onNext = PasswordFocusCallback(onPasswordFocus, touchedState, passwordValidation, focusManager)),
                singleLine = true
            )
            ErrorValidationText(
                validationState = passwordValidation
            )
            Spacer(modifier = Modifier.padding(spacing.medium))
            // The outline turns to its error look only when both the confirmation pair and the
            // match pair have a true first value. For example, with confirmPasswordValidation
            // false and passwordMatchValidation true, the outline stays normal while the match
            // message below is still given its pair.
            SolidPasswordOutlinedTextField(
                value = confirmPassword.value,
                onValueChange = remember(confirmPassword, touchedState, confirmPasswordValidation, onPasswordsChange) {
                    ConfirmPasswordChangeCallback(confirmPassword, touchedState, confirmPasswordValidation, onPasswordsChange)
                },
                passwordVisibility = confirmPasswordVisible,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = spacing.medium, end = spacing.medium),
                label = stringResource(R.string.register_owner_confirm_password_placeholder),
                placeholder = stringResource(R.string.register_owner_confirm_password_placeholder),
                enabled = true,
                isError = confirmPasswordValidation.value.first && passwordMatchValidation.value.first,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Next
                ),
                keyboardActions = KeyboardActions(
                    onNext = remember(onConfirmPasswordDone, touchedState, confirmPasswordValidation, passwordMatchValidation, keyboardController) {
                        // This Next action is remembered, unlike most others, and gets the
                        // keyboard controller instead of the focus manager. It receives both the
                        // confirmation and match pairs together with onConfirmPasswordDone, so
                        // finishing this field can act on both checks at once.
                        ConfirmPasswordFocusCallback(onConfirmPasswordDone, touchedState, confirmPasswordValidation, passwordMatchValidation, keyboardController)
                    }
                ),
                singleLine = true
            )
            // Two error texts are stacked here, one per pair, so a field-level message and a
            // mismatch message can both appear at the same time.
            ErrorValidationText(
                validationState = confirmPasswordValidation
            )
            ErrorValidationText(
                validationState = passwordMatchValidation
            )
            Spacer(modifier = Modifier.padding(spacing.medium))
            // The gender heading is a plain label with no input of its own. Its color tells the
            // user about a missing or invalid gender choice.
            Body1(
                modifier = Modifier
                    .align(Alignment.Start)
                    .padding(start = spacing.medium * 2, end = spacing.medium * 2),
                text = stringResource(R.string.register_owner_gender_placeholder),
                color = if (genderValidation.value.first) {
                    // This error color comes from the Material 2 theme
                    // (androidx.compose.material), while the text fields take their colors from
                    // Material 3 defaults, so the two reds follow separate themes.
                    MaterialTheme.colors.error
                } else {
                    AppColors.textPrimary
                },
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Start
            )
            Spacer(modifier = Modifier.padding(spacing.medium * 2))
            // GenderSelectCallback gets only the gender holder and onGenderClick, with no
            // touchedState or validation pair. Any update to genderValidation is left to
            // onGenderClick or the caller.
            GenderPicker(
                modifier = Modifier.padding(start = spacing.medium, end = spacing.medium),
                value = gender.value,
                onValueChange = remember(gender, onGenderClick) { GenderSelectCallback(gender, onGenderClick) }
            )
            ErrorValidationText(
                validationState = genderValidation
            )
            Spacer(modifier = Modifier.padding(spacing.medium * 2))
            // The owner agreement box is always shown. Its text gets the language holder and
            // uriHandler, so it can change with the current language and open links.
            RoundedDashedContainer(
                modifier = Modifier
                    .padding(start = spacing.medium, end = spacing.medium)
                    .fillMaxWidth()
                    .wrapContentHeight()
            ) {
                OwnerAgreementText(dimens, language, uriHandler)
            }
            // The community terms box is shown only when the community requires accepting its terms
            val showAgreementBox = communityDetails.value?.data?.content?.termsFlag == 1
            // The safe-call chain produces null whenever communityDetails is null or lacks data or
            // content. Null is not equal to 1, so the terms box stays hidden until details
            // containing that flag are present.
            if (showAgreementBox) {
                Spacer(modifier = Modifier.padding(spacing.medium))
                RoundedDashedContainer(
                    modifier = Modifier
                        .padding(start = spacing.medium, end = spacing.medium)
                        .fillMaxWidth()
                        .wrapContentHeight()
                ) {
                    // CommunityTermsText receives the whole communityDetails holder rather than
                    // the extracted flag, so it reads the community's own terms from the same
                    // Resource.
                    CommunityTermsText(dimens, communityDetails, uriHandler)
                }
            }
            Spacer(modifier = Modifier.padding(spacing.medium))
            // SubmitClick is created on every recomposition and is given focusManager and
            // keyboardController together with onSubmit. This lets the click deal with focus and
            // the soft keyboard as part of handing off to the caller's submit.
            SolidActionOutlinedButton(
                modifier = Modifier
                    .padding(start = spacing.medium, end = spacing.medium)
                    .align(Alignment.CenterHorizontally),
                text = stringResource(R.string.submit_register),
                onClick = SubmitClick(focusManager, keyboardController, onSubmit)
            )
            // A final one-unit gap keeps the button off the bottom edge of the lazy list item.
            Spacer(modifier = Modifier.padding(spacing.medium))
        }
    }
}
