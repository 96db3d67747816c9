package app.valtato;

import com.garnolio.icommunity.presentation.ui.beach_pass.ValtaToActivity;

/**
 * The generated component implements this; ValtaToActivityBase.inject() calls it once.
 */
public interface ValtaToInjector {

    void injectValtaToActivity(ValtaToActivity activity);
}
