/*
 * Holds the application-wide dependencies as Provider fields, each backed by a SwitchingProvider
 * that builds one kind of object chosen by a numeric id. The constructor keeps the Hilt context
 * module and calls initialize. Initialize wraps most providers in DoubleCheck, so the first get()
 * builds the object and later calls return that same one. The UserUtils, Language and String
 * providers stay unwrapped and build or read anew on each get(). Nothing is built during
 * construction. A get() follows its id into SwitchingProvider, which calls the other providers'
 * get() on demand, so PreferenceHelper, ApiService, the dispatcher and the error handler are each
 * made once and handed to every repository.
 */
package app.di;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import androidx.datastore.preferences.core.Preferences;

import auth.AuthRepository;

import bills.BillsRepository;

import billssource.BillsDataSource;

import brokerage.BrokerageRepository;

import brokeragesource.BrokerageDataSource;

import com.garnolio.icommunity.manager.local.CommunitySettings;
import com.garnolio.icommunity.manager.local.DeliveryScheduleManager;
import com.garnolio.icommunity.manager.local.FlavorParams;
import com.garnolio.icommunity.manager.local.PreferenceHelper;
import com.garnolio.icommunity.manager.local.ResourceProvider;
import com.garnolio.icommunity.manager.local.SettingsManager;
import com.garnolio.icommunity.manager.local.UserUtils;
import com.garnolio.icommunity.network.ApiService;
import com.garnolio.icommunity.network.HandleApiError;
import com.garnolio.icommunity.repository.auth.AuthRepositoryImpl;
import com.garnolio.icommunity.repository.bills.BillsRepositoryImpl;
import com.garnolio.icommunity.repository.brokerage.BrokerageRepositoryImpl;
import com.garnolio.icommunity.repository.community_info.CommunityInfoRepositoryImpl;
import com.garnolio.icommunity.repository.complaints.ComplaintsRepositoryImpl;
import com.garnolio.icommunity.repository.discover.DiscoverRepositoryImpl;
import com.garnolio.icommunity.repository.installments.InstallmentsRepositoryImpl;
import com.garnolio.icommunity.repository.maintenance.MaintenanceRepositoryImpl;
import com.garnolio.icommunity.repository.management.ManagementRepositoryImpl;
import com.garnolio.icommunity.repository.notifications.NotificationsRepositoryImpl;
import com.garnolio.icommunity.repository.payment_plan.PaymentPlanRepositoryImpl;
import com.garnolio.icommunity.repository.posts.PostsRepositoryImpl;
import com.garnolio.icommunity.repository.profile.ProfileRepository;
import com.garnolio.icommunity.repository.profile.ProfileRepositoryImpl;
import com.garnolio.icommunity.repository.public_area.PublicAreaRepositoryImpl;
import com.garnolio.icommunity.repository.requests.RequestsRepositoryImpl;
import com.garnolio.icommunity.repository.reservations.ReservationsRepositoryImpl;
import com.garnolio.icommunity.repository.services.ServicesRepositoryImpl;
import com.garnolio.icommunity.repository.tap2meet.Tap2MeetRepositoryImpl;
import com.garnolio.icommunity.repository.truck_permits.TruckPermitsRepositoryImpl;
import com.garnolio.icommunity.repository.utilities.UtilitiesRepositoryImpl;
import com.garnolio.icommunity.repository.violations.ViolationsRepositoryImpl;
import com.garnolio.icommunity.utils.Language;

import community.CommunityRepository;

import communityinfo.CommunityInfoRepository;

import communityinfosource.CommunityInfoDataSource;

import complaints.ComplaintsRepository;

import complaintssource.ComplaintsDataSource;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;

import discover.DiscoverRepository;

import discoversource.DiscoverDataSource;

import dispatch.DispatcherProvider;

import installments.InstallmentsRepository;

import java.io.File;
import java.util.Collections;
import java.util.Set;

import javax.inject.Provider;

import maintenance.MaintenanceRepository;

import maintenancesource.MaintenanceDataSource;

import manager.AppManager;

import managementdata.ManagementDataSource;

import notifications.NotificationsRepository;

import notificationsdata.NotificationsDataSource;

import paymentplan.PaymentPlanRepository;

import paymentplandata.PaymentPlanDataSource;

import permits.TruckPermitsRepository;

import posts.PostsRepository;

