/*
 * Wraps the Compose screens in Material and Material 3 themes built from AppColors, sets the
 * layout direction from the language, and can add a Scaffold and a loading cover. The two themes
 * are nested so widgets from either library find matching colours. LoadingCover is drawn after the
 * content in the same Box, so it lies on top.
 */
package com.garnolio.icommunity.presentation.ui.theme

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import androidx.compose.material.lightColors
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import colors.AppColors
import com.garnolio.icommunity.utils.Language
import com.garnolio.icommunity.utils.Status

/** The Material colours of the app, built from [AppColors]; every "on" colour reads on its pair. */
private val AppMaterialColors = lightColors(
    primary = AppColors.buttonBackground,
    primaryVariant = Color(0xFF123A56),
    secondary = AppColors.highlight,
    secondaryVariant = Color(0xFFFF8F00),
    background = AppColors.background,
    surface = AppColors.cardBackground,
    error = AppColors.errorColor,
    onPrimary = AppColors.buttonText,
    onSecondary = AppColors.textPrimary,
    onBackground = AppColors.textPrimary,
    onSurface = AppColors.textPrimary,
    onError = Color.White,
)

/** The same colours for the Material 3 parts (text fields, cards and icons of some screens). */
private val AppColorScheme = lightColorScheme(
    primary = AppColors.buttonBackground,
    onPrimary = AppColors.buttonText,
    secondary = AppColors.highlight,
    onSecondary = AppColors.textPrimary,
    background = AppColors.background,
    onBackground = AppColors.textPrimary,
    surface = AppColors.cardBackground,
    onSurface = AppColors.textPrimary,
    surfaceVariant = AppColors.readOnlyFieldColor,
    onSurfaceVariant = AppColors.textSecondary,
    outline = AppColors.hintText,
    outlineVariant = AppColors.divider,
    error = AppColors.errorColor,
    onError = Color.White,
)

/**
 * The theme of the app's Compose screens.
 *
 * It lays the content out right to left when [selectedLanguage] is Arabic. With a [scaffoldState]
 * it puts the content in a Scaffold whose snackbar host shows that state's snackbars (see
 * SnackBarController). While [status] is [Status.LOADING] a progress indicator covers the content
 * and keeps it from being touched.
 */
@Composable
fun AppTheme(
    selectedLanguage: Language? = null,
    status: Status? = Status.DEFAULT,
    scaffoldState: ScaffoldState? = null,
    content: @Composable () -> Unit,
) {
    // Only Arabic gives right to left; null and every other language give left to right.
    val layoutDirection = if (selectedLanguage == Language.ARABIC) LayoutDirection.Rtl else LayoutDirection.Ltr
    // Typography and Shapes are the library defaults; only the colours are set here.
    MaterialTheme(colors = AppMaterialColors, typography = Typography(), shapes = Shapes()) {
        // Material 3 components read this inner theme and Material components read the outer one.
        // Both colour sets are needed even though their main colours are the same.
        androidx.compose.material3.MaterialTheme(colorScheme = AppColorScheme) {
            // The direction is provided inside both themes, so all the content, the Scaffold
            // included, is mirrored for Arabic.
            CompositionLocalProvider(LocalLayoutDirection provides layoutDirection) {
                if (scaffoldState != null) {
                    // The Scaffold's inner padding goes on a Box, so the content does not sit
                    // under anything the Scaffold reserves.
                    Scaffold(scaffoldState = scaffoldState, backgroundColor = AppColors.background) { padding ->
                        Box(Modifier.padding(padding)) {
                            content()
                            // The cover comes after the content in the same Box, so it stacks on
                            // top. A null status, and any status other than LOADING, skips it.
                            if (status == Status.LOADING) LoadingCover()
                        }
                    }
                } else {
                    Box {
                        // Without a scaffold state there is no snackbar host, but the plain Box
                        // still stacks the cover over the content.
                        content()
                        if (status == Status.LOADING) LoadingCover()
                    }
                }
            }
        }
    }
}

/** Covers the screen with a veil and a spinner, and swallows the touches meant for the screen. */
@Composable
private fun LoadingCover() {
    // The veil is the background colour at 60% opacity. A clickable with an empty onClick and no
    // indication takes every tap without a ripple, which is what blocks the content below.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.background.copy(alpha = 0.6f))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {},
            ),
        contentAlignment = Alignment.Center,
    ) {
        // The spinner uses the button background colour, the same colour as primary in both
        // themes.
        CircularProgressIndicator(color = AppColors.buttonBackground)
    }
}
