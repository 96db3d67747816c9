/*
 * appDimens reads the screen size from the current configuration and builds an AppDimens from it,
 * leaving every other dimension at its default. Because remember is keyed on width and height,
 * recompositions reuse the same instance until the screen size changes.
 */
package dimens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The dimensions of the app's screens: gaps and paddings, and the sizes of the screen and of some
 * images.
 */
@Immutable
class AppDimens(
    /** The width and height of the screen, for sizes that follow it. */
    val screenWidth: Dp,
    val screenHeight: Dp,
    /** Gaps between the items of a screen. */
    val spacing: Spacing = Spacing(),
    /** Insets of a screen's or a card's content. */
    val padding: Padding = Padding(),
    /** The height of a screen's logo. */
    val logoHeight: Dp = 120.dp,
    /** The height of a picture in a detail screen (a QR code, a court). */
    val imageHeight: Dp = 200.dp,
    /** The width of a card in a horizontal list. */
    val cardWidth: Dp = 280.dp,
    /** The side of a square area that thumbnails divide. */
    val squareDimension: Dp = 500.dp,
)

/** Gaps between the items of a screen. */
@Immutable
class Spacing(
    val small: Dp = 4.dp,
    val medium: Dp = 8.dp,
)

/** Insets of a screen's or a card's content. */
@Immutable
class Padding(
    val small: Dp = 4.dp,
    val medium: Dp = 16.dp,
)

/**
 * The dimensions for the current screen.
 */
@Composable
fun appDimens(): AppDimens {
    val configuration = LocalConfiguration.current
    /**
     * screenWidthDp is already in dp, so width.dp converts it with no density scaling; for
     * example, a 360-wide screen gives 360.dp.
     */
    val width = configuration.screenWidthDp
    val height = configuration.screenHeightDp
    /**
     * Only the screen size is passed, so spacing, padding and the image sizes keep their declared
     * defaults, such as padding.medium at 16.dp.
     */
    return remember(width, height) { AppDimens(screenWidth = width.dp, screenHeight = height.dp) }
}
