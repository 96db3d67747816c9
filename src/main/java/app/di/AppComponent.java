package app.di;

import android.content.Context;

import com.garnolio.icommunity.manager.local.PreferenceHelper;
import com.garnolio.icommunity.manager.local.SettingsManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;

import java.util.Collections;
import java.util.Set;

import javax.inject.Provider;

/**
 * The app's singleton graph, built once by AppModule. Each provider is double-checked, so every
 * component and screen that reads one gets the same instance.
 */
public final class AppComponent implements GeneratedComponent, FragmentGetContextFix.FragmentGetContextFixEntryPoint {

    public final ApplicationContextModule applicationContextModule;
    public final AppComponent selfComponent = this;

    public Provider<PreferenceHelper> preferenceHelperProvider;
    /**
     * What ActivityComponent assigns to every activity's injected field.
     */
    public Provider<SettingsManager> injectedProvider;

    public AppComponent(ApplicationContextModule applicationContextModule) {
        this.applicationContextModule = applicationContextModule;
        initialize();
    }

    private void initialize() {
        this.preferenceHelperProvider = DoubleCheck.provider(new SwitchingProvider<PreferenceHelper>(selfComponent, 0));
        this.injectedProvider = DoubleCheck.provider(new SwitchingProvider<SettingsManager>(selfComponent, 1));
    }

    /**
     * No module binds the flag, so Hilt's default holds.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }

    public static Provider getPreferenceHelperProvider(AppComponent component) {
        return component.preferenceHelperProvider;
    }

    /**
     * Creates the dependency registered under its id; DoubleCheck keeps the first one made.
     */
    @SuppressWarnings("unchecked")
    public static final class SwitchingProvider<T> implements Provider<T> {
        public final AppComponent component;
        public final int id;

        public SwitchingProvider(AppComponent component, int id) {
            this.component = component;
            this.id = id;
        }

        @Override
        public final T get() {
            switch (id) {
                case 0: {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
                    return (T) new PreferenceHelper(context);
                }
                case 1: return (T) new SettingsManager(component.preferenceHelperProvider.get());
                default: throw new AssertionError(id);
            }
        }
    }
}
