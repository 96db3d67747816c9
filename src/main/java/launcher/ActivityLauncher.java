/*
 * Starts screens through one static call that builds an explicit intent, copies any extras and may
 * close the caller.
 */
package launcher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opens another activity from an activity.
 */
public final class ActivityLauncher {

    private ActivityLauncher() {
    }

    /**
     * Starts {@code destination} with the given extras, if any, and finishes {@code activity} when
     * {@code finish} is set.
     */
    public static void launch(Activity activity, Class<?> destination, Bundle extras, boolean finish) {
        Intent intent = new Intent(activity, destination);
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivity(intent);
        // Finishing only after the start removes the caller from the back stack, so pressing back
        // on the new screen does not return to it.
        if (finish) {
            activity.finish();
        }
    }
}