import publicarea.PublicAreaRepository;

import publicareadata.PublicAreaDataSource;

import requests.RequestsRepository;

import reservations.ReservationsRepository;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import services.ServicesRepository;

import settings.SettingsRepository;

import tap2meet.Tap2MeetRepository;

import user.UserRepository;

import utilities.UtilitiesRepository;

import violations.ViolationsRepository;

/**
 * The app's singleton graph, built once by AppModule. Each provider is double-checked, so every
 * component and screen that reads one gets the same instance.
 */
public final class AppComponent implements GeneratedComponent, FragmentGetContextFix.FragmentGetContextFixEntryPoint {

    /**
     * Source of the application Context that context() asks for whenever a provider needs one; it
     * is set once, in the constructor.
     */
    public final ApplicationContextModule applicationContextModule;
    /**
     * Field initializers run before the constructor body, so this is already set when initialize()
     * passes it to every SwitchingProvider.
     */
    public final AppComponent selfComponent = this;

    /**
     * SettingsManager, CommunitySettings, UserUtils, both language providers and many repositories
     * call this provider's get(). DoubleCheck makes them all share one PreferenceHelper.
     */
    public Provider<PreferenceHelper> preferenceHelperProvider;
    /**
     * What ActivityComponent assigns to every activity's injected field.
     */
    public Provider<SettingsManager> injectedProvider;
    /**
     * One ResourceProvider, built on the application Context, is passed to every repository.
     */
    public Provider<ResourceProvider> resourceProviderProvider;
    /**
     * One ApiService made by Retrofit, shared by every repository; its build runs at most once
     * because this provider is double-checked.
     */
    public Provider<ApiService> apiServiceProvider;
    /**
     * The dispatcher and error-handler providers are double-checked too, so every repository runs
     * on the same DispatcherProvider and reports through the same HandleApiError.
     */
    public Provider<DispatcherProvider> dispatcherProvider;
    public Provider<HandleApiError> handleApiErrorProvider;
    public Provider<CommunityInfoRepository> communityInfoRepositoryProvider;

    /**
     * The repository ids fall in blocks of 100, 200, 300 and 400. Only the switch in
     * SwitchingProvider reads them, and any id works as long as initialize and get() agree on it.
     */
    public Provider<BillsRepository> billsRepositoryProvider;
    public Provider<MaintenanceRepository> maintenanceRepositoryProvider;
    public Provider<PaymentPlanRepository> paymentPlanRepositoryProvider;
    public Provider<UtilitiesRepository> utilitiesRepositoryProvider;
    public Provider<InstallmentsRepository> installmentsRepositoryProvider;
    public Provider<ViolationsRepository> violationsRepositoryProvider;

    /**
     * Declared as UserRepository but filled through id 200, which builds a
     * ManagementRepositoryImpl on a ManagementDataSource.
     */
    public Provider<UserRepository> userRepositoryProvider;
    public Provider<BrokerageRepository> brokerageRepositoryProvider;
    public Provider<ComplaintsRepository> complaintsRepositoryProvider;
    public Provider<NotificationsRepository> notificationsRepositoryProvider;
    public Provider<PublicAreaRepository> publicAreaRepositoryProvider;

    public Provider<AuthRepository> authRepositoryProvider;
    public Provider<ProfileRepository> profileRepositoryProvider;
    /**
     * SettingsRepository and CommunityRepository are built with no constructor arguments, so they
     * receive nothing from the other providers of this class.
     */
    public Provider<SettingsRepository> settingsRepositoryProvider;
    public Provider<CommunityRepository> communityRepositoryProvider;
    public Provider<PostsRepository> postsRepositoryProvider;
    public Provider<DiscoverRepository> discoverRepositoryProvider;

    public Provider<RequestsRepository> requestsRepositoryProvider;
    public Provider<ServicesRepository> servicesRepositoryProvider;
    public Provider<ReservationsRepository> reservationsRepositoryProvider;
    public Provider<Tap2MeetRepository> tap2MeetRepositoryProvider;
    public Provider<TruckPermitsRepository> truckPermitsRepositoryProvider;

