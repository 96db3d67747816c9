/*
 * Activity-level dependency component: it fills the injected field of each activity it lists from
 * the app component's injectedProvider, builds fresh FragmentComponent objects that link back to
 * it, and assembles the set of view model class names that keys the view model factory map. It
 * holds two references given at construction, the AppComponent and the SingletonComponent, and
 * passes both down to every FragmentComponent and ViewModelFactory it creates. The constructor
 * must have run with a non-null appComponent before any inject method is used, because those
 * methods call appComponent.injectedProvider.get() without checking. The class has no mutable
 * state, so each fragment component, key set and factory is built anew on every call.
 */
package app.di;

import dagger.internal.SetBuilder;

import com.garnolio.icommunity.presentation.base.BaseActivity;
import com.garnolio.icommunity.presentation.common.activities.pdf_preview.PdfPreviewActivity;
import com.garnolio.icommunity.presentation.common.activities.valu_Installments.ValuInstallmentsActivity;
import com.garnolio.icommunity.presentation.ui.authentication.AuthenticationActivity;
import com.garnolio.icommunity.presentation.ui.beach_conditions.BeachConditionsActivity;
import com.garnolio.icommunity.presentation.ui.beach_pass.ValtaToActivity;
import com.garnolio.icommunity.presentation.ui.bills.BillsActivity;
import com.garnolio.icommunity.presentation.ui.brokerage.BrokerageActivity;
import com.garnolio.icommunity.presentation.ui.community_info.CommunityInfoActivity;
import com.garnolio.icommunity.presentation.ui.complaints.ComplaintsActivity;
import com.garnolio.icommunity.presentation.ui.discover.DiscoverActivity;
import com.garnolio.icommunity.presentation.ui.gate_notification.GateNotificationActivity;
import com.garnolio.icommunity.presentation.ui.gate_pass.GatePassActivity;
import com.garnolio.icommunity.presentation.ui.help_center.HelpCenterActivity;
import com.garnolio.icommunity.presentation.ui.identity_badge.IdentityBadgeActivity;
import com.garnolio.icommunity.presentation.ui.main.MainActivity;
import com.garnolio.icommunity.presentation.ui.main.bottom_navigation.home.post_details.PostDetailsActivity;
import com.garnolio.icommunity.presentation.ui.main.option_menu.notifications.NotificationsActivity;
import com.garnolio.icommunity.presentation.ui.manage_properties.ManagePropertiesActivity;
import com.garnolio.icommunity.presentation.ui.manage_users.ManageUsersActivity;
import com.garnolio.icommunity.presentation.ui.payment_plan.PaymentPlanActivity;
import com.garnolio.icommunity.presentation.ui.profile.ProfileActivity;
import com.garnolio.icommunity.presentation.ui.public_area.PublicAreaActivity;
import com.garnolio.icommunity.presentation.ui.public_area_emaar.PublicAreaEmaarActivity;
import com.garnolio.icommunity.presentation.ui.requests_and_permissions.RequestsActivity;
import com.garnolio.icommunity.presentation.ui.reservations.ReservationsActivity;
import com.garnolio.icommunity.presentation.ui.services.ServicesActivity;
import com.garnolio.icommunity.presentation.ui.splash.SplashActivity;
import com.garnolio.icommunity.presentation.ui.tap2meet.Tap2MeetActivity;
import com.garnolio.icommunity.presentation.ui.truck_permits.TruckPermitsActivity;
import com.garnolio.icommunity.presentation.ui.utilities.UtilitiesActivity;
import com.garnolio.icommunity.presentation.ui.violations.ViolationsActivity;

import util.ViewModelClassNames;
import lifecycle.ViewModelFactories;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * All methods are final and work only from the two component references; nothing is cached, so
 * repeated calls repeat the work and return new objects.
 */
public final class ActivityComponent extends ActivityComponentBase {

    /**
     * Holds this same instance as a field so child components receive it. createFragmentComponent
     * passes it to every FragmentComponent it builds.
     */
    public final ActivityComponent selfComponent = this;

    /**
     * Both arguments are stored as given, with no null checks; a null appComponent shows up later
     * as a NullPointerException in the first inject method called, not here.
     * SingletonComponent.newActivitySubcomponent is one caller, passing its own app component and
     * itself.
     */
    public ActivityComponent(AppComponent appComponent, SingletonComponent singletonComponent) {
        this.appComponent = appComponent;
        this.singletonComponent = singletonComponent;
    }

