/*
 * Injects a ValtaToActivity through its generated component. The constructor registers a listener
 * that calls inject() once the activity's context is available, and isInjected stops later calls.
 */
package app.valtato;

import com.garnolio.icommunity.presentation.base.BaseActivity;
import com.garnolio.icommunity.presentation.ui.beach_pass.ValtaToActivity;

public abstract class ValtaToActivityBase extends BaseActivity {

    public boolean isInjected = false;

    public ValtaToActivityBase() {
        this.addOnContextAvailableListener(new ValtaToContextListener(this));
    }

    @Override
    public final void inject() {
        if (!this.isInjected) {
            this.isInjected = true;
            ((ValtaToInjector) generatedComponent()).injectValtaToActivity((ValtaToActivity) this);
        }
    }
}
