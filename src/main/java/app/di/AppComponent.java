package app.di;

import android.content.Context;

import auth.AuthRepository;

import com.garnolio.icommunity.manager.local.FlavorParams;
import com.garnolio.icommunity.manager.local.PreferenceHelper;
import com.garnolio.icommunity.manager.local.ResourceProvider;
import com.garnolio.icommunity.manager.local.SettingsManager;
import com.garnolio.icommunity.network.ApiService;
import com.garnolio.icommunity.network.HandleApiError;
import com.garnolio.icommunity.repository.auth.AuthRepositoryImpl;
import com.garnolio.icommunity.repository.community_info.CommunityInfoRepositoryImpl;
import com.garnolio.icommunity.repository.discover.DiscoverRepositoryImpl;
import com.garnolio.icommunity.repository.posts.PostsRepositoryImpl;
import com.garnolio.icommunity.repository.profile.ProfileRepository;
import com.garnolio.icommunity.repository.profile.ProfileRepositoryImpl;

import community.CommunityRepository;

import communityinfo.CommunityInfoRepository;

import communityinfosource.CommunityInfoDataSource;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;

import discover.DiscoverRepository;

import discoversource.DiscoverDataSource;

import dispatch.DispatcherProvider;

import java.util.Collections;
import java.util.Set;

import javax.inject.Provider;