    /**
     * Declared after the constructor but still final, so Java requires each to be assigned exactly
     * once in the constructor and neither can change afterwards. appComponent supplies
     * injectedProvider; singletonComponent is only forwarded to the objects this class creates.
     */
    public final AppComponent appComponent;
    public final SingletonComponent singletonComponent;

    /**
     * Takes no activity and has an empty body, so calling it has no effect; it overrides a base
     * method, so it cannot simply be removed.
     */
    @Override
    public final void injectEmptyActivity() {
    }

    /**
     * Returns a new FragmentComponent on every call rather than a cached one, so fragments
     * injected through separate calls get separate components that share the same three parents.
     */
    @Override
    public final FragmentComponent createFragmentComponent() {
        // selfComponent always equals this, because the field initializer runs before the
        // constructor body; passing either gives the same instance.
        return new FragmentComponent(appComponent, singletonComponent, selfComponent);
    }

    /**
     * Each call invokes injectedProvider.get() once and stores the result in the activity's
     * injected field; whether repeated calls yield the same object depends on that provider, not
     * on this method. The activity must be non-null, or the field write throws
     * NullPointerException.
     */
    @Override
    public final void injectMainActivity(final MainActivity activity) {
        activity.injected = appComponent.injectedProvider.get();
    }

    /**
     * Any activity added to the base type needs a matching override that assigns injected the same
     * way; otherwise this component never sets that activity's field.
     */
    @Override
    public final void injectSplashActivity(final SplashActivity activity) {
        activity.injected = appComponent.injectedProvider.get();
    }

    /**
     * Like every other activity here, this one gets its value from appComponent; none of the
     * inject methods reads singletonComponent.
     */
    @Override
    public final void injectAuthenticationActivity(final AuthenticationActivity activity) {
        activity.injected = appComponent.injectedProvider.get();
    }

    @Override
    public final void injectDiscoverActivity(final DiscoverActivity activity) {
        activity.injected = appComponent.injectedProvider.get();
    }

    @Override
    public final void injectBaseActivity(final BaseActivity activity) {
        activity.injected = appComponent.injectedProvider.get();
    }

    @Override
    public final void injectServicesActivity(final ServicesActivity activity) {
        activity.injected = appComponent.injectedProvider.get();
    }

    @Override
    public final void injectRequestsActivity(final RequestsActivity activity) {
        activity.injected = appComponent.injectedProvider.get();
    }

    @Override
    public final void injectValtaToActivity(final ValtaToActivity activity) {
        activity.injected = appComponent.injectedProvider.get();
    }

    @Override
    public final void injectGatePassActivity(final GatePassActivity activity) {
        activity.injected = appComponent.injectedProvider.get();
    }

    @Override
    public final void injectReservationsActivity(final ReservationsActivity activity) {
        activity.injected = appComponent.injectedProvider.get();
    }

    @Override
    public final void injectComplaintsActivity(final ComplaintsActivity activity) {
        activity.injected = appComponent.injectedProvider.get();
    }

    @Override
    public final void injectUtilitiesActivity(final UtilitiesActivity activity) {
        activity.injected = appComponent.injectedProvider.get();
    }

    @Override
    public final void injectBillsActivity(final BillsActivity activity) {
        activity.injected = appComponent.injectedProvider.get();
    }

    @Override
    public final void injectGateNotificationActivity(final GateNotificationActivity activity) {
        activity.injected = appComponent.injectedProvider.get();
    }

    @Override
    public final void injectTap2MeetActivity(final Tap2MeetActivity activity) {
        activity.injected = appComponent.injectedProvider.get();
    }

    @Override
    public final void injectTruckPermitsActivity(final TruckPermitsActivity activity) {
        activity.injected = appComponent.injectedProvider.get();
    }

    @Override
    public final void injectBeachConditionsActivity(final BeachConditionsActivity activity) {
        activity.injected = appComponent.injectedProvider.get();
    }

    @Override
    public final void injectViolationsActivity(final ViolationsActivity activity) {
        activity.injected = appComponent.injectedProvider.get();
    }

