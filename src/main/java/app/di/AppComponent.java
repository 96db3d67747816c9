package app.di;

import android.content.Context;

import com.garnolio.icommunity.manager.local.FlavorParams;
import com.garnolio.icommunity.manager.local.PreferenceHelper;
import com.garnolio.icommunity.manager.local.ResourceProvider;
import com.garnolio.icommunity.manager.local.SettingsManager;
import com.garnolio.icommunity.network.ApiService;
import com.garnolio.icommunity.network.HandleApiError;
import com.garnolio.icommunity.repository.community_info.CommunityInfoRepositoryImpl;

import communityinfo.CommunityInfoRepository;

import communityinfosource.CommunityInfoDataSource;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;

import dispatch.DispatcherProvider;

import java.util.Collections;
import java.util.Set;

import javax.inject.Provider;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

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
    // Types of this section are written in full.
    public Provider<user.UserRepository> userRepositoryProvider;
    public Provider<brokerage.BrokerageRepository> brokerageRepositoryProvider;
    public Provider<complaints.ComplaintsRepository> complaintsRepositoryProvider;
    public Provider<notifications.NotificationsRepository> notificationsRepositoryProvider;
    public Provider<publicarea.PublicAreaRepository> publicAreaRepositoryProvider;
    // ---- end of B ----

    // ---- C: auth, profile, settings, posts, discover ----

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
        this.userRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<user.UserRepository>(selfComponent, 200));
        this.brokerageRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<brokerage.BrokerageRepository>(selfComponent, 201));
        this.complaintsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<complaints.ComplaintsRepository>(selfComponent, 202));
        this.notificationsRepositoryProvider = DoubleCheck.provider(
                new SwitchingProvider<notifications.NotificationsRepository>(selfComponent, 203));
        this.publicAreaRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<publicarea.PublicAreaRepository>(selfComponent, 204));
        // ---- end of B ----
        // ---- C ----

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

    public static Provider getUserRepositoryProvider(AppComponent component) {
        return component.userRepositoryProvider;
    }

    public static Provider getBrokerageRepositoryProvider(AppComponent component) {
        return component.brokerageRepositoryProvider;
    }

    public static Provider getComplaintsRepositoryProvider(AppComponent component) {
        return component.complaintsRepositoryProvider;
    }

    public static Provider getNotificationsRepositoryProvider(AppComponent component) {
        return component.notificationsRepositoryProvider;
    }

    public static Provider getPublicAreaRepositoryProvider(AppComponent component) {
        return component.publicAreaRepositoryProvider;
    }

    // ---- end of B getters ----

    // ---- C getters ----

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
                case 200: return (T) new com.garnolio.icommunity.repository.management.ManagementRepositoryImpl(
                        component.apiServiceProvider.get(), new managementdata.ManagementDataSource(),
                        component.resourceProviderProvider.get(), component.dispatcherProvider.get(),
                        component.handleApiErrorProvider.get());
                case 201: return (T) new com.garnolio.icommunity.repository.brokerage.BrokerageRepositoryImpl(
                        component.apiServiceProvider.get(), new brokeragesource.BrokerageDataSource(),
                        component.resourceProviderProvider.get(), component.dispatcherProvider.get(),
                        component.handleApiErrorProvider.get());
                case 202: return (T) new com.garnolio.icommunity.repository.complaints.ComplaintsRepositoryImpl(
                        component.apiServiceProvider.get(), new complaintssource.ComplaintsDataSource(),
                        component.resourceProviderProvider.get(), component.dispatcherProvider.get(),
                        component.handleApiErrorProvider.get(), component.preferenceHelperProvider.get());
                case 203: return (T) new com.garnolio.icommunity.repository.notifications.NotificationsRepositoryImpl(
                        component.apiServiceProvider.get(), new notificationsdata.NotificationsDataSource(),
                        component.resourceProviderProvider.get(), component.dispatcherProvider.get(),
                        component.handleApiErrorProvider.get(), component.preferenceHelperProvider.get());
                case 204: return (T) new com.garnolio.icommunity.repository.public_area.PublicAreaRepositoryImpl(
                        component.apiServiceProvider.get(), new publicareadata.PublicAreaDataSource(),
                        component.resourceProviderProvider.get(), component.dispatcherProvider.get(),
                        component.handleApiErrorProvider.get(), component.preferenceHelperProvider.get());
                // ---- end of B ----
                // ---- C: ids 300 to 399 ----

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