import posts.PostsRepository;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import settings.SettingsRepository;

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
    public Provider<ResourceProvider> resourceProviderProvider;
    public Provider<ApiService> apiServiceProvider;
    public Provider<DispatcherProvider> dispatcherProvider;
    public Provider<HandleApiError> handleApiErrorProvider;
    public Provider<CommunityInfoRepository> communityInfoRepositoryProvider;

    // ---- A: bills, maintenance, payment plan, utilities, installments, violations ----

    // ---- end of A ----

    // ---- B: management, brokerage, complaints, notifications, public area ----

    // ---- end of B ----

    // ---- C: auth, profile, settings, posts, discover ----
    public Provider<AuthRepository> authRepositoryProvider;
    public Provider<ProfileRepository> profileRepositoryProvider;
    public Provider<SettingsRepository> settingsRepositoryProvider;
    public Provider<CommunityRepository> communityRepositoryProvider;
    public Provider<PostsRepository> postsRepositoryProvider;
    public Provider<DiscoverRepository> discoverRepositoryProvider;
    // ---- end of C ----

    // ---- D: requests, services, reservations, tap2meet, truck permits ----

    // ---- end of D ----

    // ---- E: local state ----

    // ---- end of E ----

    public AppComponent(ApplicationContextModule applicationContextModule) {
        this.applicationContextModule = applicationContextModule;
        initialize();
    }

    private void initialize() {
        this.preferenceHelperProvider = DoubleCheck.provider(new SwitchingProvider<PreferenceHelper>(selfComponent, 0));
        this.injectedProvider = DoubleCheck.provider(new SwitchingProvider<SettingsManager>(selfComponent, 1));
        this.resourceProviderProvider = DoubleCheck.provider(new SwitchingProvider<ResourceProvider>(selfComponent, 2));
        this.apiServiceProvider = DoubleCheck.provider(new SwitchingProvider<ApiService>(selfComponent, 3));
        this.dispatcherProvider = DoubleCheck.provider(new SwitchingProvider<DispatcherProvider>(selfComponent, 4));
        this.handleApiErrorProvider = DoubleCheck.provider(new SwitchingProvider<HandleApiError>(selfComponent, 5));
        this.communityInfoRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CommunityInfoRepository>(selfComponent, 6));
        // ---- A ----

        // ---- end of A ----
        // ---- B ----

        // ---- end of B ----
        // ---- C ----
        this.authRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AuthRepository>(selfComponent, 300));
        this.profileRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ProfileRepository>(selfComponent, 301));
        this.settingsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SettingsRepository>(selfComponent, 302));
        this.communityRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CommunityRepository>(selfComponent, 303));
        this.postsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PostsRepository>(selfComponent, 304));
        this.discoverRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DiscoverRepository>(selfComponent, 305));
        // ---- end of C ----
        // ---- D ----

        // ---- end of D ----
        // ---- E ----

        // ---- end of E ----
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

    public static Provider getResourceProviderProvider(AppComponent component) {
        return component.resourceProviderProvider;
    }

    public static Provider getCommunityInfoRepositoryProvider(AppComponent component) {
        return component.communityInfoRepositoryProvider;
    }

    // ---- A getters ----

    // ---- end of A getters ----

    // ---- B getters ----

    // ---- end of B getters ----

    // ---- C getters ----

    public static Provider getAuthRepositoryProvider(AppComponent component) {
        return component.authRepositoryProvider;
    }

    public static Provider getProfileRepositoryProvider(AppComponent component) {
        return component.profileRepositoryProvider;
    }

    public static Provider getSettingsRepositoryProvider(AppComponent component) {
        return component.settingsRepositoryProvider;
    }

    public static Provider getCommunityRepositoryProvider(AppComponent component) {
        return component.communityRepositoryProvider;
    }

    public static Provider getPostsRepositoryProvider(AppComponent component) {
        return component.postsRepositoryProvider;
    }

    public static Provider getDiscoverRepositoryProvider(AppComponent component) {
        return component.discoverRepositoryProvider;
    }

    // ---- end of C getters ----

    // ---- D getters ----

    // ---- end of D getters ----

    // ---- E getters ----

    // ---- end of E getters ----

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
                case 0: return (T) new PreferenceHelper(context());
                case 1: return (T) new SettingsManager(component.preferenceHelperProvider.get());
                case 2: return (T) new ResourceProvider(context());
                case 3: return (T) new Retrofit.Builder()
                        .baseUrl(FlavorParams.Companion.getBASE_URL())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                        .create(ApiService.class);
                case 4: return (T) new DispatcherProvider();
                case 5: return (T) new HandleApiError();
                case 6: return (T) new CommunityInfoRepositoryImpl(component.apiServiceProvider.get(), new CommunityInfoDataSource(),
                        component.resourceProviderProvider.get(), component.dispatcherProvider.get(),
                        component.handleApiErrorProvider.get(), component.preferenceHelperProvider.get());
                // ---- A: ids 100 to 199 ----

                // ---- end of A ----
                // ---- B: ids 200 to 299 ----

                // ---- end of B ----
                // ---- C: ids 300 to 399 ----
                case 300: return (T) new AuthRepositoryImpl(component.apiServiceProvider.get(),
                        component.resourceProviderProvider.get(), component.dispatcherProvider.get(),
                        component.handleApiErrorProvider.get());
                case 301: return (T) new ProfileRepositoryImpl(component.apiServiceProvider.get(),
                        component.resourceProviderProvider.get(), component.dispatcherProvider.get(),
                        component.handleApiErrorProvider.get());
                case 302: return (T) new SettingsRepository();
                case 303: return (T) new CommunityRepository();
                case 304: return (T) new PostsRepositoryImpl(component.apiServiceProvider.get(),
                        component.resourceProviderProvider.get(), component.dispatcherProvider.get(),
                        component.handleApiErrorProvider.get());
                case 305: return (T) new DiscoverRepositoryImpl(component.apiServiceProvider.get(), new DiscoverDataSource(),
                        component.resourceProviderProvider.get(), component.dispatcherProvider.get(),
                        component.handleApiErrorProvider.get(), component.preferenceHelperProvider.get());
                // ---- end of C ----
                // ---- D: ids 400 to 499 ----

                // ---- end of D ----
                // ---- E: ids 500 to 599 ----

                // ---- end of E ----
                default: throw new AssertionError(id);
            }
        }

        private Context context() {
            return ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
        }
    }
}
