/*
 * Owns one AppModule and ties it to the application's lifecycle. attachBaseContext passes the
 * module to a ContextInitializer, onCreate then starts Firebase, and generatedComponent serves the
 * AppComponent kept by the module's ApplicationHolder.
 */
package com.garnolio.icommunity;

import android.app.Application;
import android.content.Context;

import app.di.AppModule;
import app.di.ContextInitializer;

import com.google.firebase.FirebaseApp;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The application named in the manifest. Its graph is built once, as soon as its base context is
 * attached, before any activity starts.
 */
public final class ICommunityApplication extends Application implements GeneratedComponentManager<Object> {

    /**
     * Made with the instance, before attachBaseContext runs, so the module exists when the
     * initializer receives it.
     */
    public final AppModule appModule = new AppModule(this);

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        new ContextInitializer(appModule).attachContext(base);
    }

    /**
     * The default FirebaseApp, from the options in the google_* string resources.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);
    }

    /**
     * Hilt's runtime helpers reach the app's graph through this.
     */
    @Override
    public Object generatedComponent() {
        // applicationHolder is null until AppModule.inject runs, so this answers only after that.
        return appModule.applicationHolder.appComponent;
    }
}
