package colors

import androidx.compose.ui.graphics.Color

/**
 * The colours of the app's screens.
 */
object AppColors {
    val background = Color(0xFFFFFFFF)
}
