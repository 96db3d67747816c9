/*
 * Sets system bar behavior so that hidden bars reappear briefly when the user swipes from the
 * edge.
 */
package app.insets;

import android.view.WindowInsetsController;

public final class BehaviorHelper {
    public static void setTransientBarsBySwipe(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }
}