    @Override
    public final void injectManageUsersActivity(final ManageUsersActivity activity) {
        activity.injected = appComponent.injectedProvider.get();
    }

    @Override
    public final void injectPublicAreaEmaarActivity(final PublicAreaEmaarActivity activity) {
        activity.injected = appComponent.injectedProvider.get();
    }

    @Override
    public final void injectPostDetailsActivity(final PostDetailsActivity activity) {
        activity.injected = appComponent.injectedProvider.get();
    }

    @Override
    public final void injectCommunityInfoActivity(final CommunityInfoActivity activity) {
        activity.injected = appComponent.injectedProvider.get();
    }

    @Override
    public final void injectPublicAreaActivity(final PublicAreaActivity activity) {
        activity.injected = appComponent.injectedProvider.get();
    }

    @Override
    public final void injectManagePropertiesActivity(final ManagePropertiesActivity activity) {
        activity.injected = appComponent.injectedProvider.get();
    }

    /**
     * Second no-argument hook with an empty body; like injectEmptyActivity it reads neither
     * component and can be called any number of times with no effect.
     */
    @Override
    public final void injectSecondEmptyActivity() {
    }

    /**
     * The two empty hooks are the only inject overrides in this class that write nothing; every
     * method that takes an activity assigns its injected field.
     */
    @Override
    public final void injectIdentityBadgeActivity(final IdentityBadgeActivity activity) {
        activity.injected = appComponent.injectedProvider.get();
    }

    @Override
    public final void injectValuInstallmentsActivity(final ValuInstallmentsActivity activity) {
        activity.injected = appComponent.injectedProvider.get();
    }

    @Override
    public final void injectProfileActivity(final ProfileActivity activity) {
        activity.injected = appComponent.injectedProvider.get();
    }

    @Override
    public final void injectHelpCenterActivity(final HelpCenterActivity activity) {
        activity.injected = appComponent.injectedProvider.get();
    }

    @Override
    public final void injectPdfPreviewActivity(final PdfPreviewActivity activity) {
        activity.injected = appComponent.injectedProvider.get();
    }

    @Override
    public final void injectBrokerageActivity(final BrokerageActivity activity) {
        activity.injected = appComponent.injectedProvider.get();
    }

    @Override
    public final void injectPaymentPlanActivity(final PaymentPlanActivity activity) {
        activity.injected = appComponent.injectedProvider.get();
    }

    /**
     * Last of the 32 inject methods that take an activity. All 32 share this exact body, so a
     * change to how injected is obtained must be made in each of them.
     */
    @Override
    public final void injectNotificationsActivity(final NotificationsActivity activity) {
        activity.injected = appComponent.injectedProvider.get();
    }

