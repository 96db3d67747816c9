package colors

import androidx.compose.ui.graphics.Color

/**
 * The colours of the app's screens.
 */
object AppColors {
    val background = Color(0xFFFFFFFF)

    /** Hints of input fields, on [background]. */
    val hintText = Color(0xFF757575)

    /** Labels of filled buttons, on the theme's primary colour. */
    val buttonText = Color(0xFFFFFFFF)
}
