/*
 * Renders a screen where the user types a numeric authentication code and submits it. The caller
 * owns both state holders: the typed code, and an error pair whose Boolean marks the field invalid
 * and whose String is the message passed to ErrorValidationText. Typing writes the code and resets
 * the error, while the keyboard Done action and the verify button run the same steps: clear focus,
 * hide the soft keyboard, then call onProceedClick. Checking the code and setting the error are
 * left to the caller.
 */
package com.garnolio.icommunity.presentation.ui.authentication.auto_authentication_code

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import colors.AppColors
import com.garnolio.icommunity.presentation.components.button.SolidActionOutlinedButton
import com.garnolio.icommunity.presentation.components.text.Body1
import com.garnolio.icommunity.presentation.components.text.Body2
import com.garnolio.icommunity.presentation.components.text.ErrorValidationText
import com.garnolio.icommunity.presentation.components.textfield.SolidOutlinedTextField
import com.garnolio.mabanyEdris.R
import dimens.appDimens
import kotlin.Pair

/**
 * Reads password.value and error.value during composition, so when the caller writes to either
 * state the view recomposes.
 */
@Composable
fun AutoAuthenticationCodeView(
    password: MutableState<String>,
    error: MutableState<Pair<Boolean, String>>,
    onProceedClick: () -> Unit
) {
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    // The controller can be null, which is why it is only called through safe calls below.
    val keyboardController = LocalSoftwareKeyboardController.current

    // Every padding and size below comes from this dimension set, including the screen width used
    // for the logo.
    appDimens().let { dimen ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = dimen.spacing.medium, end = dimen.spacing.medium),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // weight(1f, true) gives the list all the height left after the bottom button column.
            // The button stays at the bottom while the form above it scrolls.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f, true)
            ) {
                // The whole form is one item, so it scrolls as a single block when the keyboard or
                // a short screen leaves too little height.
                item {
                    Column(modifier = Modifier.fillMaxSize()) {
                        // padding with one value pads every side, so this Spacer is twice the
                        // medium spacing tall.
                        Spacer(modifier = Modifier.padding(dimen.spacing.medium))

                        // Width is the screen width divided by 1.5, so a 360 dp screen gives a 240
                        // dp logo. ContentScale.Fit keeps the image's aspect ratio inside that
                        // width.
                        Image(
                            painterResource(id = R.drawable.hello),
                            "Welcome logo",
                            modifier = Modifier
                                .width(dimen.screenWidth / 1.5f)
                                .align(alignment = Alignment.CenterHorizontally),
                            contentScale = ContentScale.Fit
                        )
                        // Only the top is padded here, so the gap is four medium spacings; if
                        // medium were 16 dp, that would be 64 dp.
                        Spacer(
                            modifier = Modifier.padding(top = dimen.spacing.medium.times(4))
                        )

                        Body1 (
                            modifier = Modifier.align(alignment = Alignment.CenterHorizontally),
                            text = stringResource(R.string.auth_code_title),
                            color = AppColors.textPrimary,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center
                        )

                        Spacer(
                            modifier = Modifier.padding(dimen.spacing.medium)
                        )

                        Body2(
                            modifier = Modifier.align(alignment = Alignment.CenterHorizontally),
                            text = stringResource(R.string.auth_code_text),
                            color = AppColors.textPrimary,
                            fontWeight = FontWeight.Normal,
                            textAlign = TextAlign.Center
                        )

                        Spacer(
                            modifier = Modifier.padding(dimen.spacing.medium)
                        )

                        // Each edit also sets the error to false with an empty message, so the
                        // error state clears as soon as the user types again.
                        SolidOutlinedTextField(
                            value = password.value,
                            onValueChange = {
                                password.value = it
                                error.value = false to ""
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = dimen.spacing.medium.times(2), end = dimen.spacing.medium.times(2)),
                            label = stringResource(R.string.use_authentication_code_hint),
                            placeholder = stringResource(R.string.use_authentication_code_hint),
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


                        // Gets the whole state holder rather than just the message, so it follows
                        // later changes made by the caller.
                        ErrorValidationText(error)

                        Spacer(modifier = Modifier.padding(dimen.spacing.medium))
                    }
                }
            }

            // This column sits outside the LazyColumn, so it never scrolls. Its padding adds to
            // the outer column's padding, which doubles the side inset of the button.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = dimen.spacing.medium, end = dimen.spacing.medium)
            ) {

                Spacer(modifier = Modifier.padding(dimen.spacing.medium))

                // Focus is cleared and the keyboard hidden before onProceedClick runs, so the
                // field commits its value and the keyboard is closed before the caller acts on the
                // code.
                SolidActionOutlinedButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(alignment = Alignment.CenterHorizontally),
                    text = stringResource(id = R.string.verify),
                    onClick = {
                        focusManager.clearFocus()
                        keyboardController?.hide()

                        onProceedClick()
                    }
                )

                // Doubled medium spacing keeps the button off the bottom edge of the screen.
                Spacer(modifier = Modifier.padding(dimen.spacing.medium))
            }
        }
    }


}