    public Provider<CommunitySettings> communitySettingsProvider;
    /**
     * A new one for every screen, since each fills its own unit lists.
     */
    public Provider<UserUtils> userUtilsProvider;
    /**
     * One DeliveryScheduleManager for the whole app, made with no arguments.
     */
    public Provider<DeliveryScheduleManager> deliveryScheduleManagerProvider;
    /**
     * Must stay double-checked, since DataStore allows only one active instance per file in a
     * process. A second instance on the same file fails once it is used.
     */
    public Provider<DataStore<Preferences>> dataStoreProvider;
    /**
     * The selected language and its code, read anew on every call.
     */
    public Provider<Language> languageProvider;
    /**
     * The selected language's code, asked of PreferenceHelper on every get(), so a language change
     * shows up in the next call without rebuilding anything.
     */
    public Provider<String> stringProvider;
    /**
     * One AppManager for the whole app, made with no arguments.
     */
    public Provider<AppManager> appManagerProvider;

    /**
     * Builds nothing yet. Every provider stays lazy until its first get(), so construction touches
     * no network, disk or preferences.
     */
    public AppComponent(ApplicationContextModule applicationContextModule) {
        this.applicationContextModule = applicationContextModule;
        // Every provider field is null until this returns, so no provider may be read before the
        // constructor finishes.
        initialize();
    }

