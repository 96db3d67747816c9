/*
 * Base activity that injects its dependencies once. The constructor registers a ContextListener,
 * and when a context becomes available, inject casts the component to BrokerageActivityInjector
 * and passes itself in.
 */
package app.brokerage;

import com.garnolio.icommunity.presentation.base.BaseActivity;
import com.garnolio.icommunity.presentation.ui.brokerage.BrokerageActivity;

public abstract class BrokerageActivityBase extends BaseActivity {
    public boolean isInjected = false;

    public BrokerageActivityBase() {
        addOnContextAvailableListener(new ContextListener(this));
    }

    @Override
    public final void inject() {
        if (this.isInjected) {
            return;
        }
        // The flag is set before the call, so later context events never inject twice, even if
        // this call throws.
        this.isInjected = true;
        ((BrokerageActivityInjector) generatedComponent()).injectBrokerageActivity((BrokerageActivity) this);
    }
}
