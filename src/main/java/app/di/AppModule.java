/*
 * Builds the dependency graph: inject makes one AppComponent from the application's context
 * module. It gives that same instance to both an ApplicationHolder and a SingletonComponent, so
 * the two share one graph. Anything that reads those fields must run after inject.
 */
package app.di;

import android.app.Application;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

/**
 * Builds the app's graph once, when the application's context is attached (ContextInitializer):
 * the AppComponent, held by an ApplicationHolder, and the SingletonComponent that makes each
 * activity's ActivityComponent.
 */
public final class AppModule {

    public final Application application;
    /**
     * Null until inject runs; a non-null value is what marks the graph as built.
     */
    public ApplicationHolder applicationHolder;
    public SingletonComponent singletonComponent;

    public AppModule(Application application) {
        this.application = application;
    }

    public final void inject() {
        // A second attach keeps the graph already built.
        if (this.applicationHolder != null) {
            return;
        }
        AppComponent appComponent = new AppComponent(new ApplicationContextModule(application));
        this.applicationHolder = new ApplicationHolder(appComponent);
        this.singletonComponent = new SingletonComponent(appComponent);
    }
}
