/*
 * Shows the registration step where the user picks one of three user types and then continues. The
 * caller owns a MutableState<UserTypeCase>. Each of the three choice buttons reads it to decide
 * whether to draw itself selected, and writes its own case into it when clicked, so a tap moves
 * the highlight on the next recomposition. The screen is split into a scrolling upper area and a
 * fixed footer. The footer's proceed button only calls onProceed, so the caller decides what to do
 * with the current value.
 */
package com.garnolio.icommunity.presentation.ui.authentication.register_type

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.garnolio.icommunity.presentation.components.RegisterProgressView
import com.garnolio.icommunity.presentation.components.button.SolidActionOutlinedButton
import com.garnolio.icommunity.presentation.components.button.SolidChoiceOutlinedButton
import com.garnolio.icommunity.presentation.components.text.Body1
import com.garnolio.icommunity.presentation.components.text.Body3
import com.garnolio.icommunity.utils.UserTypeCase
import com.garnolio.mabanyEdris.R
import colors.AppColors
import dimens.appDimens

/**
 * The caller must keep userTypeCaseState alive across recompositions, for example with remember.
 * This function only reads and assigns its value and never creates it.
 */
@Composable
fun RegisterTypeView(
    userTypeCaseState : MutableState<UserTypeCase>,
    onProceed:()->Unit
) {
    // Inside this apply block, spacing and logoHeight resolve against the object returned by
    // appDimens(), so every size on this screen comes from that object.
    appDimens().apply {

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ){

            // The weight(1f) gives the list whatever height is left after the footer Column is
            // measured. The footer therefore stays pinned at the bottom, and only the upper
            // content scrolls on short screens.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
            ) {
                // A single item holds the whole form, so the LazyColumn serves only as a scroll
                // container and does not recycle separate rows.
                item {
                    // A lazy list item gets unbounded height, so fillMaxSize effectively fills
                    // only the width here, and the column's height wraps its content.
                    Column(
                        modifier = Modifier.fillMaxSize()
                            .padding(
                                horizontal = spacing.medium * 2,
                                vertical = 0.dp
                            ),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ){

                        // The height is logoHeight divided by 1.5, so a 150.dp logoHeight gives a
                        // 100.dp image. ContentScale.Fit keeps the drawable's aspect ratio within
                        // that height.
                        Image(
                            painter = painterResource(id = R.drawable.hello),
                            contentDescription = "Welcome logo",
                            contentScale = ContentScale.Fit,
                            modifier = Modifier.height(logoHeight/1.5f)
                                .align(CenterHorizontally)
                        )

                        // Padding on a Spacer applies to all four sides, so the vertical gap is
                        // twice the padding. With spacing.medium at 8.dp that is 16.dp per side, a
                        // 32.dp gap.
                        Spacer(modifier = Modifier.padding(spacing.medium*2))

                        RegisterProgressView(
                            modifier = Modifier.align(CenterHorizontally),
                            0
                        )

                        Spacer(modifier = Modifier.padding(spacing.medium*2))

                        // title
                        Body1(
                            text = stringResource(id = R.string.register_type_title),
                            color = AppColors.primaryText,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                            modifier = Modifier.align(CenterHorizontally)
                        )

                        Spacer(modifier = Modifier.padding(spacing.medium*2))

                        // This horizontal padding adds to the column's padding of spacing.medium *
                        // 2. With medium at 8.dp, each button sits 24.dp in from the screen edge.
                        val modifier2 = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = spacing.medium,
                                vertical = 0.dp
                            )
                            .align(CenterHorizontally)

                        // The owner strings pair with UserTypeCase.OWNER. The selected flag and
                        // the onClick assignment must name the same case, or the button would
                        // highlight a different choice than the one it sets.
                        SolidChoiceOutlinedButton(
                            modifier = modifier2,
                            innerModifier = Modifier.padding(
                                vertical = spacing.small*1.5f
                            ),
                            text = stringResource(id = R.string.register_type_owner),
                            subtitle = stringResource(id = R.string.register_type_owner_member),
                            selected = (userTypeCaseState.value == UserTypeCase.OWNER),
                            onClick = {
                                userTypeCaseState.value = UserTypeCase.OWNER
                            }
                        )

                        // A single spacing.medium of padding gives a gap of 2 × medium between
                        // choices, which is half the gap used around the title.
                        Spacer(modifier = Modifier.padding(spacing.medium))

                        val modifier3 = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = spacing.medium,
                                vertical = 0.dp
                            )
                            .align(CenterHorizontally)

                        // The family strings set UserTypeCase.RESIDENT. Keep this pairing when
                        // renaming either the string keys or the enum.
                        SolidChoiceOutlinedButton(
                            modifier = modifier3,
                            innerModifier = Modifier.padding(
                                vertical = spacing.small*1.5f
                            ),
                            text = stringResource(id = R.string.register_type_family),
                            subtitle = stringResource(id = R.string.register_type_family_member),
                            selected = (userTypeCaseState.value == UserTypeCase.RESIDENT),
                            onClick = {
                                userTypeCaseState.value = UserTypeCase.RESIDENT
                            }
                        )

                        Spacer(modifier = Modifier.padding(spacing.medium))

                        val modifier4 = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = spacing.medium,
                                vertical = 0.dp
                            )
                            .align(CenterHorizontally)

                        // The tenant strings set UserTypeCase.PRIMARY_TENANT. If the state holds a
                        // UserTypeCase other than these three, none of the buttons shows as
                        // selected.
                        SolidChoiceOutlinedButton(
                            modifier = modifier4,
                            innerModifier = Modifier.padding(
                                vertical = spacing.small*1.5f
                            ),
                            text = stringResource(id = R.string.register_type_tenant),
                            subtitle = stringResource(id = R.string.register_type_tenant_member),
                            selected = (userTypeCaseState.value == UserTypeCase.PRIMARY_TENANT),
                            onClick = {
                                userTypeCaseState.value = UserTypeCase.PRIMARY_TENANT
                            }
                        )

                        // spacer
                        Spacer(modifier = Modifier.padding(spacing.medium))

                    }
                }
            }

            // This footer sits outside the scrolling list, so the hint and the proceed button stay
            // visible whatever the list's scroll position.
            Column(
                modifier = Modifier.fillMaxWidth()
                    .padding(
                        horizontal = spacing.medium * 2,
                        vertical = 0.dp
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ){

                // spacer
                Spacer(modifier = Modifier.padding(spacing.medium))

                // Centering this text relies on both textAlign and align(CenterHorizontally). The
                // first centers the lines inside the text box, and the second centers the box
                // itself in the footer.
                Body3(
                    text = stringResource(id = R.string.register_type_hint),
                    color = AppColors.primaryText,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .padding(
                            horizontal = spacing.medium,
                            vertical = 0.dp,
                        )
                        .align(CenterHorizontally)
                )

                Spacer(modifier = Modifier.padding(spacing.medium*2))

                // The click is forwarded straight to onProceed. No check on which type is selected
                // happens in this function first.
                SolidActionOutlinedButton(
                    modifier = Modifier.fillMaxWidth()
                        .align(CenterHorizontally),
                    text = stringResource(id = R.string.proceed),
                    onClick = onProceed
                )

                // The trailing spacer keeps the button off the bottom edge, with spacing.medium of
                // padding on each side.
                Spacer(modifier = Modifier.padding(spacing.medium))

            }

        }
    }
}
