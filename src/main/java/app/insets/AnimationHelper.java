/*
 * Static wrappers for WindowInsets API calls: one builds an inset animation, and the other clears
 * the light-navigation-bar appearance flag.
 */
package app.insets;

import android.view.WindowInsetsAnimation;
import android.view.WindowInsetsController;
import android.view.animation.Interpolator;

public final class AnimationHelper {
    /**
     * i is the inset type mask to animate and j the duration in milliseconds, both passed straight
     * to the constructor.
     */
    public static WindowInsetsAnimation createAnimation(int i, Interpolator interpolator, long j) {
        return new WindowInsetsAnimation(i, interpolator, j);
    }

    public static void clearLightNavigationBars(WindowInsetsController windowInsetsController) {
        // Value 0 with the flag as mask clears only that flag, undoing setLightNavigationBars.
        windowInsetsController.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }
}