    /**
     * The order of assignment here does not affect correctness, because SwitchingProvider reads
     * the provider fields only inside get(), and no get() runs before this method returns. A get()
     * made from inside this method would meet null for any provider not yet assigned.
     */
    private void initialize() {
        this.preferenceHelperProvider = DoubleCheck.provider(new SwitchingProvider<PreferenceHelper>(selfComponent, 0));
        // For example, the first injectedProvider.get() goes through DoubleCheck to id 1, which
        // calls preferenceHelperProvider.get(). That reaches id 0, builds a PreferenceHelper and
        // caches it, then SettingsManager is built on it and cached. A later get() on either
        // provider returns the cached object.
        this.injectedProvider = DoubleCheck.provider(new SwitchingProvider<SettingsManager>(selfComponent, 1));
        this.resourceProviderProvider = DoubleCheck.provider(new SwitchingProvider<ResourceProvider>(selfComponent, 2));
        this.apiServiceProvider = DoubleCheck.provider(new SwitchingProvider<ApiService>(selfComponent, 3));
        this.dispatcherProvider = DoubleCheck.provider(new SwitchingProvider<DispatcherProvider>(selfComponent, 4));
        this.handleApiErrorProvider = DoubleCheck.provider(new SwitchingProvider<HandleApiError>(selfComponent, 5));
        this.communityInfoRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CommunityInfoRepository>(selfComponent, 6));
        this.billsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<BillsRepository>(selfComponent, 100));
        this.maintenanceRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<MaintenanceRepository>(selfComponent, 101));
        this.paymentPlanRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PaymentPlanRepository>(selfComponent, 102));
        this.utilitiesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<UtilitiesRepository>(selfComponent, 103));
        this.installmentsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<InstallmentsRepository>(selfComponent, 104));
        this.violationsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ViolationsRepository>(selfComponent, 105));
        this.userRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<UserRepository>(selfComponent, 200));
        this.brokerageRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<BrokerageRepository>(selfComponent, 201));
        this.complaintsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ComplaintsRepository>(selfComponent, 202));
        this.notificationsRepositoryProvider = DoubleCheck.provider(
                new SwitchingProvider<NotificationsRepository>(selfComponent, 203));
        this.publicAreaRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PublicAreaRepository>(selfComponent, 204));
        this.authRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AuthRepository>(selfComponent, 300));
        this.profileRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ProfileRepository>(selfComponent, 301));
        this.settingsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SettingsRepository>(selfComponent, 302));
        this.communityRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CommunityRepository>(selfComponent, 303));
        this.postsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PostsRepository>(selfComponent, 304));
        this.discoverRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DiscoverRepository>(selfComponent, 305));
        this.requestsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<RequestsRepository>(selfComponent, 400));
        this.servicesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ServicesRepository>(selfComponent, 401));
        this.reservationsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ReservationsRepository>(selfComponent, 402));
        this.tap2MeetRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<Tap2MeetRepository>(selfComponent, 403));
        this.truckPermitsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<TruckPermitsRepository>(selfComponent, 404));
        // CommunitySettings is cached, while the UserUtils just below it is not, though both are
        // built on the same PreferenceHelper.
        this.communitySettingsProvider = DoubleCheck.provider(new SwitchingProvider<CommunitySettings>(selfComponent, 500));
        // Left without DoubleCheck, so each get() returns a new UserUtils and no screen sees
        // another screen's lists.
        this.userUtilsProvider = new SwitchingProvider<UserUtils>(selfComponent, 501);
        this.deliveryScheduleManagerProvider = DoubleCheck.provider(new SwitchingProvider<DeliveryScheduleManager>(selfComponent, 502));
        this.dataStoreProvider = DoubleCheck.provider(new SwitchingProvider<DataStore<Preferences>>(selfComponent, 503));
        // Wrapping this in DoubleCheck would freeze the language chosen at the first get() for the
        // rest of the app's life.
        this.languageProvider = new SwitchingProvider<Language>(selfComponent, 504);
        // The same holds for the code: DoubleCheck here would keep the first code ever returned.
        this.stringProvider = new SwitchingProvider<String>(selfComponent, 505);
        this.appManagerProvider = DoubleCheck.provider(new SwitchingProvider<AppManager>(selfComponent, 506));
    }

    /**
     * No module binds the flag, so Hilt's default holds.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }

    /**
     * These getters return raw Provider values, so callers cast the result of get(). A cast to a
     * type the id does not build fails only where the value is used, as a ClassCastException.
     */
    public static Provider getPreferenceHelperProvider(AppComponent component) {
        return component.preferenceHelperProvider;
    }

    public static Provider getResourceProviderProvider(AppComponent component) {
        return component.resourceProviderProvider;
    }

    public static Provider getCommunityInfoRepositoryProvider(AppComponent component) {
        return component.communityInfoRepositoryProvider;
    }

    public static Provider getBillsRepositoryProvider(AppComponent component) {
        return component.billsRepositoryProvider;
    }

    public static Provider getMaintenanceRepositoryProvider(AppComponent component) {
        return component.maintenanceRepositoryProvider;
    }

    public static Provider getPaymentPlanRepositoryProvider(AppComponent component) {
        return component.paymentPlanRepositoryProvider;
    }

    public static Provider getUtilitiesRepositoryProvider(AppComponent component) {
        return component.utilitiesRepositoryProvider;
    }

    public static Provider getInstallmentsRepositoryProvider(AppComponent component) {
        return component.installmentsRepositoryProvider;
    }

    public static Provider getViolationsRepositoryProvider(AppComponent component) {
        return component.violationsRepositoryProvider;
    }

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

    /**
     * The reservations getter follows the discover one directly. The requests and services
     * providers are reached through their public fields instead.
     */
    public static Provider getReservationsRepositoryProvider(AppComponent component) {
        return component.reservationsRepositoryProvider;
    }

    public static Provider getTap2MeetRepositoryProvider(AppComponent component) {
        return component.tap2MeetRepositoryProvider;
    }

    public static Provider getTruckPermitsRepositoryProvider(AppComponent component) {
        return component.truckPermitsRepositoryProvider;
    }

    public static Provider getCommunitySettingsProvider(AppComponent component) {
        return component.communitySettingsProvider;
    }

    /**
     * Unlike most getters here, this one hands out an unscoped provider: every get() through it
     * makes a new UserUtils.
     */
    public static Provider getUserUtilsProvider(AppComponent component) {
        return component.userUtilsProvider;
    }

    /**
     * Each get() through this provider asks PreferenceHelper for the language again, so the result
     * tracks the current selection.
     */
    public static Provider getLanguageProvider(AppComponent component) {
        return component.languageProvider;
    }

    public static Provider getAppManagerProvider(AppComponent component) {
        return component.appManagerProvider;
    }

    /**
     * Like the language provider, this one reads the code afresh on every get().
     */
    public static Provider getStringProvider(AppComponent component) {
        return component.stringProvider;
    }

    /**
     * Creates the dependency registered under its id; DoubleCheck keeps the first one made.
     */
    @SuppressWarnings("unchecked")
    public static final class SwitchingProvider<T> implements Provider<T> {
        /**
         * Read inside get() to reach the other providers and the context module, so one provider
         * can build objects that depend on the rest of the graph.
         */
        public final AppComponent component;
        /**
         * Picks the case in get(). Its object must match T, since every cast to T there is
         * unchecked and a mismatch shows only as a ClassCastException where the caller uses the
         * result.
         */
        public final int id;

        public SwitchingProvider(AppComponent component, int id) {
            this.component = component;
            this.id = id;
        }

        /**
         * Builds a new object on every call. Caching, where there is any, comes from the
         * DoubleCheck wrapper that initialize puts around this provider.
         */
        @Override
        public final T get() {
            switch (id) {
                // PreferenceHelper and ResourceProvider get the application Context, not an
                // activity's, so the singletons that hold them keep no activity alive.
                case 0: return (T) new PreferenceHelper(context());
                // Built on the cached PreferenceHelper, so SettingsManager and every other holder
                // of it work on one preferences object.
                case 1: return (T) new SettingsManager(component.preferenceHelperProvider.get());
                case 2: return (T) new ResourceProvider(context());
                // Retrofit requires a base URL ending in a slash and throws
                // IllegalArgumentException from baseUrl otherwise. The Gson converter turns JSON
                // bodies into ApiService's return types.
                case 3: return (T) new Retrofit.Builder()
                        .baseUrl(FlavorParams.Companion.getBASE_URL())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                        .create(ApiService.class);
                // DispatcherProvider and HandleApiError take no arguments; their single instances
                // come from the DoubleCheck wrappers.
                case 4: return (T) new DispatcherProvider();
                case 5: return (T) new HandleApiError();
                // Each repository gets its own new data source, but the repository itself is
                // cached, so there is one data source per repository for the app's life. The other
                // arguments all come from the shared providers.
                case 6: return (T) new CommunityInfoRepositoryImpl(component.apiServiceProvider.get(), new CommunityInfoDataSource(),
                        component.resourceProviderProvider.get(), component.dispatcherProvider.get(),
                        component.handleApiErrorProvider.get(), component.preferenceHelperProvider.get());
                case 100: return (T) new BillsRepositoryImpl(component.apiServiceProvider.get(), new BillsDataSource(),
                        component.resourceProviderProvider.get(), component.dispatcherProvider.get(),
                        component.handleApiErrorProvider.get(), component.preferenceHelperProvider.get());
                case 101: return (T) new MaintenanceRepositoryImpl(component.apiServiceProvider.get(), new MaintenanceDataSource(),
                        component.resourceProviderProvider.get(), component.dispatcherProvider.get(),
                        component.handleApiErrorProvider.get(), component.preferenceHelperProvider.get());
                case 102: return (T) new PaymentPlanRepositoryImpl(component.apiServiceProvider.get(), new PaymentPlanDataSource(),
                        component.resourceProviderProvider.get(), component.dispatcherProvider.get(),
                        component.handleApiErrorProvider.get(), component.preferenceHelperProvider.get());
                // The utilities, installments and violations repositories take no data source and
                // no PreferenceHelper, only the four shared network pieces.
                case 103: return (T) new UtilitiesRepositoryImpl(component.apiServiceProvider.get(),
                        component.resourceProviderProvider.get(), component.dispatcherProvider.get(),
                        component.handleApiErrorProvider.get());
                case 104: return (T) new InstallmentsRepositoryImpl(component.apiServiceProvider.get(),
                        component.resourceProviderProvider.get(), component.dispatcherProvider.get(),
                        component.handleApiErrorProvider.get());
                case 105: return (T) new ViolationsRepositoryImpl(component.apiServiceProvider.get(),
                        component.resourceProviderProvider.get(), component.dispatcherProvider.get(),
                        component.handleApiErrorProvider.get());
                // Built under the id that userRepositoryProvider uses, so whoever asks that
                // provider for a UserRepository gets this ManagementRepositoryImpl.
                case 200: return (T) new ManagementRepositoryImpl(
                        component.apiServiceProvider.get(), new ManagementDataSource(),
                        component.resourceProviderProvider.get(), component.dispatcherProvider.get(),
                        component.handleApiErrorProvider.get());
                case 201: return (T) new BrokerageRepositoryImpl(
                        component.apiServiceProvider.get(), new BrokerageDataSource(),
                        component.resourceProviderProvider.get(), component.dispatcherProvider.get(),
                        component.handleApiErrorProvider.get());
                case 202: return (T) new ComplaintsRepositoryImpl(
                        component.apiServiceProvider.get(), new ComplaintsDataSource(),
                        component.resourceProviderProvider.get(), component.dispatcherProvider.get(),
                        component.handleApiErrorProvider.get(), component.preferenceHelperProvider.get());
                case 203: return (T) new NotificationsRepositoryImpl(
                        component.apiServiceProvider.get(), new NotificationsDataSource(),
                        component.resourceProviderProvider.get(), component.dispatcherProvider.get(),
                        component.handleApiErrorProvider.get(), component.preferenceHelperProvider.get());
                case 204: return (T) new PublicAreaRepositoryImpl(
                        component.apiServiceProvider.get(), new PublicAreaDataSource(),
                        component.resourceProviderProvider.get(), component.dispatcherProvider.get(),
                        component.handleApiErrorProvider.get(), component.preferenceHelperProvider.get());
                // Auth and profile repositories get the same four shared pieces as the utilities
                // group, with no data source.
                case 300: return (T) new AuthRepositoryImpl(component.apiServiceProvider.get(),
                        component.resourceProviderProvider.get(), component.dispatcherProvider.get(),
                        component.handleApiErrorProvider.get());
                case 301: return (T) new ProfileRepositoryImpl(component.apiServiceProvider.get(),
                        component.resourceProviderProvider.get(), component.dispatcherProvider.get(),
                        component.handleApiErrorProvider.get());
                // No-argument construction; these two repositories take nothing from the other
                // providers.
                case 302: return (T) new SettingsRepository();
                case 303: return (T) new CommunityRepository();
                case 304: return (T) new PostsRepositoryImpl(component.apiServiceProvider.get(),
                        component.resourceProviderProvider.get(), component.dispatcherProvider.get(),
                        component.handleApiErrorProvider.get());
                case 305: return (T) new DiscoverRepositoryImpl(component.apiServiceProvider.get(), new DiscoverDataSource(),
                        component.resourceProviderProvider.get(), component.dispatcherProvider.get(),
                        component.handleApiErrorProvider.get(), component.preferenceHelperProvider.get());
                // The requests, services, reservations, tap2meet and truck-permits repositories
                // all take the same four shared pieces, in the same order.
                case 400: return (T) new RequestsRepositoryImpl(component.apiServiceProvider.get(), component.resourceProviderProvider.get(),
                        component.dispatcherProvider.get(), component.handleApiErrorProvider.get());
                case 401: return (T) new ServicesRepositoryImpl(component.apiServiceProvider.get(), component.resourceProviderProvider.get(),
                        component.dispatcherProvider.get(), component.handleApiErrorProvider.get());
                case 402: return (T) new ReservationsRepositoryImpl(component.apiServiceProvider.get(), component.resourceProviderProvider.get(),
                        component.dispatcherProvider.get(), component.handleApiErrorProvider.get());
                case 403: return (T) new Tap2MeetRepositoryImpl(component.apiServiceProvider.get(), component.resourceProviderProvider.get(),
                        component.dispatcherProvider.get(), component.handleApiErrorProvider.get());
                case 404: return (T) new TruckPermitsRepositoryImpl(component.apiServiceProvider.get(), component.resourceProviderProvider.get(),
                        component.dispatcherProvider.get(), component.handleApiErrorProvider.get());
                case 500: return (T) new CommunitySettings(component.preferenceHelperProvider.get());
                // Every new UserUtils still gets the one cached PreferenceHelper, so all of them
                // read the same stored values.
                case 501: return (T) new UserUtils(component.preferenceHelperProvider.get());
                case 502: return (T) new DeliveryScheduleManager();
                // The file lies in a datastore folder under the app's private files directory, and
                // every read and write of this DataStore goes to that one file.
                case 503: return (T) PreferenceDataStoreFactory.INSTANCE.create(
                        () -> new File(context().getFilesDir(), "datastore/icommunity.preferences_pb"));
                // Returns whatever language PreferenceHelper holds at the moment of the call;
                // nothing is stored in this provider.
                case 504: return (T) component.preferenceHelperProvider.get().getSelectedLanguage();
                // Calls getSelectedLanguage() again rather than going through languageProvider,
                // with the same effect: the code of the language selected right now.
                case 505: return (T) component.preferenceHelperProvider.get().getSelectedLanguage().getCode();
                case 506: return (T) new AppManager();
                // Reached only when a SwitchingProvider has an id with no case. Every id used in
                // initialize has one, so a new provider needs both a field assignment and a case.
                default: throw new AssertionError(id);
            }
        }

        /**
         * Asks the context module on each call instead of keeping a copy; the module hands back
         * the same application Context every time.
         */
        private Context context() {
            return ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
        }
    }
}
