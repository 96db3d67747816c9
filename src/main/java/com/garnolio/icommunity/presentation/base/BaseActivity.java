/*
 * Gives every activity a lazily built ActivityComponent of its own, which both injects the
 * activity's fields and supplies its ViewModel factory. The component is created on first use and
 * cached in a field, so injection and the view-model factory share one instance. The activity also
 * keeps the last status that its fragments reported through StatusUpdater.
 */
package com.garnolio.icommunity.presentation.base;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import app.di.ActivityComponent;

import com.garnolio.icommunity.ICommunityApplication;
import com.garnolio.icommunity.manager.local.SettingsManager;
import com.garnolio.icommunity.utils.Status;

import state.StatusUpdater;

/**
 * Base of every activity. Its component is made once per activity from the app's
 * SingletonComponent, and the activity is injected as soon as it has a context.
 */
public abstract class BaseActivity extends AppCompatActivity implements StatusUpdater {

    /**
     * Set by the activity's component.
     */
    public SettingsManager injected;

    private ActivityComponent component;

    public BaseActivity() {
        // The listener fires at the start of ComponentActivity.onCreate, so injection finishes
        // before a subclass's onCreate body reads injected fields; getApplication() is still unset
        // while the constructor runs, so injecting there would be too early.
        addOnContextAvailableListener(context -> inject());
    }

    /**
     * The bases in app/* override this to inject through their activity's own method, once.
     */
    public void inject() {
        ((ActivityComponent) generatedComponent()).injectBaseActivity(this);
    }

    public Object generatedComponent() {
        // Built on the first call and then reused; this needs getApplication() to be set, which
        // holds from the context-available callback onward.
        if (component == null) {
            component = ((ICommunityApplication) getApplication()).appModule.singletonComponent.newActivitySubcomponent();
        }
        return component;
    }

    public SettingsManager getSettingsManager() {
        return injected;
    }

    /**
     * The DI's factory, so that the view models this activity asks for are built by the DI.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The framework's default factory is passed in, and the DI-built factory is made around
        // it.
        return ((ActivityComponent) generatedComponent()).createViewModelFactoryMap()
                .factory(super.getDefaultViewModelProviderFactory());
    }

    /**
     * Each host writes its screen's title into its toolbar's own title view, so the action bar
     * that the toolbar becomes shows no title of its own (AppCompat would show the app's label).
     */
    @Override
    public void setSupportActionBar(Toolbar toolbar) {
        super.setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    /**
     * The status of the screen on show (loading, success...), as its fragment last told it.
     */
    public Status status = Status.DEFAULT;

    /**
     * Subclasses may override this to react to a status; an override that skips super leaves the
     * status field stale.
     */
    public void onStatusChanged(Status status) {
        this.status = status;
    }

    /**
     * StatusUpdater's entry point routes to onStatusChanged, so overriding that one method covers
     * both paths.
     */
    @Override
    public void update(Status status) {
        onStatusChanged(status);
    }
}
