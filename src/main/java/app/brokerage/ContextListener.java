/*
 * BrokerageActivityBase's constructor registers this listener. Each context-available event calls
 * the owner's inject, whose flag turns any later calls into no-ops.
 */
package app.brokerage;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ContextListener implements OnContextAvailableListener {
    public final BrokerageActivityBase owner;

    public ContextListener(BrokerageActivityBase brokerageActivityBase) {
        this.owner = brokerageActivityBase;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.owner.inject();
    }
}
