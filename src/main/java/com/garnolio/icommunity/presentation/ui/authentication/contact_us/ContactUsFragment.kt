/*
 * Builds the contact-us screen wholly in Compose. onCreateView wraps a ComposeView in the base's
 * createView. Its content draws a bold heading, then one text row per entry of a fixed list of
 * string resources, each followed by a divider. The rows have no click handlers, so the screen
 * only shows text. Adding an option means adding a string id to that list.
 */
package com.garnolio.icommunity.presentation.ui.authentication.contact_us

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.contactus.ContactUsFragmentBase
import colors.AppColors
import com.garnolio.icommunity.presentation.components.text.Body2
import com.garnolio.icommunity.presentation.ui.theme.AppTheme
import com.garnolio.mabanyEdris.R
import dimens.appDimens

/**
 * The ways to get in touch with the community's team: technical support, adding a community
 * and offering a service. The DI injects it once, through its base.
 */
class ContactUsFragment : ContactUsFragmentBase() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createView {
            ComposeView(requireContext()).apply {
                setContent {
                    AppTheme {
                        val dimens = appDimens()
                        // The outer padding is twice the medium spacing on every side, so the
                        // heading and rows are inset from all screen edges.
                        Column(modifier = Modifier.fillMaxSize().padding(dimens.spacing.medium * 2)) {
                            Body2(
                                text = stringResource(R.string.contact_us_title),
                                color = AppColors.textPrimary,
                                fontWeight = FontWeight.Bold
                            )
                            // The list order is the on-screen order. A divider follows every row,
                            // including the last one, so the column ends with a line under the
                            // third option.
                            listOf(
                                R.string.contact_us_technical_support,
                                R.string.contact_us_add_community,
                                R.string.contact_us_provide_service
                            ).forEach {
                                // Each row gets medium vertical padding above and below its text,
                                // and fills the width so its divider-separated band spans the
                                // column.
                                Body2(
                                    modifier = Modifier.fillMaxWidth().padding(vertical = dimens.spacing.medium),
                                    text = stringResource(it),
                                    color = AppColors.textPrimary
                                )
                                Divider(color = AppColors.divider)
                            }
                        }
                    }
                }
            }
        }
}