    /**
     * Builds the key set and pairs it with a new ViewModelFactory over the same two components;
     * each call allocates a fresh set and factory, so a map returned earlier is not affected by
     * later calls.
     */
    @Override
    public final ViewModelFactories.ViewModelFactoryMap createViewModelFactoryMap() {
        // Fully-qualified view model class names, used as the factory's keys
        SetBuilder<String> keyBuilder = SetBuilder.newSetBuilder(129);
        // The 129 passed to newSetBuilder is the expected size and matches the names added below:
        // 4 single adds here, 31 addAll calls with 4 names each, and 1 final add, giving 4 + 124 +
        // 1 = 129. Adding or removing a name should keep that number in step.
        keyBuilder.add("com.garnolio.icommunity.presentation.common.activities.accept_payment.AcceptPaymentViewModel");
        // The keys are plain strings and nothing here checks them against real classes, so each
        // must match the view model's fully qualified name character for character.
        keyBuilder.add("com.garnolio.icommunity.presentation.ui.authentication.account_setup.AccountSetupViewModel");
        keyBuilder.add("com.garnolio.icommunity.presentation.ui.authentication.add_community_dorra.AddCommunityDorraViewModel");
        keyBuilder.add("com.garnolio.icommunity.presentation.ui.authentication.add_community_emaar.AddCommunityEmaarViewModel");
        // Several simple names repeat across packages; AddCommunityViewModel appears three times
        // in this call, and only the package part keeps these strings distinct in the set.
        ViewModelClassNames.addAll(keyBuilder,
                "com.garnolio.icommunity.presentation.ui.manage_properties.add_community_emaar.AddCommunityEmaarViewModel",
                "com.garnolio.icommunity.presentation.ui.authentication.add_community_district.AddCommunityViewModel",
                "com.garnolio.icommunity.presentation.ui.authentication.contact_us.add_community.AddCommunityViewModel",
                "com.garnolio.icommunity.presentation.ui.manage_properties.add_community.AddCommunityViewModel");
        // AddUnitViewModel appears under both manage_properties and profile, and both entries are
        // needed: a string equal to one already added would collapse into a single element when
        // the set is built.
        ViewModelClassNames.addAll(keyBuilder,
                "com.garnolio.icommunity.presentation.ui.authentication.add_family_member.AddFamilyMemberViewModel",
                "com.garnolio.icommunity.presentation.ui.manage_properties.add_unit.AddUnitViewModel",
                "com.garnolio.icommunity.presentation.ui.profile.add_unit.AddUnitViewModel",
                "com.garnolio.icommunity.presentation.ui.brokerage.listing_types_details.assisted_listing.AssistedListingViewModel");
        // The names run in alphabetical order of simple class name, which makes them easy to scan;
        // the built set does not depend on the order of the adds, so a new name can go into any
        // group.
        ViewModelClassNames.addAll(keyBuilder,
                "com.garnolio.icommunity.presentation.ui.authentication.authentication_code.AuthenticationCodeViewModel",
                "com.garnolio.icommunity.presentation.ui.authentication.AuthenticationViewModel",
                "com.garnolio.icommunity.presentation.ui.authentication.auto_authentication_code.AutoAuthenticationCodeViewModel",
                "com.garnolio.icommunity.presentation.ui.beach_conditions.listing.BeachConditionsViewModel");
        ViewModelClassNames.addAll(keyBuilder,
                "com.garnolio.icommunity.presentation.ui.beach_conditions.details.BeachDetailsViewModel",
                "com.garnolio.icommunity.presentation.ui.beach_pass.listing.BeachPassesViewModel",
                "com.garnolio.icommunity.presentation.ui.bills.details.BillDetailsViewModel",
                "com.garnolio.icommunity.presentation.ui.bills.listing.BillsListingViewModel");
        ViewModelClassNames.addAll(keyBuilder,
                "com.garnolio.icommunity.presentation.ui.discover.details.BusinessListingDetailsViewModel",
                "com.garnolio.icommunity.presentation.ui.discover.favourite.BusinessListingFavouriteViewModel",
                "com.garnolio.icommunity.presentation.ui.discover.listing.BusinessListingViewModel",
                "com.garnolio.icommunity.presentation.ui.profile.change_language.ChangeLanguageViewModel");
        ViewModelClassNames.addAll(keyBuilder,
                "com.garnolio.icommunity.presentation.ui.profile.change_password.ChangePasswordViewModel",
                "com.garnolio.icommunity.presentation.ui.brokerage.choose_plan_type.ChoosePlanTypeViewModel",
                "com.garnolio.icommunity.presentation.ui.community_info.community_info.CommunityInfoViewModel",
                "com.garnolio.icommunity.presentation.ui.main.community.communitySwitch.CommunitySwitchViewModel");
        ViewModelClassNames.addAll(keyBuilder,
                "com.garnolio.icommunity.presentation.ui.complaints.ComplaintsViewModel",
                "com.garnolio.icommunity.presentation.ui.tap2meet.confirmation.ConfirmationViewModel",
                "com.garnolio.icommunity.presentation.ui.brokerage.contact_details.ContactDetailsViewModel",
                "com.garnolio.icommunity.presentation.ui.authentication.contact_us.ContactUsViewModel");
        ViewModelClassNames.addAll(keyBuilder,
                "com.garnolio.icommunity.presentation.ui.reservations.courts_details.CourtDetailsViewModel",
                "com.garnolio.icommunity.presentation.ui.beach_pass.create_pass.CreateValtaToViewModel",
                "com.garnolio.icommunity.presentation.ui.gate_notification.create_notification.CreateGateNotificationViewModel",
                "com.garnolio.icommunity.presentation.ui.gate_pass.create_pass.CreateGatePassViewModel");
        // DiscoverViewModel appears twice, under discover and under
        // main.bottom_navigation.discover; these are separate keys.
        ViewModelClassNames.addAll(keyBuilder,
                "com.garnolio.icommunity.presentation.ui.truck_permits.create_permit.CreatePermitViewModel",
                "com.garnolio.icommunity.presentation.ui.manage_users.delegates.DelegateViewModel",
                "com.garnolio.icommunity.presentation.ui.discover.DiscoverViewModel",
                "com.garnolio.icommunity.presentation.ui.main.bottom_navigation.discover.DiscoverViewModel");
        ViewModelClassNames.addAll(keyBuilder,
                "com.garnolio.icommunity.presentation.ui.payment_plan.dorra_payment_plan.DorraPaymentPlanViewModel",
                "com.garnolio.icommunity.presentation.ui.discover.emaar_listing.EmaarBusinessListingViewModel",
                "com.garnolio.icommunity.presentation.ui.discover.search.EmaarDiscoverSearchViewModel",
                "com.garnolio.icommunity.presentation.ui.main.bottom_navigation.discover.emaar.EmaarDiscoverViewModel");
        ViewModelClassNames.addAll(keyBuilder,
                "com.garnolio.icommunity.presentation.ui.main.bottom_navigation.home.home_timeline.emaar.EmaarHomeViewModel",
                "com.garnolio.icommunity.presentation.ui.violations.emaar_details.EmaarViolationDetailsViewModel",
                "com.garnolio.icommunity.presentation.ui.violations.emaar_listings.EmaarViolationsListingViewModel",
                "com.garnolio.icommunity.presentation.ui.main.bottom_navigation.home.events.event_details.EventDetailsViewModel");
        ViewModelClassNames.addAll(keyBuilder,
                "com.garnolio.icommunity.presentation.ui.main.bottom_navigation.home.events.event_list.EventsViewModel",
                "com.garnolio.icommunity.presentation.ui.authentication.forgot_email_emaar.ForgotEmailEmaarViewModel",
                "com.garnolio.icommunity.presentation.ui.authentication.forgot_email.ForgotEmailViewModel",
                "com.garnolio.icommunity.presentation.ui.authentication.forgot_password.ForgotPasswordViewModel");
        ViewModelClassNames.addAll(keyBuilder,
                "com.garnolio.icommunity.presentation.ui.gate_notification.listing.GateNotificationsViewModel",
                "com.garnolio.icommunity.presentation.ui.gate_pass.listing.GatePassesViewModel",
                "com.garnolio.icommunity.presentation.ui.help_center.HelpCenterViewModel",
                "com.garnolio.icommunity.presentation.ui.main.bottom_navigation.home.home_timeline.lyve.HomeViewModel");
        // ImagePreviewViewModel is listed once for the activities package and once for the
        // fragments package.
        ViewModelClassNames.addAll(keyBuilder,
                "com.garnolio.icommunity.presentation.ui.identity_badge.IdentityBadgeViewModel",
                "com.garnolio.icommunity.presentation.common.activities.image_preview.ImagePreviewViewModel",
                "com.garnolio.icommunity.presentation.common.fragments.image_preview.ImagePreviewViewModel",
                "com.garnolio.icommunity.presentation.ui.reservations.info_details.InfoDetailsViewModel");
        ViewModelClassNames.addAll(keyBuilder,
                "com.garnolio.icommunity.presentation.common.activities.valu_Installments.installment_plans.InstallmentPlansViewModel",
                "com.garnolio.icommunity.presentation.ui.manage_users.invite_household_member.InviteHouseholdMemberViewModel",
                "com.garnolio.icommunity.presentation.ui.manage_users.invite_tenant.InviteTenantViewModel",
                "com.garnolio.icommunity.presentation.ui.public_area_emaar.latest_launches.LatestLaunchesViewModel");
        ViewModelClassNames.addAll(keyBuilder,
                "com.garnolio.icommunity.presentation.ui.authentication.login.LoginViewModel",
                "com.garnolio.icommunity.presentation.ui.main.MainViewModel",
                "com.garnolio.icommunity.presentation.ui.payment_plan.maintenance_payment_plan.MaintenancePaymentPlanViewModel",
                "com.garnolio.icommunity.presentation.ui.main.drawer.maintenance.MaintenanceViewModel");
        // ManagePropertiesViewModel appears under both manage_properties.listing and
        // profile.manage_properties.
        ViewModelClassNames.addAll(keyBuilder,
                "com.garnolio.icommunity.presentation.ui.manage_properties.listing.ManagePropertiesViewModel",
                "com.garnolio.icommunity.presentation.ui.profile.manage_properties.ManagePropertiesViewModel",
                "com.garnolio.icommunity.presentation.ui.manage_users.bottom_sheet.ManageUserBottomSheetViewModel",
                "com.garnolio.icommunity.presentation.ui.manage_users.listing.ManageUsersViewModel");
        ViewModelClassNames.addAll(keyBuilder,
                "com.garnolio.icommunity.presentation.ui.brokerage.listing_types_details.manual_listing.ManualListingViewModel",
                "com.garnolio.icommunity.presentation.ui.payment_plan.marakez_payment_plan.MarakezPaymentPlanViewModel",
                "com.garnolio.icommunity.presentation.ui.payment_plan.my_payment_plan.MyPaymentPlanViewModel",
                "com.garnolio.icommunity.presentation.common.fragments.noon_payment.NoonPaymentViewModel");
        ViewModelClassNames.addAll(keyBuilder,
                "com.garnolio.icommunity.presentation.ui.main.option_menu.notifications.NotificationsViewModel",
                "com.garnolio.icommunity.presentation.ui.brokerage.onboarding.OnBoardingViewModel",
                "com.garnolio.icommunity.presentation.ui.brokerage.open_requests.OpenRequestsViewModel",
                "com.garnolio.icommunity.presentation.common.activities.pdf_preview.PdfPreviewViewModel");
        ViewModelClassNames.addAll(keyBuilder,
                "com.garnolio.icommunity.presentation.ui.truck_permits.permit_details.PermitDetailsViewModel",
                "com.garnolio.icommunity.presentation.ui.profile.personal_information.PersonalInformationViewModel",
                "com.garnolio.icommunity.presentation.ui.brokerage.plan_types.PlanTypesViewModel",
                "com.garnolio.icommunity.presentation.ui.main.bottom_navigation.home.post_create.PostCreateViewModel");
        ViewModelClassNames.addAll(keyBuilder,
                "com.garnolio.icommunity.presentation.ui.main.bottom_navigation.home.post_details.PostDetailsViewModel",
                "com.garnolio.icommunity.presentation.ui.profile.profile_view.ProfileViewModel",
                "com.garnolio.icommunity.presentation.ui.public_area_emaar.projects.ProjectsViewModel",
                "com.garnolio.icommunity.presentation.ui.payment_plan.property_payment_plan.PropertyPaymentPlanViewModel");
        ViewModelClassNames.addAll(keyBuilder,
                "com.garnolio.icommunity.presentation.ui.authentication.contact_us.provide_service.ProvideServiceViewModel",
                "com.garnolio.icommunity.presentation.ui.public_area_emaar.home.PublicAreaHomeViewModel",
                "com.garnolio.icommunity.presentation.ui.public_area.PublicAreaViewModel",
                "com.garnolio.icommunity.presentation.ui.beach_pass.qr.QrViewModel");
        // This QrViewModel under gate_pass is a different key from the beach_pass one added at the
        // end of the previous call.
        ViewModelClassNames.addAll(keyBuilder,
                "com.garnolio.icommunity.presentation.ui.gate_pass.qr.QrViewModel",
                "com.garnolio.icommunity.presentation.ui.tap2meet.queuingnumber.QueuingNumberViewModel",
                "com.garnolio.icommunity.presentation.common.activities.valu_Installments.receipt.ReceiptViewModel",
                "com.garnolio.icommunity.presentation.ui.authentication.register_for_invited_users.RegisterForInvitedUserViewModel");
        // RegisterOwnerInfoViewModel appears three times here, for the register_dorra_owner_info,
        // register_emaar_owner_info and register_owner_info packages.
        ViewModelClassNames.addAll(keyBuilder,
                "com.garnolio.icommunity.presentation.ui.authentication.register_dorra_owner_id.RegisterOwnerIdViewModel",
                "com.garnolio.icommunity.presentation.ui.authentication.register_dorra_owner_info.RegisterOwnerInfoViewModel",
                "com.garnolio.icommunity.presentation.ui.authentication.register_emaar_owner_info.RegisterOwnerInfoViewModel",
                "com.garnolio.icommunity.presentation.ui.authentication.register_owner_info.RegisterOwnerInfoViewModel");
        ViewModelClassNames.addAll(keyBuilder,
                "com.garnolio.icommunity.presentation.ui.authentication.register_type.RegisterTypeViewModel",
                "com.garnolio.icommunity.presentation.ui.requests_and_permissions.tabs_view.RequestsAndPermissionsViewModel",
                "com.garnolio.icommunity.presentation.ui.requests_and_permissions.request_details.RequestsViewDetailsModel",
                "com.garnolio.icommunity.presentation.ui.requests_and_permissions.RequestsViewModel");
        ViewModelClassNames.addAll(keyBuilder,
                "com.garnolio.icommunity.presentation.ui.reservations.reservation_home.ReservationHomeViewModel",
                "com.garnolio.icommunity.presentation.ui.reservations.schedule_details.ReservationViewModel",
                "com.garnolio.icommunity.presentation.ui.brokerage.listing_types_details.serviced_listing.ServicedListingViewModel",
                "com.garnolio.icommunity.presentation.ui.main.bottom_navigation.services.ServicesViewModel");
        // This ServicesViewModel is the one in the services package; the bottom_navigation one is
        // the last name of the previous call.
        ViewModelClassNames.addAll(keyBuilder,
                "com.garnolio.icommunity.presentation.ui.services.ServicesViewModel",
                "com.garnolio.icommunity.presentation.ui.authentication.set_profile_picture.SetProfilePictureViewModel",
                "com.garnolio.icommunity.presentation.ui.main.bottom_navigation.shop.ShopViewModel",
                "com.garnolio.icommunity.presentation.ui.splash.SplashViewModel");
        ViewModelClassNames.addAll(keyBuilder,
                "com.garnolio.icommunity.presentation.ui.tap2meet.tabs_view.Tap2MeetTabsViewModel",
                "com.garnolio.icommunity.presentation.ui.authentication.contact_us.technical_support.TechnicalSupportViewModel",
                "com.garnolio.icommunity.presentation.common.fragments.text_preview.TextPreviewViewModel",
                "com.garnolio.icommunity.presentation.ui.main.bottom_navigation.home.home_timeline.timeline.TimelineViewModel");
        ViewModelClassNames.addAll(keyBuilder,
                "com.garnolio.icommunity.presentation.ui.truck_permits.truck_permits_home.TruckPermitsHomeViewModel",
                "com.garnolio.icommunity.presentation.ui.authentication.unable_to_login.UnableToLoginViewModel",
                "com.garnolio.icommunity.presentation.common.activities.valu_Installments.user_verification.UserNumberVerificationViewModel",
                "com.garnolio.icommunity.presentation.ui.utilities.categories.UtilitiesCategoriesViewModel");
        ViewModelClassNames.addAll(keyBuilder,
                "com.garnolio.icommunity.presentation.ui.utilities.balance.UtilityBalanceViewModel",
                "com.garnolio.icommunity.presentation.ui.utilities.bills.UtilityBillsViewModel",
                "com.garnolio.icommunity.presentation.common.activities.valu_Installments.authentication_code.ValuAuthenticationCodeViewModel",
                "com.garnolio.icommunity.presentation.common.activities.valu_payment.ValuPaymentViewModel");
        ViewModelClassNames.addAll(keyBuilder,
                "com.garnolio.icommunity.presentation.ui.main.community.verifyCommunity.VerifyCommunityViewModel",
                "com.garnolio.icommunity.presentation.ui.main.bottom_navigation.home.view_likes.ViewLikesViewModel",
                "com.garnolio.icommunity.presentation.ui.violations.details.ViolationDetailsViewModel",
                "com.garnolio.icommunity.presentation.ui.violations.listing.ViolationsListingViewModel");
        // This single trailing add brings the total to 129.
        keyBuilder.add("com.garnolio.icommunity.presentation.ui.violations.ViolationsViewModel");
        // Dagger's SetBuilder.build() returns an unmodifiable set, so the keys cannot change once
        // they are passed on.
        Set keys = keyBuilder.build();
        // The factory gets only the two components, not the key set; the map pairs the keys with
        // it, and the factory's create method later adds a SavedStateHandle for each request.
        return new ViewModelFactories.ViewModelFactoryMap(keys, new ViewModelFactory(appComponent, singletonComponent));
    }
}
