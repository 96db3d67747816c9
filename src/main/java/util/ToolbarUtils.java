package util;

import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.Toolbar;

/**
 * Helpers for the screens' toolbars.
 */
public final class ToolbarUtils {

    private ToolbarUtils() {
    }

    /**
     * Tints the toolbar's up arrow, if it shows one.
     */
    public static void setNavigationIconColor(Toolbar toolbar, int color) {
        Drawable icon = toolbar.getNavigationIcon();
        if (icon != null) {
            icon.mutate().setTint(color);
        }
    }
}
