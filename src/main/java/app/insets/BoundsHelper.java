package app.insets;

import android.graphics.Insets;
import android.view.WindowInsetsAnimation;
import android.view.WindowInsetsController;

public final class BoundsHelper {
    public static WindowInsetsAnimation.Bounds createBounds(Insets insets, Insets insets2) {
        return new WindowInsetsAnimation.Bounds(insets, insets2);
    }

    public static void setLightStatusBars(WindowInsetsController windowInsetsController) {
        // Value and mask 8 set only that one flag; the other appearance flags keep their state.
        windowInsetsController.setSystemBarsAppearance(8, 8);
    }
}
