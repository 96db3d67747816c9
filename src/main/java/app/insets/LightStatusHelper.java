package app.insets;

import android.view.WindowInsetsController;

public final class LightStatusHelper {
    public static void setLightNavigationBars(WindowInsetsController windowInsetsController) {
        // The flag is both the value and the mask, so only that flag is set and the others stay.
        windowInsetsController.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }
}
