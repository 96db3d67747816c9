/*
 * Renders a form for inviting a household member: first and last name side by side, then email,
 * then a phone field with a country picker, all in a scrolling list, with an invite button below
 * the list. Every field's text and error flag lives in MutableState objects owned by the caller.
 * The view writes typed text into them and clears a field's error once its text is non-empty.
 * Validation happens in the caller's callbacks: on each keyboard Next or Done action the view
 * calls the callback first, then reads the error state it set to decide whether to advance focus,
 * and copies that flag into generalError, so callbacks must update their error state
 * synchronously.
 */
package com.garnolio.icommunity.presentation.ui.manage_users.invite_household_member

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import colors.AppColors
import com.garnolio.icommunity.presentation.components.button.SolidActionOutlinedButton
import com.garnolio.icommunity.presentation.components.text.Body2
import com.garnolio.icommunity.presentation.components.text.ErrorValidationText
import com.garnolio.icommunity.presentation.components.textfield.CountryPickerOutlinedTextField
import com.garnolio.icommunity.presentation.components.textfield.SolidOutlinedTextField
import com.garnolio.mabanyEdris.R
import dimens.appDimens

@SuppressLint("NotConstructor")
@Composable
fun InviteHouseholdMemberView(
    firstNameText: MutableState<String>,
    lastNameText: MutableState<String>,
    emailText: MutableState<String>,
    phoneText: MutableState<String>,
    generalError: MutableState<Boolean>,
    firstNameError: MutableState<Pair<Boolean, String>>,
    lastNameError: MutableState<Pair<Boolean, String>>,
    emailError: MutableState<Pair<Boolean, String>>,
    phoneError: MutableState<Pair<Boolean, String>>,
    onFirstNameNext: () -> Unit,
    onLastNameNext: () -> Unit,
    onEmailNext: () -> Unit,
    onPhoneDone: () -> Unit,
    onCountryCodeChange: (String) -> Unit,
    onAddMemberClick: () -> Unit,

    ) {
    // The focus manager moves focus between fields and clears it on submit; the keyboard
    // controller may be null, which is why every use of it goes through a safe call.
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val dimens = appDimens()
    // This one spacing value is shared by the outer horizontal padding, the button column padding
    // and the spacers around the button.
    val spacing = dimens.spacing.medium

    Column(
        Modifier
            .fillMaxSize()
            .padding(start = spacing, end = spacing)
    ) {
        // weight(1f) gives the list only the height left over once the button column below it is
        // measured, so the invite button stays on screen while the form scrolls.
        LazyColumn(modifier = Modifier.fillMaxSize().weight(1f)) {
            // The whole form is a single item, so it scrolls as one block rather than being
            // composed field by field.
            item {
                Column(Modifier.fillMaxSize()) {
                    Spacer(modifier = Modifier.height(dimens.spacing.medium))
                    // The title is inset by twice the medium spacing on each side, on top of the
                    // outer padding, so long text wraps into a narrower centred block.
                    Body2(
                        modifier = Modifier
                            .padding(start = dimens.spacing.medium * 2, end = dimens.spacing.medium * 2)
                            .align(Alignment.CenterHorizontally),
                        text = stringResource(id = R.string.manage_users_invite_household),
                        color = AppColors.titleText,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                    )
                    Spacer(modifier = Modifier.height(dimens.spacing.medium))

                    Row {
                        // Both name columns carry weight(1f), so they split the row equally. Each
                        // uses a full medium inset on its outer edge and half of one on the inner
                        // edge, so the two halves add up to a single medium gap between the
                        // fields.
                        Column(
                            Modifier
                                .fillMaxWidth(0.5f)
                                .weight(1f)
                                .padding(start = dimens.spacing.medium, end = dimens.spacing.medium / 2)
                        ) {
                            SolidOutlinedTextField(
                                value = firstNameText.value,
                                onValueChange = {
                                    firstNameText.value = it
                                    if (it.isNotEmpty()) {
                                        // Typing into any field resets generalError even if
                                        // another field still has an error. Clearing the field to
                                        // empty leaves its existing error flag untouched, so a
                                        // shown error stays visible.
                                        generalError.value = false
                                        firstNameError.value = Pair(false, "")
                                    }
                                },
                                modifier = Modifier.fillMaxWidth(),
                                label = stringResource(id = R.string.register_owner_first_name_placeholder),
                                placeholder = stringResource(id = R.string.register_owner_first_name_placeholder),
                                isError = firstNameError.value.first,
                                keyboardOptions = KeyboardOptions(
                                    keyboardType = KeyboardType.Text,
                                    imeAction = ImeAction.Next
                                ),
                                keyboardActions = KeyboardActions(onNext = {
                                    onFirstNameNext()
                                    // Validation result decides whether focus may move on
                                    generalError.value = firstNameError.value.first
                                    if (!firstNameError.value.first) {
                                        // When validation fails, focus stays on this field so the
                                        // user can correct it before moving on to the last name.
                                        focusManager.moveFocus(FocusDirection.Next)
                                    }
                                }),
                                singleLine = true,
                            )
                            // The whole state object is passed rather than its value, so the
                            // message below the field follows later changes to this error pair.
                            ErrorValidationText(firstNameError)
                        }

                        Column(
                            Modifier
                                .fillMaxWidth(0.5f)
                                .weight(1f)
                                .padding(start = dimens.spacing.medium / 2, end = dimens.spacing.medium)
                        ) {
                            SolidOutlinedTextField(
                                value = lastNameText.value,
                                onValueChange = {
                                    lastNameText.value = it
                                    if (it.isNotEmpty()) {
                                        generalError.value = false
                                        // This mirrors the first-name handling: any non-empty
                                        // input clears the last-name error and the general error
                                        // together.
                                        lastNameError.value = Pair(false, "")
                                    }
                                },
                                modifier = Modifier.fillMaxWidth(),
                                label = stringResource(id = R.string.register_owner_last_name_placeholder),
                                placeholder = stringResource(id = R.string.register_owner_last_name_placeholder),
                                isError = lastNameError.value.first,
                                keyboardOptions = KeyboardOptions(
                                    keyboardType = KeyboardType.Text,
                                    imeAction = ImeAction.Next
                                ),
                                keyboardActions = KeyboardActions(onNext = {
                                    onLastNameNext()
                                    generalError.value = lastNameError.value.first
                                    if (!lastNameError.value.first) {
                                        // Because the last name is the second field, moving next
                                        // here leaves the name row and goes on to the email field.
                                        focusManager.moveFocus(FocusDirection.Next)
                                    }
                                }),
                                singleLine = true,
                            )
                            ErrorValidationText(lastNameError)
                        }
                    }
                    // Padding on an empty Spacer adds to every side, so this gap is twice the
                    // medium spacing tall; for example, a medium spacing of 16dp gives 32dp here,
                    // unlike the height-based spacers elsewhere.
                    Spacer(modifier = Modifier.padding(dimens.spacing.medium))

                    SolidOutlinedTextField(
                        value = emailText.value,
                        onValueChange = {
                            emailText.value = it
                            if (it.isNotEmpty()) {
                                generalError.value = false
                                // An email error set by onEmailNext is cleared here by any
                                // non-empty edit, before the address has been checked again.
                                emailError.value = Pair(false, "")
                            }
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = dimens.spacing.medium, end = dimens.spacing.medium),
                        label = stringResource(id = R.string.register_owner_email_placeholder),
                        placeholder = stringResource(id = R.string.register_owner_email_placeholder),
                        isError = emailError.value.first,
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Email,
                            imeAction = ImeAction.Next
                        ),
                        keyboardActions = KeyboardActions(onNext = {
                            onEmailNext()
                            generalError.value = emailError.value.first
                            if (!emailError.value.first) {
                                // Focus moves from the email field to the phone field only when
                                // onEmailNext left no error.
                                focusManager.moveFocus(FocusDirection.Next)
                            }
                        }),
                        singleLine = true,
                    )
                    ErrorValidationText(emailError)
                    Spacer(modifier = Modifier.padding(dimens.spacing.medium))

                    // The selected country code is passed out through onCountryCodeChange and is
                    // not kept in any state this view holds, so the caller must store it to build
                    // the full number.
                    CountryPickerOutlinedTextField(
                        value = phoneText.value,
                        onValueChange = {
                            phoneText.value = it
                            if (it.isNotEmpty()) {
                                generalError.value = false
                                // Clearing the phone error on any non-empty input means a partly
                                // typed number shows no error until onPhoneDone or the invite
                                // action checks it again.
                                phoneError.value = Pair(false, "")
                            }
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = dimens.spacing.medium, end = dimens.spacing.medium),
                        label = stringResource(id = R.string.register_owner_phone_placeholder),
                        placeholder = stringResource(id = R.string.register_owner_phone_placeholder),
                        isError = phoneError.value.first,
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Phone,
                            imeAction = ImeAction.Done
                        ),
                        keyboardActions = KeyboardActions(onDone = {
                            onPhoneDone()
                            generalError.value = phoneError.value.first
                            if (!phoneError.value.first) {
                                // The phone field is the last one and uses Done instead of Next,
                                // so a valid entry hides the keyboard rather than moving focus. An
                                // invalid entry keeps the keyboard open.
                                keyboardController?.hide()
                            }
                        }),
                        singleLine = true,
                        onCountryCodeChange = {
                            onCountryCodeChange(it)
                        },
                    )
                    ErrorValidationText(phoneError)
                    Spacer(modifier = Modifier.height(dimens.spacing.medium))
                }
            }
        }
        // The button column sits outside the LazyColumn, so it never scrolls with the form.
        Column(
            Modifier
                .fillMaxWidth()
                .padding(start = spacing, end = spacing)
        ) {
            Spacer(modifier = Modifier.height(spacing))
            // The button clears focus and hides the keyboard before calling onAddMemberClick. It
            // does not run any field validation or update the error states itself, so the caller
            // must check every field there, including ones the user never left with Next or Done.
            SolidActionOutlinedButton(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                text = stringResource(id = R.string.manage_users_invite),
                onClick = {
                    focusManager.clearFocus()
                    keyboardController?.hide()
                    onAddMemberClick()
                },
            )
            // The matching spacer keeps the button one spacing unit clear of the bottom edge, just
            // as the spacer above separates it from the list.
            Spacer(modifier = Modifier.height(spacing))
        }
    }
}
