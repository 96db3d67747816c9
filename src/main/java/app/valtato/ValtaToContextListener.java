/*
 * Links context availability to injection: when the activity reports its context, this calls the
 * owner's inject() and ignores the context argument itself.
 */
package app.valtato;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ValtaToContextListener implements OnContextAvailableListener {

    public final ValtaToActivityBase owner;

    public ValtaToContextListener(ValtaToActivityBase owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.owner.inject();
    }
}
