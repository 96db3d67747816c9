/*
 * Startup listener that, when handed a context, ignores it and triggers the app module's injection
 * through appModule.inject().
 */
package app.di;

import android.content.Context;

import startup.ContextListener;

public final class ContextInitializer implements ContextListener {
    public final AppModule appModule;
    public ContextInitializer(AppModule appModule) {
        this.appModule = appModule;
    }
    @Override
    public final void attachContext(Context context) {
        appModule.inject();
    }
}
