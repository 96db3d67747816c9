package app.insets;

import android.view.WindowInsetsController;

public final class LightStatusHelper {
    public static void setLightNavigationBars(WindowInsetsController windowInsetsController) {
        // 16 is both the value and the mask, so only that flag is set and the others stay.
        windowInsetsController.setSystemBarsAppearance(16, 16);
    }
}
