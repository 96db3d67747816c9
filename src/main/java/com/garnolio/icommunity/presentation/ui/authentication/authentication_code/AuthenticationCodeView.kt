/*
 * Shows a screen where the user enters an authentication code and then confirms it. The caller
 * owns both states. Each keystroke writes into `password` and clears `error`. The keyboard's Done
 * action and the Verify button run the same steps: clear focus, hide the keyboard, then call
 * `onProceedClick`. Checking the code is left to that callback, which can set `error` to flag the
 * field and feed `ErrorValidationText`.
 */
package com.garnolio.icommunity.presentation.ui.authentication.authentication_code

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import com.garnolio.icommunity.presentation.components.button.SolidActionOutlinedButton
import com.garnolio.icommunity.presentation.components.text.Body1
import com.garnolio.icommunity.presentation.components.text.Body2
import com.garnolio.icommunity.presentation.components.text.ErrorValidationText
import com.garnolio.icommunity.presentation.components.textfield.SolidOutlinedTextField
import com.garnolio.mabanyEdris.R
import dimens.appDimens
import colors.AppColors

/**
 * Holds no input state of its own. In `error`, `first` drives the field's red error styling and
 * `second` is the message text, reset to an empty string whenever the user edits.
 */
@Composable
fun AuthenticationCodeView(
    password: MutableState<String>,
    error: MutableState<Pair<Boolean, String>>,
    onProceedClick: () -> Unit,
) {
    // The keyboard controller can be null, which is why every call below uses `?.hide()`.
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    val dimens = appDimens()

    // The outer column stacks a scrollable form above a fixed button area, both with medium side
    // padding.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = dimens.spacing.medium, end = dimens.spacing.medium),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // `weight(1f, true)` gives the list all the height left after the button column is
        // measured, so the Verify button stays at the bottom while the form scrolls above it.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f, true)
        ) {
            // A single item holds the whole form, so it scrolls as one block when the keyboard
            // leaves less room.
            item {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The padding applies on every side of an empty spacer, so each spacer is
                    // twice `medium` tall; with a 16dp medium that is a 32dp gap.
                    Spacer(Modifier.padding(dimens.spacing.medium))
                    Image(
                        painter = painterResource(id = R.drawable.ic_check_circle),
                        contentDescription = "Welcome logo",
                        modifier = Modifier
                            .size(dimens.logoHeight / 1.5f)
                            .align(Alignment.CenterHorizontally),
                        contentScale = ContentScale.Fit,
                    )
                    Spacer(Modifier.padding(dimens.spacing.medium))

                    Body1(
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        text = stringResource(id = R.string.auth_code_title),
                        color = AppColors.textColor,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                    Spacer(Modifier.padding(dimens.spacing.medium))

                    Body2(
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        text = stringResource(id = R.string.auth_code_subtitle),
                        color = AppColors.textColor,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Center
                    )

                    Spacer(Modifier.padding(dimens.spacing.medium))
                    SolidOutlinedTextField(
                        value = password.value,
                        onValueChange = {
                            password.value = it
                            error.value = Pair(false, "")
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = dimens.spacing.medium * 2, end = dimens.spacing.medium * 2),
                        placeholder = stringResource(id = R.string.use_authentication_code_hint),
                        label = stringResource(id = R.string.use_authentication_code_hint),
                        isError = error.value.first,
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Number,
                            imeAction = ImeAction.Done
                        ),
                        keyboardActions = KeyboardActions(
                            onDone = {
                                focusManager.clearFocus()
                                keyboardController?.hide()
                                onProceedClick()
                            }
                        ),
                        singleLine = true
                    )
                    // Receives the same `error` state the field reads, so both update together.
                    ErrorValidationText(validationState = error)
                    Spacer(Modifier.padding(dimens.spacing.medium))
                }
            }
        }

        // This column sits outside the lazy list, so it never scrolls. Its padding adds to the
        // outer column's padding.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = dimens.spacing.medium, end = dimens.spacing.medium),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(Modifier.padding(dimens.spacing.medium))
            SolidActionOutlinedButton(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                text = stringResource(R.string.verify),
                onClick = {
                    focusManager.clearFocus()
                    keyboardController?.hide()
                    onProceedClick()
                },
            )
            Spacer(Modifier.padding(dimens.spacing.medium))
        }
    }
}
