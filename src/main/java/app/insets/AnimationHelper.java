package app.insets;

import android.view.WindowInsetsAnimation;
import android.view.WindowInsetsController;
import android.view.animation.Interpolator;

public final class AnimationHelper {
    public static WindowInsetsAnimation createAnimation(int i, Interpolator interpolator, long j) {
        return new WindowInsetsAnimation(i, interpolator, j);
    }

    public static void clearLightNavigationBars(WindowInsetsController windowInsetsController) {
        // Mask 16 with value 0 clears only that flag, undoing setLightNavigationBars.
        windowInsetsController.setSystemBarsAppearance(0, 16);
    }
}
