/*
 * Builds the table that maps each view model's fully qualified class name to a provider that
 * constructs it with its dependencies. The constructor stores the app component and one
 * SavedStateHandle, and init creates 129 SwitchingProvider objects, each holding this factory and
 * an integer id from 0 to 128. viewModelFactories pairs every provider field with a class-name
 * string key. When a provider's get runs, it picks a branch by id / 100, and a switch on the id
 * fetches the needed objects from the component, reads the shared SavedStateHandle where the
 * constructor asks for one, and builds a new view model. The id in init, the field, the map key
 * and the switch case must all agree, or a key builds the wrong class.
 */
package app.di;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import auth.AuthRepository;
import bills.BillsRepository;
import brokerage.BrokerageRepository;
import community.CommunityRepository;
import communityinfo.CommunityInfoRepository;
import complaints.ComplaintsRepository;
import discover.DiscoverRepository;
import installments.InstallmentsRepository;
import maintenance.MaintenanceRepository;
import manager.AppManager;
import notifications.NotificationsRepository;
import paymentplan.PaymentPlanRepository;
import permits.TruckPermitsRepository;
import posts.PostsRepository;
import publicarea.PublicAreaRepository;
import requestdetails.RequestDetailsSettings;
import requests.RequestsRepository;
import reservations.ReservationsRepository;
import security.EncryptionModule;
import servicelist.ServicesSettings;
import services.ServicesRepository;
import settings.SettingsRepository;
import tap2meet.Tap2MeetRepository;
import user.UserRepository;
import utilities.UtilitiesRepository;
import violations.ViolationsRepository;

import com.garnolio.icommunity.manager.local.CommunitySettings;
import com.garnolio.icommunity.manager.local.DataStoreKeyValueStorage;
import com.garnolio.icommunity.manager.local.DeliveryScheduleManager;
import com.garnolio.icommunity.manager.local.EncryptionProvider;
import com.garnolio.icommunity.manager.local.FinancialBlockSettings;
import com.garnolio.icommunity.manager.local.LimitedProfileSettings;
import com.garnolio.icommunity.manager.local.PreferenceHelper;
import com.garnolio.icommunity.manager.local.ResourceProvider;
import com.garnolio.icommunity.manager.local.UserUtils;
import com.garnolio.icommunity.presentation.common.activities.accept_payment.AcceptPaymentViewModel;
import com.garnolio.icommunity.presentation.common.activities.image_preview.ImagePreviewViewModel;
import com.garnolio.icommunity.presentation.common.activities.pdf_preview.PdfPreviewViewModel;
import com.garnolio.icommunity.presentation.common.activities.valu_Installments.authentication_code.ValuAuthenticationCodeViewModel;
import com.garnolio.icommunity.presentation.common.activities.valu_Installments.installment_plans.InstallmentPlansViewModel;
import com.garnolio.icommunity.presentation.common.activities.valu_Installments.receipt.ReceiptViewModel;
import com.garnolio.icommunity.presentation.common.activities.valu_Installments.user_verification.UserNumberVerificationViewModel;
import com.garnolio.icommunity.presentation.common.activities.valu_payment.ValuPaymentViewModel;
import com.garnolio.icommunity.presentation.common.fragments.noon_payment.NoonPaymentViewModel;
import com.garnolio.icommunity.presentation.common.fragments.text_preview.TextPreviewViewModel;
import com.garnolio.icommunity.presentation.ui.authentication.AuthenticationViewModel;
import com.garnolio.icommunity.presentation.ui.authentication.account_setup.AccountSetupViewModel;
import com.garnolio.icommunity.presentation.ui.authentication.add_community_district.AddCommunityViewModel;
import com.garnolio.icommunity.presentation.ui.authentication.add_community_dorra.AddCommunityDorraViewModel;
import com.garnolio.icommunity.presentation.ui.authentication.add_community_emaar.AddCommunityEmaarViewModel;
import com.garnolio.icommunity.presentation.ui.authentication.add_family_member.AddFamilyMemberViewModel;
import com.garnolio.icommunity.presentation.ui.authentication.authentication_code.AuthenticationCodeViewModel;
import com.garnolio.icommunity.presentation.ui.authentication.auto_authentication_code.AutoAuthenticationCodeViewModel;
import com.garnolio.icommunity.presentation.ui.authentication.contact_us.ContactUsViewModel;
import com.garnolio.icommunity.presentation.ui.authentication.contact_us.provide_service.ProvideServiceViewModel;
import com.garnolio.icommunity.presentation.ui.authentication.contact_us.technical_support.TechnicalSupportViewModel;
import com.garnolio.icommunity.presentation.ui.authentication.forgot_email.ForgotEmailViewModel;
import com.garnolio.icommunity.presentation.ui.authentication.forgot_email_emaar.ForgotEmailEmaarViewModel;
import com.garnolio.icommunity.presentation.ui.authentication.forgot_password.ForgotPasswordViewModel;
import com.garnolio.icommunity.presentation.ui.authentication.login.LoginViewModel;
import com.garnolio.icommunity.presentation.ui.authentication.register_dorra_owner_id.RegisterOwnerIdViewModel;
import com.garnolio.icommunity.presentation.ui.authentication.register_dorra_owner_info.RegisterOwnerInfoViewModel;
import com.garnolio.icommunity.presentation.ui.authentication.register_for_invited_users.RegisterForInvitedUserViewModel;
import com.garnolio.icommunity.presentation.ui.authentication.register_type.RegisterTypeViewModel;
import com.garnolio.icommunity.presentation.ui.authentication.set_profile_picture.SetProfilePictureViewModel;
import com.garnolio.icommunity.presentation.ui.authentication.unable_to_login.UnableToLoginViewModel;
import com.garnolio.icommunity.presentation.ui.beach_conditions.details.BeachDetailsViewModel;
import com.garnolio.icommunity.presentation.ui.beach_conditions.listing.BeachConditionsViewModel;
import com.garnolio.icommunity.presentation.ui.beach_pass.create_pass.CreateValtaToViewModel;
import com.garnolio.icommunity.presentation.ui.beach_pass.listing.BeachPassesViewModel;
import com.garnolio.icommunity.presentation.ui.beach_pass.qr.QrViewModel;
import com.garnolio.icommunity.presentation.ui.bills.details.BillDetailsViewModel;
import com.garnolio.icommunity.presentation.ui.bills.listing.BillsListingViewModel;
import com.garnolio.icommunity.presentation.ui.brokerage.choose_plan_type.ChoosePlanTypeViewModel;
import com.garnolio.icommunity.presentation.ui.brokerage.contact_details.ContactDetailsViewModel;
import com.garnolio.icommunity.presentation.ui.brokerage.listing_types_details.assisted_listing.AssistedListingViewModel;
import com.garnolio.icommunity.presentation.ui.brokerage.listing_types_details.manual_listing.ManualListingViewModel;
import com.garnolio.icommunity.presentation.ui.brokerage.listing_types_details.serviced_listing.ServicedListingViewModel;
import com.garnolio.icommunity.presentation.ui.brokerage.onboarding.OnBoardingViewModel;
import com.garnolio.icommunity.presentation.ui.brokerage.open_requests.OpenRequestsViewModel;
import com.garnolio.icommunity.presentation.ui.brokerage.plan_types.PlanTypesViewModel;
import com.garnolio.icommunity.presentation.ui.community_info.community_info.CommunityInfoViewModel;
import com.garnolio.icommunity.presentation.ui.complaints.ComplaintsViewModel;
import com.garnolio.icommunity.presentation.ui.discover.DiscoverViewModel;
import com.garnolio.icommunity.presentation.ui.discover.details.BusinessListingDetailsViewModel;
import com.garnolio.icommunity.presentation.ui.discover.emaar_listing.EmaarBusinessListingViewModel;
import com.garnolio.icommunity.presentation.ui.discover.favourite.BusinessListingFavouriteViewModel;
import com.garnolio.icommunity.presentation.ui.discover.listing.BusinessListingViewModel;
import com.garnolio.icommunity.presentation.ui.discover.search.EmaarDiscoverSearchViewModel;
import com.garnolio.icommunity.presentation.ui.gate_notification.create_notification.CreateGateNotificationViewModel;
import com.garnolio.icommunity.presentation.ui.gate_notification.listing.GateNotificationsViewModel;
import com.garnolio.icommunity.presentation.ui.gate_pass.create_pass.CreateGatePassViewModel;
import com.garnolio.icommunity.presentation.ui.gate_pass.listing.GatePassesViewModel;
import com.garnolio.icommunity.presentation.ui.help_center.HelpCenterViewModel;
import com.garnolio.icommunity.presentation.ui.identity_badge.IdentityBadgeViewModel;
import com.garnolio.icommunity.presentation.ui.main.MainViewModel;
import com.garnolio.icommunity.presentation.ui.main.bottom_navigation.discover.emaar.EmaarDiscoverViewModel;
import com.garnolio.icommunity.presentation.ui.main.bottom_navigation.home.events.event_details.EventDetailsViewModel;
import com.garnolio.icommunity.presentation.ui.main.bottom_navigation.home.events.event_list.EventsViewModel;
import com.garnolio.icommunity.presentation.ui.main.bottom_navigation.home.home_timeline.emaar.EmaarHomeViewModel;
import com.garnolio.icommunity.presentation.ui.main.bottom_navigation.home.home_timeline.lyve.HomeViewModel;
import com.garnolio.icommunity.presentation.ui.main.bottom_navigation.home.home_timeline.timeline.TimelineViewModel;
import com.garnolio.icommunity.presentation.ui.main.bottom_navigation.home.post_create.PostCreateViewModel;
import com.garnolio.icommunity.presentation.ui.main.bottom_navigation.home.post_details.PostDetailsViewModel;
import com.garnolio.icommunity.presentation.ui.main.bottom_navigation.home.view_likes.ViewLikesViewModel;
import com.garnolio.icommunity.presentation.ui.main.bottom_navigation.services.ServicesViewModel;
import com.garnolio.icommunity.presentation.ui.main.bottom_navigation.shop.ShopViewModel;
import com.garnolio.icommunity.presentation.ui.main.community.communitySwitch.CommunitySwitchViewModel;
import com.garnolio.icommunity.presentation.ui.main.community.verifyCommunity.VerifyCommunityViewModel;
import com.garnolio.icommunity.presentation.ui.main.drawer.maintenance.MaintenanceViewModel;
import com.garnolio.icommunity.presentation.ui.main.option_menu.notifications.NotificationsViewModel;
import com.garnolio.icommunity.presentation.ui.manage_properties.add_unit.AddUnitViewModel;
import com.garnolio.icommunity.presentation.ui.manage_properties.listing.ManagePropertiesViewModel;
import com.garnolio.icommunity.presentation.ui.manage_users.bottom_sheet.ManageUserBottomSheetViewModel;
import com.garnolio.icommunity.presentation.ui.manage_users.delegates.DelegateViewModel;
import com.garnolio.icommunity.presentation.ui.manage_users.invite_household_member.InviteHouseholdMemberViewModel;
import com.garnolio.icommunity.presentation.ui.manage_users.invite_tenant.InviteTenantViewModel;
import com.garnolio.icommunity.presentation.ui.manage_users.listing.ManageUsersViewModel;
import com.garnolio.icommunity.presentation.ui.payment_plan.dorra_payment_plan.DorraPaymentPlanViewModel;
import com.garnolio.icommunity.presentation.ui.payment_plan.maintenance_payment_plan.MaintenancePaymentPlanViewModel;
import com.garnolio.icommunity.presentation.ui.payment_plan.marakez_payment_plan.MarakezPaymentPlanViewModel;
import com.garnolio.icommunity.presentation.ui.payment_plan.my_payment_plan.MyPaymentPlanViewModel;
import com.garnolio.icommunity.presentation.ui.payment_plan.property_payment_plan.PropertyPaymentPlanViewModel;
import com.garnolio.icommunity.presentation.ui.profile.change_language.ChangeLanguageViewModel;
import com.garnolio.icommunity.presentation.ui.profile.change_password.ChangePasswordViewModel;
import com.garnolio.icommunity.presentation.ui.profile.personal_information.PersonalInformationViewModel;
import com.garnolio.icommunity.presentation.ui.profile.profile_view.ProfileViewModel;
import com.garnolio.icommunity.presentation.ui.public_area.PublicAreaViewModel;
import com.garnolio.icommunity.presentation.ui.public_area_emaar.home.PublicAreaHomeViewModel;
import com.garnolio.icommunity.presentation.ui.public_area_emaar.latest_launches.LatestLaunchesViewModel;
import com.garnolio.icommunity.presentation.ui.public_area_emaar.projects.ProjectsViewModel;
import com.garnolio.icommunity.presentation.ui.requests_and_permissions.RequestsViewModel;
import com.garnolio.icommunity.presentation.ui.requests_and_permissions.request_details.RequestsViewDetailsModel;
import com.garnolio.icommunity.presentation.ui.requests_and_permissions.tabs_view.RequestsAndPermissionsViewModel;
import com.garnolio.icommunity.presentation.ui.reservations.courts_details.CourtDetailsViewModel;
import com.garnolio.icommunity.presentation.ui.reservations.info_details.InfoDetailsViewModel;
import com.garnolio.icommunity.presentation.ui.reservations.reservation_home.ReservationHomeViewModel;
import com.garnolio.icommunity.presentation.ui.reservations.schedule_details.ReservationViewModel;
import com.garnolio.icommunity.presentation.ui.splash.SplashViewModel;
import com.garnolio.icommunity.presentation.ui.tap2meet.confirmation.ConfirmationViewModel;
import com.garnolio.icommunity.presentation.ui.tap2meet.queuingnumber.QueuingNumberViewModel;
import com.garnolio.icommunity.presentation.ui.tap2meet.tabs_view.Tap2MeetTabsViewModel;
import com.garnolio.icommunity.presentation.ui.truck_permits.create_permit.CreatePermitViewModel;
import com.garnolio.icommunity.presentation.ui.truck_permits.permit_details.PermitDetailsViewModel;
import com.garnolio.icommunity.presentation.ui.truck_permits.truck_permits_home.TruckPermitsHomeViewModel;
import com.garnolio.icommunity.presentation.ui.utilities.balance.UtilityBalanceViewModel;
import com.garnolio.icommunity.presentation.ui.utilities.bills.UtilityBillsViewModel;
import com.garnolio.icommunity.presentation.ui.utilities.categories.UtilitiesCategoriesViewModel;
import com.garnolio.icommunity.presentation.ui.violations.ViolationsViewModel;
import com.garnolio.icommunity.presentation.ui.violations.details.ViolationDetailsViewModel;
import com.garnolio.icommunity.presentation.ui.violations.emaar_details.EmaarViolationDetailsViewModel;
import com.garnolio.icommunity.presentation.ui.violations.emaar_listings.EmaarViolationsListingViewModel;
import com.garnolio.icommunity.presentation.ui.violations.listing.ViolationsListingViewModel;
import com.garnolio.icommunity.repository.profile.ProfileRepository;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.MapBuilder;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * One instance serves one SavedStateHandle, so every view model built through one instance's
 * providers receives that same handle object. The class overrides viewModelFactories from
 * ViewModelFactoriesBase, and the SwitchingProvider nested at the end does the actual
 * construction. No view model is built when this object is created; construction happens only when
 * a provider from the returned map is asked for its value.
 */
public final class ViewModelFactoryMap extends ViewModelFactoriesBase {
    /**
     * Source of nearly every dependency. init hands this same reference to every
     * SwitchingProvider, and the two settings helpers below read their preference helper through
     * it as well, so all cases draw from one component.
     */
    public final AppComponent component;
    /**
     * The single handle given to each view model whose constructor takes one. Ids below 100 read
     * it through getSavedStateHandle and ids 100 and up read the field directly; it is final and
     * set once in the constructor, so both paths yield the same object.
     */
    public final SavedStateHandle stateHandle;
    /**
     * One field per registered view model, declared in the same order as the ids init assigns
     * (this field gets 0, the last gets 128) and as the puts in viewModelFactories. The fields are
     * raw SwitchingProvider types; what a field builds is decided only by the id it receives in
     * init, not by its name.
     */
    public SwitchingProvider acceptPaymentViewModelProvider;
    public SwitchingProvider accountSetupViewModelProvider;
    public SwitchingProvider addCommunityDorraViewModelProvider;
    public SwitchingProvider addCommunityEmaarViewModelProvider;
    /**
     * Gets id 4, the manage_properties class that shares its simple name with the id-3 class; only
     * the map key's package part tells the two apart, and a key pointing at the wrong one of these
     * fields would silently build the other screen's class.
     */
    public SwitchingProvider managePropertiesAddCommunityEmaarViewModelProvider;
    public SwitchingProvider addCommunityViewModelProvider;
    /**
     * Ids 5, 6 and 7 all build classes named AddCommunityViewModel from three different packages
     * (add_community_district, contact_us.add_community, manage_properties.add_community); the
     * field name prefix is the only local hint of which is which.
     */
    public SwitchingProvider contactUsAddCommunityViewModelProvider;
    public SwitchingProvider managePropertiesAddCommunityViewModelProvider;
    public SwitchingProvider addFamilyMemberViewModelProvider;
    public SwitchingProvider addUnitViewModelProvider;
    /**
     * Id 10, the profile add_unit class; the id-9 field above builds the manage_properties class
     * with the same simple name, and only the id-10 one takes the SavedStateHandle.
     */
    public SwitchingProvider profileAddUnitViewModelProvider;
    public SwitchingProvider assistedListingViewModelProvider;
    public SwitchingProvider authenticationCodeViewModelProvider;
    public SwitchingProvider authenticationViewModelProvider;
    public SwitchingProvider autoAuthenticationCodeViewModelProvider;
    public SwitchingProvider beachConditionsViewModelProvider;
    public SwitchingProvider beachDetailsViewModelProvider;
    public SwitchingProvider beachPassesViewModelProvider;
    public SwitchingProvider billDetailsViewModelProvider;
    public SwitchingProvider billsListingViewModelProvider;
    public SwitchingProvider businessListingDetailsViewModelProvider;
    public SwitchingProvider businessListingFavouriteViewModelProvider;
    public SwitchingProvider businessListingViewModelProvider;
    public SwitchingProvider changeLanguageViewModelProvider;
    public SwitchingProvider changePasswordViewModelProvider;
    public SwitchingProvider choosePlanTypeViewModelProvider;
    public SwitchingProvider communityInfoViewModelProvider;
    public SwitchingProvider communitySwitchViewModelProvider;
    public SwitchingProvider complaintsViewModelProvider;
    public SwitchingProvider confirmationViewModelProvider;
    public SwitchingProvider contactDetailsViewModelProvider;
    public SwitchingProvider contactUsViewModelProvider;
    public SwitchingProvider courtDetailsViewModelProvider;
    public SwitchingProvider createValtaToViewModelProvider;
    public SwitchingProvider createGateNotificationViewModelProvider;
    public SwitchingProvider createGatePassViewModelProvider;
    public SwitchingProvider createPermitViewModelProvider;
    public SwitchingProvider delegateViewModelProvider;
    public SwitchingProvider discoverViewModelProvider;
    /**
     * Id 39, the bottom_navigation DiscoverViewModel; the id-38 field above builds the discover
     * package class of the same simple name, whose constructor takes only resources and the
     * handle.
     */
    public SwitchingProvider bottomNavigationDiscoverViewModelProvider;
    public SwitchingProvider dorraPaymentPlanViewModelProvider;
    public SwitchingProvider emaarBusinessListingViewModelProvider;
    public SwitchingProvider emaarDiscoverSearchViewModelProvider;
    public SwitchingProvider emaarDiscoverViewModelProvider;
    public SwitchingProvider emaarHomeViewModelProvider;
    public SwitchingProvider emaarViolationDetailsViewModelProvider;
    public SwitchingProvider emaarViolationsListingViewModelProvider;
    public SwitchingProvider eventDetailsViewModelProvider;
    public SwitchingProvider eventsViewModelProvider;
    public SwitchingProvider forgotEmailEmaarViewModelProvider;
    public SwitchingProvider forgotEmailViewModelProvider;
    public SwitchingProvider forgotPasswordViewModelProvider;
    public SwitchingProvider gateNotificationsViewModelProvider;
    public SwitchingProvider gatePassesViewModelProvider;
    public SwitchingProvider helpCenterViewModelProvider;
    public SwitchingProvider homeViewModelProvider;
    public SwitchingProvider identityBadgeViewModelProvider;
    public SwitchingProvider imagePreviewViewModelProvider;
    /**
     * Id 58, the fragments ImagePreviewViewModel; the id-57 field builds the activities class of
     * the same name, and both cases pass identical argument lists.
     */
    public SwitchingProvider fragmentImagePreviewViewModelProvider;
    public SwitchingProvider infoDetailsViewModelProvider;
    public SwitchingProvider installmentPlansViewModelProvider;
    public SwitchingProvider inviteHouseholdMemberViewModelProvider;
    public SwitchingProvider inviteTenantViewModelProvider;
    public SwitchingProvider latestLaunchesViewModelProvider;
    public SwitchingProvider loginViewModelProvider;
    public SwitchingProvider mainViewModelProvider;
    public SwitchingProvider maintenancePaymentPlanViewModelProvider;
    public SwitchingProvider maintenanceViewModelProvider;
    public SwitchingProvider managePropertiesViewModelProvider;
    /**
     * Id 69, the profile ManagePropertiesViewModel, which takes the SavedStateHandle; the id-68
     * manage_properties class does not.
     */
    public SwitchingProvider profileManagePropertiesViewModelProvider;
    public SwitchingProvider manageUserBottomSheetViewModelProvider;
    public SwitchingProvider manageUsersViewModelProvider;
    public SwitchingProvider manualListingViewModelProvider;
    public SwitchingProvider marakezPaymentPlanViewModelProvider;
    public SwitchingProvider myPaymentPlanViewModelProvider;
    public SwitchingProvider noonPaymentViewModelProvider;
    public SwitchingProvider notificationsViewModelProvider;
    public SwitchingProvider onBoardingViewModelProvider;
    public SwitchingProvider openRequestsViewModelProvider;
    public SwitchingProvider pdfPreviewViewModelProvider;
    public SwitchingProvider permitDetailsViewModelProvider;
    public SwitchingProvider personalInformationViewModelProvider;
    public SwitchingProvider planTypesViewModelProvider;
    public SwitchingProvider postCreateViewModelProvider;
    public SwitchingProvider postDetailsViewModelProvider;
    public SwitchingProvider profileViewModelProvider;
    public SwitchingProvider projectsViewModelProvider;
    public SwitchingProvider propertyPaymentPlanViewModelProvider;
    public SwitchingProvider provideServiceViewModelProvider;
    public SwitchingProvider publicAreaHomeViewModelProvider;
    public SwitchingProvider publicAreaViewModelProvider;
    public SwitchingProvider qrViewModelProvider;
    /**
     * Id 92, the gate_pass QrViewModel; the id-91 field builds the beach_pass class of the same
     * simple name, with a different constructor order and no CommunitySettings.
     */
    public SwitchingProvider gatePassQrViewModelProvider;
    public SwitchingProvider queuingNumberViewModelProvider;
    public SwitchingProvider receiptViewModelProvider;
    public SwitchingProvider registerForInvitedUserViewModelProvider;
    public SwitchingProvider registerOwnerIdViewModelProvider;
    /**
     * Ids 97, 98 and 99 are three RegisterOwnerInfoViewModel classes from three authentication
     * subpackages; the id-96 field just above shares its five-argument list with id 97.
     */
    public SwitchingProvider registerDorraOwnerInfoViewModelProvider;
    public SwitchingProvider registerEmaarOwnerInfoViewModelProvider;
    public SwitchingProvider registerOwnerInfoViewModelProvider;
    public SwitchingProvider registerTypeViewModelProvider;
    public SwitchingProvider requestsAndPermissionsViewModelProvider;
    public SwitchingProvider requestsViewDetailsModelProvider;
    public SwitchingProvider requestsViewModelProvider;
    public SwitchingProvider reservationHomeViewModelProvider;
    public SwitchingProvider reservationViewModelProvider;
    public SwitchingProvider servicedListingViewModelProvider;
    /**
     * Id 107 is the bottom_navigation ServicesViewModel and id 108 below is the services package
     * class of the same simple name; they take different dependencies, so swapping their ids in
     * init would hand a constructor the wrong arguments at compile time only if the cases were
     * also swapped.
     */
    public SwitchingProvider bottomNavigationServicesViewModelProvider;
    public SwitchingProvider servicesViewModelProvider;
    public SwitchingProvider setProfilePictureViewModelProvider;
    public SwitchingProvider shopViewModelProvider;
    public SwitchingProvider splashViewModelProvider;
    public SwitchingProvider tap2MeetTabsViewModelProvider;
    public SwitchingProvider technicalSupportViewModelProvider;
    public SwitchingProvider textPreviewViewModelProvider;
    public SwitchingProvider timelineViewModelProvider;
    public SwitchingProvider truckPermitsHomeViewModelProvider;
    public SwitchingProvider unableToLoginViewModelProvider;
    public SwitchingProvider userNumberVerificationViewModelProvider;
    public SwitchingProvider utilitiesCategoriesViewModelProvider;
    public SwitchingProvider utilityBalanceViewModelProvider;
    public SwitchingProvider utilityBillsViewModelProvider;
    public SwitchingProvider valuAuthenticationCodeViewModelProvider;
    public SwitchingProvider valuPaymentViewModelProvider;
    public SwitchingProvider verifyCommunityViewModelProvider;
    public SwitchingProvider viewLikesViewModelProvider;
    public SwitchingProvider violationDetailsViewModelProvider;
    public SwitchingProvider violationsListingViewModelProvider;
    public SwitchingProvider violationsViewModelProvider;

    /**
     * The third parameter is the SavedStateHandle, stored as stateHandle; singletonComponent is
     * only handed on to init.
     */
    public ViewModelFactoryMap(AppComponent component, SingletonComponent singletonComponent,
            SavedStateHandle owner) {
        // Both final fields are assigned before init passes this object to the providers, so
        // nothing reached through a provider can observe either field unset.
        this.component = component;
        this.stateHandle = owner;
        // Creates all 129 providers up front. They are cheap holders of an id and two references;
        // no dependency is fetched and no view model is built until a provider's get is called.
        init(component, singletonComponent);
    }

    /**
     * Every provider receives the same component, this factory and its own id. The id alone
     * selects the switch case, so changing a number here makes that field build a different view
     * model; reusing a number gives two keys the same class, and skipping one leaves a case that
     * no key reaches.
     */
    private void init(AppComponent component, SingletonComponent singletonComponent) {
        // Ids start at 0 and rise by one with no gaps up to 128, which is why the map's expected
        // size is 129 and why the first 100 land in createViewModel.
        this.acceptPaymentViewModelProvider = new SwitchingProvider(component,this,0);
        this.accountSetupViewModelProvider = new SwitchingProvider(component,this,1);
        this.addCommunityDorraViewModelProvider = new SwitchingProvider(component,this,2);
        this.addCommunityEmaarViewModelProvider = new SwitchingProvider(component,this,3);
        this.managePropertiesAddCommunityEmaarViewModelProvider = new SwitchingProvider(component,this,4);
        this.addCommunityViewModelProvider = new SwitchingProvider(component,this,5);
        this.contactUsAddCommunityViewModelProvider = new SwitchingProvider(component,this,6);
        this.managePropertiesAddCommunityViewModelProvider = new SwitchingProvider(component,this,7);
        this.addFamilyMemberViewModelProvider = new SwitchingProvider(component,this,8);
        this.addUnitViewModelProvider = new SwitchingProvider(component,this,9);
        this.profileAddUnitViewModelProvider = new SwitchingProvider(component,this,10);
        this.assistedListingViewModelProvider = new SwitchingProvider(component,this,11);
        this.authenticationCodeViewModelProvider = new SwitchingProvider(component,this,12);
        this.authenticationViewModelProvider = new SwitchingProvider(component,this,13);
        this.autoAuthenticationCodeViewModelProvider = new SwitchingProvider(component,this,14);
        this.beachConditionsViewModelProvider = new SwitchingProvider(component,this,15);
        this.beachDetailsViewModelProvider = new SwitchingProvider(component,this,16);
        this.beachPassesViewModelProvider = new SwitchingProvider(component,this,17);
        this.billDetailsViewModelProvider = new SwitchingProvider(component,this,18);
        this.billsListingViewModelProvider = new SwitchingProvider(component,this,19);
        this.businessListingDetailsViewModelProvider = new SwitchingProvider(component,this,20);
        this.businessListingFavouriteViewModelProvider = new SwitchingProvider(component,this,21);
        this.businessListingViewModelProvider = new SwitchingProvider(component,this,22);
        this.changeLanguageViewModelProvider = new SwitchingProvider(component,this,23);
        this.changePasswordViewModelProvider = new SwitchingProvider(component,this,24);
        this.choosePlanTypeViewModelProvider = new SwitchingProvider(component,this,25);
        this.communityInfoViewModelProvider = new SwitchingProvider(component,this,26);
        this.communitySwitchViewModelProvider = new SwitchingProvider(component,this,27);
        this.complaintsViewModelProvider = new SwitchingProvider(component,this,28);
        this.confirmationViewModelProvider = new SwitchingProvider(component,this,29);
        this.contactDetailsViewModelProvider = new SwitchingProvider(component,this,30);
        this.contactUsViewModelProvider = new SwitchingProvider(component,this,31);
        this.courtDetailsViewModelProvider = new SwitchingProvider(component,this,32);
        this.createValtaToViewModelProvider = new SwitchingProvider(component,this,33);
        this.createGateNotificationViewModelProvider = new SwitchingProvider(component,this,34);
        this.createGatePassViewModelProvider = new SwitchingProvider(component,this,35);
        this.createPermitViewModelProvider = new SwitchingProvider(component,this,36);
        this.delegateViewModelProvider = new SwitchingProvider(component,this,37);
        this.discoverViewModelProvider = new SwitchingProvider(component,this,38);
        this.bottomNavigationDiscoverViewModelProvider = new SwitchingProvider(component,this,39);
        this.dorraPaymentPlanViewModelProvider = new SwitchingProvider(component,this,40);
        this.emaarBusinessListingViewModelProvider = new SwitchingProvider(component,this,41);
        this.emaarDiscoverSearchViewModelProvider = new SwitchingProvider(component,this,42);
        this.emaarDiscoverViewModelProvider = new SwitchingProvider(component,this,43);
        this.emaarHomeViewModelProvider = new SwitchingProvider(component,this,44);
        this.emaarViolationDetailsViewModelProvider = new SwitchingProvider(component,this,45);
        this.emaarViolationsListingViewModelProvider = new SwitchingProvider(component,this,46);
        this.eventDetailsViewModelProvider = new SwitchingProvider(component,this,47);
        this.eventsViewModelProvider = new SwitchingProvider(component,this,48);
        this.forgotEmailEmaarViewModelProvider = new SwitchingProvider(component,this,49);
        this.forgotEmailViewModelProvider = new SwitchingProvider(component,this,50);
        this.forgotPasswordViewModelProvider = new SwitchingProvider(component,this,51);
        this.gateNotificationsViewModelProvider = new SwitchingProvider(component,this,52);
        this.gatePassesViewModelProvider = new SwitchingProvider(component,this,53);
        this.helpCenterViewModelProvider = new SwitchingProvider(component,this,54);
        this.homeViewModelProvider = new SwitchingProvider(component,this,55);
        this.identityBadgeViewModelProvider = new SwitchingProvider(component,this,56);
        this.imagePreviewViewModelProvider = new SwitchingProvider(component,this,57);
        this.fragmentImagePreviewViewModelProvider = new SwitchingProvider(component,this,58);
        this.infoDetailsViewModelProvider = new SwitchingProvider(component,this,59);
        this.installmentPlansViewModelProvider = new SwitchingProvider(component,this,60);
        this.inviteHouseholdMemberViewModelProvider = new SwitchingProvider(component,this,61);
        this.inviteTenantViewModelProvider = new SwitchingProvider(component,this,62);
        this.latestLaunchesViewModelProvider = new SwitchingProvider(component,this,63);
        this.loginViewModelProvider = new SwitchingProvider(component,this,64);
        this.mainViewModelProvider = new SwitchingProvider(component,this,65);
        this.maintenancePaymentPlanViewModelProvider = new SwitchingProvider(component,this,66);
        this.maintenanceViewModelProvider = new SwitchingProvider(component,this,67);
        this.managePropertiesViewModelProvider = new SwitchingProvider(component,this,68);
        this.profileManagePropertiesViewModelProvider = new SwitchingProvider(component,this,69);
        this.manageUserBottomSheetViewModelProvider = new SwitchingProvider(component,this,70);
        this.manageUsersViewModelProvider = new SwitchingProvider(component,this,71);
        this.manualListingViewModelProvider = new SwitchingProvider(component,this,72);
        this.marakezPaymentPlanViewModelProvider = new SwitchingProvider(component,this,73);
        this.myPaymentPlanViewModelProvider = new SwitchingProvider(component,this,74);
        this.noonPaymentViewModelProvider = new SwitchingProvider(component,this,75);
        this.notificationsViewModelProvider = new SwitchingProvider(component,this,76);
        this.onBoardingViewModelProvider = new SwitchingProvider(component,this,77);
        this.openRequestsViewModelProvider = new SwitchingProvider(component,this,78);
        this.pdfPreviewViewModelProvider = new SwitchingProvider(component,this,79);
        this.permitDetailsViewModelProvider = new SwitchingProvider(component,this,80);
        this.personalInformationViewModelProvider = new SwitchingProvider(component,this,81);
        this.planTypesViewModelProvider = new SwitchingProvider(component,this,82);
        this.postCreateViewModelProvider = new SwitchingProvider(component,this,83);
        this.postDetailsViewModelProvider = new SwitchingProvider(component,this,84);
        this.profileViewModelProvider = new SwitchingProvider(component,this,85);
        this.projectsViewModelProvider = new SwitchingProvider(component,this,86);
        this.propertyPaymentPlanViewModelProvider = new SwitchingProvider(component,this,87);
        this.provideServiceViewModelProvider = new SwitchingProvider(component,this,88);
        this.publicAreaHomeViewModelProvider = new SwitchingProvider(component,this,89);
        this.publicAreaViewModelProvider = new SwitchingProvider(component,this,90);
        this.qrViewModelProvider = new SwitchingProvider(component,this,91);
        this.gatePassQrViewModelProvider = new SwitchingProvider(component,this,92);
        this.queuingNumberViewModelProvider = new SwitchingProvider(component,this,93);
        this.receiptViewModelProvider = new SwitchingProvider(component,this,94);
        this.registerForInvitedUserViewModelProvider = new SwitchingProvider(component,this,95);
        this.registerOwnerIdViewModelProvider = new SwitchingProvider(component,this,96);
        // Ids 97, 98 and 99 go to three classes sharing a simple name; case 97 uses the imported
        // class, and cases 98 and 99 spell out their packages in full.
        this.registerDorraOwnerInfoViewModelProvider = new SwitchingProvider(component,this,97);
        this.registerEmaarOwnerInfoViewModelProvider = new SwitchingProvider(component,this,98);
        this.registerOwnerInfoViewModelProvider = new SwitchingProvider(component,this,99);
        // First id routed to createViewModelFrom100, because 100 / 100 = 1 in get's branch
        // selection.
        this.registerTypeViewModelProvider = new SwitchingProvider(component,this,100);
        this.requestsAndPermissionsViewModelProvider = new SwitchingProvider(component,this,101);
        this.requestsViewDetailsModelProvider = new SwitchingProvider(component,this,102);
        this.requestsViewModelProvider = new SwitchingProvider(component,this,103);
        this.reservationHomeViewModelProvider = new SwitchingProvider(component,this,104);
        this.reservationViewModelProvider = new SwitchingProvider(component,this,105);
        this.servicedListingViewModelProvider = new SwitchingProvider(component,this,106);
        this.bottomNavigationServicesViewModelProvider = new SwitchingProvider(component,this,107);
        this.servicesViewModelProvider = new SwitchingProvider(component,this,108);
        this.setProfilePictureViewModelProvider = new SwitchingProvider(component,this,109);
        this.shopViewModelProvider = new SwitchingProvider(component,this,110);
        this.splashViewModelProvider = new SwitchingProvider(component,this,111);
        this.tap2MeetTabsViewModelProvider = new SwitchingProvider(component,this,112);
        this.technicalSupportViewModelProvider = new SwitchingProvider(component,this,113);
        this.textPreviewViewModelProvider = new SwitchingProvider(component,this,114);
        this.timelineViewModelProvider = new SwitchingProvider(component,this,115);
        this.truckPermitsHomeViewModelProvider = new SwitchingProvider(component,this,116);
        this.unableToLoginViewModelProvider = new SwitchingProvider(component,this,117);
        this.userNumberVerificationViewModelProvider = new SwitchingProvider(component,this,118);
        this.utilitiesCategoriesViewModelProvider = new SwitchingProvider(component,this,119);
        this.utilityBalanceViewModelProvider = new SwitchingProvider(component,this,120);
        this.utilityBillsViewModelProvider = new SwitchingProvider(component,this,121);
        this.valuAuthenticationCodeViewModelProvider = new SwitchingProvider(component,this,122);
        this.valuPaymentViewModelProvider = new SwitchingProvider(component,this,123);
        this.verifyCommunityViewModelProvider = new SwitchingProvider(component,this,124);
        this.viewLikesViewModelProvider = new SwitchingProvider(component,this,125);
        this.violationDetailsViewModelProvider = new SwitchingProvider(component,this,126);
        this.violationsListingViewModelProvider = new SwitchingProvider(component,this,127);
        // Highest id in use. A new view model would take 129 and needs a field, a line here, a
        // matching put with its exact class-name string, a case in createViewModelFrom100, and the
        // expected size passed to newMapBuilder raised to match.
        this.violationsViewModelProvider = new SwitchingProvider(component,this,128);

    }

    /**
     * Static accessor used by the cases below 100; it returns the field as stored, so a view model
     * receives null here only if the constructor was given null.
     */
    public static SavedStateHandle getSavedStateHandle(ViewModelFactoryMap factory) {
        return factory.stateHandle;
    }

    /**
     * Builds a new FinancialBlockSettings on every call around the component's preference helper;
     * nothing holds it, so ids 28 and 33, for example, each get their own wrapper even when built
     * from the same map. It serves ids 28, 33, 34, 35, 36, 60, 76, 80, 94, 101, 104, 107, 116 and
     * 118.
     */
    public static FinancialBlockSettings provideFinancialBlockSettings(ViewModelFactoryMap factory) {
        return new FinancialBlockSettings(factory.component.preferenceHelperProvider.get());
    }

    /**
     * Same pattern as provideFinancialBlockSettings: a new LimitedProfileSettings per call,
     * wrapping whatever the component's preference helper provider returns. Only ids 44, 55, 65
     * and 115 call it.
     */
    public static LimitedProfileSettings provideLimitedProfileSettings(ViewModelFactoryMap factory) {
        return new LimitedProfileSettings(factory.component.preferenceHelperProvider.get());
    }

    /**
     * Builds a new map on every call. Keys are plain class-name strings, so the compiler does not
     * check them: moving or renaming a view model class without changing its string here leaves a
     * key that matches no lookup, and the class then has no provider in this map.
     */
    @Override
    public final Map<String, Provider<ViewModel>> viewModelFactories() {
        // The expected size equals the 129 puts that follow, one per provider field.
        MapBuilder<String, Provider<ViewModel>> mapBuilder = MapBuilder.newMapBuilder(129);
        // Puts follow id order, the first holding id 0 and the last id 128. Worked example: a
        // lookup with the profile add_unit AddUnitViewModel key returns
        // profileAddUnitViewModelProvider, init gave it id 10, get computes 10 / 100 = 0, and case
        // 10 builds that class with the shared SavedStateHandle.
        mapBuilder.put("com.garnolio.icommunity.presentation.common.activities.accept_payment.AcceptPaymentViewModel", acceptPaymentViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.authentication.account_setup.AccountSetupViewModel", accountSetupViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.authentication.add_community_dorra.AddCommunityDorraViewModel", addCommunityDorraViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.authentication.add_community_emaar.AddCommunityEmaarViewModel", addCommunityEmaarViewModelProvider);
        // Same simple name as the key above; the manage_properties package in the string routes
        // this key to id 4 instead of id 3.
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.manage_properties.add_community_emaar.AddCommunityEmaarViewModel", managePropertiesAddCommunityEmaarViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.authentication.add_community_district.AddCommunityViewModel", addCommunityViewModelProvider);
        // This key and the next share the simple name AddCommunityViewModel with the key above;
        // the contact_us.add_community and manage_properties.add_community packages route them to
        // ids 6 and 7.
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.authentication.contact_us.add_community.AddCommunityViewModel", contactUsAddCommunityViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.manage_properties.add_community.AddCommunityViewModel", managePropertiesAddCommunityViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.authentication.add_family_member.AddFamilyMemberViewModel", addFamilyMemberViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.manage_properties.add_unit.AddUnitViewModel", addUnitViewModelProvider);
        // The profile add_unit key, routed to id 10; the key above with the same simple name goes
        // to id 9.
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.profile.add_unit.AddUnitViewModel", profileAddUnitViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.brokerage.listing_types_details.assisted_listing.AssistedListingViewModel", assistedListingViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.authentication.authentication_code.AuthenticationCodeViewModel", authenticationCodeViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.authentication.AuthenticationViewModel", authenticationViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.authentication.auto_authentication_code.AutoAuthenticationCodeViewModel", autoAuthenticationCodeViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.beach_conditions.listing.BeachConditionsViewModel", beachConditionsViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.beach_conditions.details.BeachDetailsViewModel", beachDetailsViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.beach_pass.listing.BeachPassesViewModel", beachPassesViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.bills.details.BillDetailsViewModel", billDetailsViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.bills.listing.BillsListingViewModel", billsListingViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.discover.details.BusinessListingDetailsViewModel", businessListingDetailsViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.discover.favourite.BusinessListingFavouriteViewModel", businessListingFavouriteViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.discover.listing.BusinessListingViewModel", businessListingViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.profile.change_language.ChangeLanguageViewModel", changeLanguageViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.profile.change_password.ChangePasswordViewModel", changePasswordViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.brokerage.choose_plan_type.ChoosePlanTypeViewModel", choosePlanTypeViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.community_info.community_info.CommunityInfoViewModel", communityInfoViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.main.community.communitySwitch.CommunitySwitchViewModel", communitySwitchViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.complaints.ComplaintsViewModel", complaintsViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.tap2meet.confirmation.ConfirmationViewModel", confirmationViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.brokerage.contact_details.ContactDetailsViewModel", contactDetailsViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.authentication.contact_us.ContactUsViewModel", contactUsViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.reservations.courts_details.CourtDetailsViewModel", courtDetailsViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.beach_pass.create_pass.CreateValtaToViewModel", createValtaToViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.gate_notification.create_notification.CreateGateNotificationViewModel", createGateNotificationViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.gate_pass.create_pass.CreateGatePassViewModel", createGatePassViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.truck_permits.create_permit.CreatePermitViewModel", createPermitViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.manage_users.delegates.DelegateViewModel", delegateViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.discover.DiscoverViewModel", discoverViewModelProvider);
        // The bottom_navigation DiscoverViewModel key, routed to id 39; the key above with the
        // same simple name goes to id 38.
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.main.bottom_navigation.discover.DiscoverViewModel", bottomNavigationDiscoverViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.payment_plan.dorra_payment_plan.DorraPaymentPlanViewModel", dorraPaymentPlanViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.discover.emaar_listing.EmaarBusinessListingViewModel", emaarBusinessListingViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.discover.search.EmaarDiscoverSearchViewModel", emaarDiscoverSearchViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.main.bottom_navigation.discover.emaar.EmaarDiscoverViewModel", emaarDiscoverViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.main.bottom_navigation.home.home_timeline.emaar.EmaarHomeViewModel", emaarHomeViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.violations.emaar_details.EmaarViolationDetailsViewModel", emaarViolationDetailsViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.violations.emaar_listings.EmaarViolationsListingViewModel", emaarViolationsListingViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.main.bottom_navigation.home.events.event_details.EventDetailsViewModel", eventDetailsViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.main.bottom_navigation.home.events.event_list.EventsViewModel", eventsViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.authentication.forgot_email_emaar.ForgotEmailEmaarViewModel", forgotEmailEmaarViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.authentication.forgot_email.ForgotEmailViewModel", forgotEmailViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.authentication.forgot_password.ForgotPasswordViewModel", forgotPasswordViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.gate_notification.listing.GateNotificationsViewModel", gateNotificationsViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.gate_pass.listing.GatePassesViewModel", gatePassesViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.help_center.HelpCenterViewModel", helpCenterViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.main.bottom_navigation.home.home_timeline.lyve.HomeViewModel", homeViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.identity_badge.IdentityBadgeViewModel", identityBadgeViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.common.activities.image_preview.ImagePreviewViewModel", imagePreviewViewModelProvider);
        // The fragments image_preview key, routed to id 58; the activities key above goes to id
        // 57.
        mapBuilder.put("com.garnolio.icommunity.presentation.common.fragments.image_preview.ImagePreviewViewModel", fragmentImagePreviewViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.reservations.info_details.InfoDetailsViewModel", infoDetailsViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.common.activities.valu_Installments.installment_plans.InstallmentPlansViewModel", installmentPlansViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.manage_users.invite_household_member.InviteHouseholdMemberViewModel", inviteHouseholdMemberViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.manage_users.invite_tenant.InviteTenantViewModel", inviteTenantViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.public_area_emaar.latest_launches.LatestLaunchesViewModel", latestLaunchesViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.authentication.login.LoginViewModel", loginViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.main.MainViewModel", mainViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.payment_plan.maintenance_payment_plan.MaintenancePaymentPlanViewModel", maintenancePaymentPlanViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.main.drawer.maintenance.MaintenanceViewModel", maintenanceViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.manage_properties.listing.ManagePropertiesViewModel", managePropertiesViewModelProvider);
        // The profile manage_properties key, routed to id 69; the listing key above goes to id 68.
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.profile.manage_properties.ManagePropertiesViewModel", profileManagePropertiesViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.manage_users.bottom_sheet.ManageUserBottomSheetViewModel", manageUserBottomSheetViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.manage_users.listing.ManageUsersViewModel", manageUsersViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.brokerage.listing_types_details.manual_listing.ManualListingViewModel", manualListingViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.payment_plan.marakez_payment_plan.MarakezPaymentPlanViewModel", marakezPaymentPlanViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.payment_plan.my_payment_plan.MyPaymentPlanViewModel", myPaymentPlanViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.common.fragments.noon_payment.NoonPaymentViewModel", noonPaymentViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.main.option_menu.notifications.NotificationsViewModel", notificationsViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.brokerage.onboarding.OnBoardingViewModel", onBoardingViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.brokerage.open_requests.OpenRequestsViewModel", openRequestsViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.common.activities.pdf_preview.PdfPreviewViewModel", pdfPreviewViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.truck_permits.permit_details.PermitDetailsViewModel", permitDetailsViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.profile.personal_information.PersonalInformationViewModel", personalInformationViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.brokerage.plan_types.PlanTypesViewModel", planTypesViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.main.bottom_navigation.home.post_create.PostCreateViewModel", postCreateViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.main.bottom_navigation.home.post_details.PostDetailsViewModel", postDetailsViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.profile.profile_view.ProfileViewModel", profileViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.public_area_emaar.projects.ProjectsViewModel", projectsViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.payment_plan.property_payment_plan.PropertyPaymentPlanViewModel", propertyPaymentPlanViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.authentication.contact_us.provide_service.ProvideServiceViewModel", provideServiceViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.public_area_emaar.home.PublicAreaHomeViewModel", publicAreaHomeViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.public_area.PublicAreaViewModel", publicAreaViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.beach_pass.qr.QrViewModel", qrViewModelProvider);
        // The gate_pass QrViewModel key, routed to id 92; the beach_pass key above goes to id 91.
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.gate_pass.qr.QrViewModel", gatePassQrViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.tap2meet.queuingnumber.QueuingNumberViewModel", queuingNumberViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.common.activities.valu_Installments.receipt.ReceiptViewModel", receiptViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.authentication.register_for_invited_users.RegisterForInvitedUserViewModel", registerForInvitedUserViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.authentication.register_dorra_owner_id.RegisterOwnerIdViewModel", registerOwnerIdViewModelProvider);
        // This key and the next two all end in RegisterOwnerInfoViewModel; their three package
        // paths route them to ids 97, 98 and 99 in that order.
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.authentication.register_dorra_owner_info.RegisterOwnerInfoViewModel", registerDorraOwnerInfoViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.authentication.register_emaar_owner_info.RegisterOwnerInfoViewModel", registerEmaarOwnerInfoViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.authentication.register_owner_info.RegisterOwnerInfoViewModel", registerOwnerInfoViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.authentication.register_type.RegisterTypeViewModel", registerTypeViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.requests_and_permissions.tabs_view.RequestsAndPermissionsViewModel", requestsAndPermissionsViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.requests_and_permissions.request_details.RequestsViewDetailsModel", requestsViewDetailsModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.requests_and_permissions.RequestsViewModel", requestsViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.reservations.reservation_home.ReservationHomeViewModel", reservationHomeViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.reservations.schedule_details.ReservationViewModel", reservationViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.brokerage.listing_types_details.serviced_listing.ServicedListingViewModel", servicedListingViewModelProvider);
        // The bottom_navigation ServicesViewModel key, routed to id 107; the next key, for the
        // services package class, goes to id 108.
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.main.bottom_navigation.services.ServicesViewModel", bottomNavigationServicesViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.services.ServicesViewModel", servicesViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.authentication.set_profile_picture.SetProfilePictureViewModel", setProfilePictureViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.main.bottom_navigation.shop.ShopViewModel", shopViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.splash.SplashViewModel", splashViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.tap2meet.tabs_view.Tap2MeetTabsViewModel", tap2MeetTabsViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.authentication.contact_us.technical_support.TechnicalSupportViewModel", technicalSupportViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.common.fragments.text_preview.TextPreviewViewModel", textPreviewViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.main.bottom_navigation.home.home_timeline.timeline.TimelineViewModel", timelineViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.truck_permits.truck_permits_home.TruckPermitsHomeViewModel", truckPermitsHomeViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.authentication.unable_to_login.UnableToLoginViewModel", unableToLoginViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.common.activities.valu_Installments.user_verification.UserNumberVerificationViewModel", userNumberVerificationViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.utilities.categories.UtilitiesCategoriesViewModel", utilitiesCategoriesViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.utilities.balance.UtilityBalanceViewModel", utilityBalanceViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.utilities.bills.UtilityBillsViewModel", utilityBillsViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.common.activities.valu_Installments.authentication_code.ValuAuthenticationCodeViewModel", valuAuthenticationCodeViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.common.activities.valu_payment.ValuPaymentViewModel", valuPaymentViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.main.community.verifyCommunity.VerifyCommunityViewModel", verifyCommunityViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.main.bottom_navigation.home.view_likes.ViewLikesViewModel", viewLikesViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.violations.details.ViolationDetailsViewModel", violationDetailsViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.violations.listing.ViolationsListingViewModel", violationsListingViewModelProvider);
        mapBuilder.put("com.garnolio.icommunity.presentation.ui.violations.ViolationsViewModel", violationsViewModelProvider);
        // No two keys are equal, since classes sharing a simple name differ in their package part,
        // so every one of the 129 providers stays reachable through exactly one key.
        return mapBuilder.build();
    }

    /**
     * Creates the view model registered under its id.
     */
    @SuppressWarnings("unchecked")
    public static final class SwitchingProvider<T> implements
            Provider<T> {
        /**
         * The same component the factory holds; the cases fetch their dependencies from it, either
         * through AppComponent's static getters (ids below 100) or its provider fields (ids 100
         * and up).
         */
        public final AppComponent component;

        /**
         * Back-reference used for the shared SavedStateHandle and for the two settings helpers
         * that are built anew on each call.
         */
        public final ViewModelFactoryMap factory;

        /**
         * Fixed at construction and never changed; it selects both the branch in get and the case
         * within that branch.
         */
        public final int id;

        /**
         * Performs no check on the id: a value outside 0 to 128 is accepted here and only fails,
         * with an AssertionError, when get runs.
         */
        public SwitchingProvider(AppComponent component, ViewModelFactoryMap factory, int id) {
            this.component = component;
            this.factory = factory;
            this.id = id;
        }

        /**
         * Keeps no result between calls: each call runs the switch again and every case ends in a
         * new constructor call, so two calls on one provider give two distinct view model objects,
         * and any reuse must happen in whatever calls get.
         */
        @Override
        public final T get() {
            // Ids 0 to 99 go to createViewModel and 100 to 199 go to createViewModelFrom100, by
            // integer division: 57 / 100 = 0, 103 / 100 = 1, 128 / 100 = 1. Java division
            // truncates toward zero, so a negative id from -1 to -99 also lands in branch 0 and
            // fails there. An id of -100 or below, or 200 and above, fails here. A view model
            // added after 128 can use 129 to 199 without touching this switch. Id 200 would need a
            // new branch.
            switch (id / 100) {
                // The cast to T is unchecked and erased at run time, so it cannot fail here; the
                // map exposes these providers as Provider<ViewModel>, and the declared ViewModel
                // return type of both create methods already ensures what comes back is a view
                // model.
                case 0: return (T) createViewModel();
                case 1: return (T) createViewModelFrom100();
                default: throw new AssertionError(id);
            }
        }

        /**
         * Public, unlike createViewModelFrom100, and it does not check which branch an id belongs
         * to, so calling it directly with an id of 100 or more reaches its default. Dependencies
         * in a case are fetched in the order written, so if any fetch throws, the constructor
         * never runs and the exception reaches the caller of get.
         */
        public final ViewModel createViewModel() {
            // Each case body sits in its own braces, which lets every case reuse local names such
            // as helper and provider without clashing with the others.
            switch (id) {
                // Exactly the helper and resource provider pair, in that order, which is also the
                // whole argument list of cases 13, 25, 31, 77, 110 and 123.
                case 0: {
                    // The static getter's result is cast to PreferenceHelper; if the component's
                    // provider returned another type, the cast would throw ClassCastException
                    // before any view model is built.
                    PreferenceHelper helper = (PreferenceHelper) AppComponent.getPreferenceHelperProvider(component).get();
                    ResourceProvider provider = (ResourceProvider) AppComponent.getResourceProviderProvider(component).get();
                    return new AcceptPaymentViewModel(helper, provider);
                }
                // Fetches helper, auth, resources, then app manager, but the constructor takes the
                // app manager first. Because each value sits in its own named local, the fetch
                // order does not decide which object reaches which parameter; only the order in
                // the constructor call does. Cases 6, 12, 14, 88, 95, 98 and 113 pass the same
                // four in the same order.
                case 1: {
                    PreferenceHelper helper = (PreferenceHelper) AppComponent.getPreferenceHelperProvider(component).get();
                    AuthRepository authRepository = (AuthRepository) AppComponent.getAuthRepositoryProvider(component).get();
                    ResourceProvider provider = (ResourceProvider) AppComponent.getResourceProviderProvider(component).get();
                    AppManager appManager = (AppManager) AppComponent.getAppManagerProvider(component).get();
                    return new AccountSetupViewModel(appManager, helper, provider, authRepository);
                }
                // Fetches and passes helper, auth repository, community repository and resources
                // in one order; case 5 does exactly the same for a different class, so the two
                // stay in step if either constructor changes.
                case 2: {
                    PreferenceHelper helper = (PreferenceHelper) AppComponent.getPreferenceHelperProvider(component).get();
                    AuthRepository authRepository = (AuthRepository) AppComponent.getAuthRepositoryProvider(component).get();
                    CommunityRepository communityRepository = (CommunityRepository) AppComponent.getCommunityRepositoryProvider(component).get();
                    ResourceProvider provider = (ResourceProvider) AppComponent.getResourceProviderProvider(component).get();
                    return new AddCommunityDorraViewModel(helper, authRepository, communityRepository, provider);
                }
                // Three dependencies, but the constructor puts resources before the auth
                // repository, the reverse of their fetch order.
                case 3: {
                    PreferenceHelper helper = (PreferenceHelper) AppComponent.getPreferenceHelperProvider(component).get();
                    AuthRepository authRepository = (AuthRepository) AppComponent.getAuthRepositoryProvider(component).get();
                    ResourceProvider provider = (ResourceProvider) AppComponent.getResourceProviderProvider(component).get();
                    return new AddCommunityEmaarViewModel(helper, provider, authRepository);
                }
                // Builds the manage_properties class of the same simple name as case 3, spelled
                // with its full package because the import names the authentication one. Its five
                // dependencies are fetched and passed in one order, adding the user and profile
                // repositories to those of case 3.
                case 4: {
                    PreferenceHelper helper = (PreferenceHelper) AppComponent.getPreferenceHelperProvider(component).get();
                    UserRepository userRepository = (UserRepository) AppComponent.getUserRepositoryProvider(component).get();
                    ProfileRepository repository = (ProfileRepository) AppComponent.getProfileRepositoryProvider(component).get();
                    AuthRepository authRepository = (AuthRepository) AppComponent.getAuthRepositoryProvider(component).get();
                    ResourceProvider provider = (ResourceProvider) AppComponent.getResourceProviderProvider(component).get();
                    return new com.garnolio.icommunity.presentation.ui.manage_properties.add_community_emaar.AddCommunityEmaarViewModel(helper, userRepository, repository, authRepository, provider);
                }
                // The imported add_community_district class; its arguments mirror case 2 exactly.
                case 5: {
                    PreferenceHelper helper = (PreferenceHelper) AppComponent.getPreferenceHelperProvider(component).get();
                    AuthRepository authRepository = (AuthRepository) AppComponent.getAuthRepositoryProvider(component).get();
                    CommunityRepository communityRepository = (CommunityRepository) AppComponent.getCommunityRepositoryProvider(component).get();
                    ResourceProvider provider = (ResourceProvider) AppComponent.getResourceProviderProvider(component).get();
                    return new AddCommunityViewModel(helper, authRepository, communityRepository, provider);
                }
                // The contact_us add_community class, spelled in full to avoid the imported name.
                // Fetches auth first yet passes it last, following the app-manager-first order it
                // shares with case 1.
                case 6: {
                    AuthRepository authRepository = (AuthRepository) AppComponent.getAuthRepositoryProvider(component).get();
                    PreferenceHelper helper = (PreferenceHelper) AppComponent.getPreferenceHelperProvider(component).get();
                    ResourceProvider provider = (ResourceProvider) AppComponent.getResourceProviderProvider(component).get();
                    AppManager appManager = (AppManager) AppComponent.getAppManagerProvider(component).get();
                    return new com.garnolio.icommunity.presentation.ui.authentication.contact_us.add_community.AddCommunityViewModel(appManager, helper, provider, authRepository);
                }
                // The manage_properties add_community class; it adds the user repository, second,
                // to the four values case 5 uses, and passes all five in fetch order.
                case 7: {
                    PreferenceHelper helper = (PreferenceHelper) AppComponent.getPreferenceHelperProvider(component).get();
                    UserRepository userRepository = (UserRepository) AppComponent.getUserRepositoryProvider(component).get();
                    AuthRepository authRepository = (AuthRepository) AppComponent.getAuthRepositoryProvider(component).get();
                    CommunityRepository communityRepository = (CommunityRepository) AppComponent.getCommunityRepositoryProvider(component).get();
                    ResourceProvider provider = (ResourceProvider) AppComponent.getResourceProviderProvider(component).get();
                    return new com.garnolio.icommunity.presentation.ui.manage_properties.add_community.AddCommunityViewModel(helper, userRepository, authRepository, communityRepository, provider);
                }
                // Passes helper, auth repository, resources and app manager. Cases 49, 50, 51 and
                // 109 follow the same shape, including the two extra fetches between resources and
                // the app manager.
                case 8: {
                    PreferenceHelper helper = (PreferenceHelper) AppComponent.getPreferenceHelperProvider(component).get();
                    AuthRepository authRepository = (AuthRepository) AppComponent.getAuthRepositoryProvider(component).get();
                    ResourceProvider provider = (ResourceProvider) AppComponent.getResourceProviderProvider(component).get();
                    // resolved but not passed on
                    AppComponent.getStringProvider(component).get();
                    AppComponent.getLanguageProvider(component).get();
                    AppManager appManager = (AppManager) AppComponent.getAppManagerProvider(component).get();
                    return new AddFamilyMemberViewModel(helper, authRepository, provider, appManager);
                }
                // The manage_properties AddUnitViewModel: helper, resources, user repository and
                // community repository, in fetch order and with no SavedStateHandle.
                case 9: {
                    PreferenceHelper helper = (PreferenceHelper) AppComponent.getPreferenceHelperProvider(component).get();
                    ResourceProvider provider = (ResourceProvider) AppComponent.getResourceProviderProvider(component).get();
                    UserRepository userRepository = (UserRepository) AppComponent.getUserRepositoryProvider(component).get();
                    CommunityRepository communityRepository = (CommunityRepository) AppComponent.getCommunityRepositoryProvider(component).get();
                    return new AddUnitViewModel(helper, provider, userRepository, communityRepository);
                }
                // The profile AddUnitViewModel, spelled in full. Unlike case 9 it receives the
                // shared SavedStateHandle, placed third between the user and community
                // repositories.
                case 10: {
                    PreferenceHelper helper = (PreferenceHelper) AppComponent.getPreferenceHelperProvider(component).get();
                    UserRepository userRepository = (UserRepository) AppComponent.getUserRepositoryProvider(component).get();
                    // Goes through the static accessor rather than factory.stateHandle; both reach
                    // the same final field.
                    SavedStateHandle savedStateHandle = getSavedStateHandle(factory);
                    CommunityRepository communityRepository = (CommunityRepository) AppComponent.getCommunityRepositoryProvider(component).get();
                    ResourceProvider provider = (ResourceProvider) AppComponent.getResourceProviderProvider(component).get();
                    return new com.garnolio.icommunity.presentation.ui.profile.add_unit.AddUnitViewModel(helper, userRepository, savedStateHandle, communityRepository, provider);
                }
                // Fetches resources first and passes them first; case 106 passes the same four
                // values in the same order to a different class.
                case 11: {
                    ResourceProvider provider = (ResourceProvider) AppComponent.getResourceProviderProvider(component).get();
                    PreferenceHelper helper = (PreferenceHelper) AppComponent.getPreferenceHelperProvider(component).get();
                    UserUtils utils = (UserUtils) AppComponent.getUserUtilsProvider(component).get();
                    SettingsRepository settingsRepository = (SettingsRepository) AppComponent.getSettingsRepositoryProvider(component).get();
                    return new AssistedListingViewModel(provider, helper, utils, settingsRepository);
                }
                // Same four values and app-manager-first constructor order as case 1.
                case 12: {
                    PreferenceHelper helper = (PreferenceHelper) AppComponent.getPreferenceHelperProvider(component).get();
                    AuthRepository authRepository = (AuthRepository) AppComponent.getAuthRepositoryProvider(component).get();
                    ResourceProvider provider = (ResourceProvider) AppComponent.getResourceProviderProvider(component).get();
                    AppManager appManager = (AppManager) AppComponent.getAppManagerProvider(component).get();
                    return new AuthenticationCodeViewModel(appManager, helper, provider, authRepository);
                }
                // Only the helper and resource provider, as in case 0.
                case 13: {
                    PreferenceHelper helper = (PreferenceHelper) AppComponent.getPreferenceHelperProvider(component).get();
                    ResourceProvider provider = (ResourceProvider) AppComponent.getResourceProviderProvider(component).get();
                    return new AuthenticationViewModel(helper, provider);
                }
                // Same argument list as cases 1 and 12: app manager, helper, resources, auth
                // repository.
                case 14: {
                    PreferenceHelper helper = (PreferenceHelper) AppComponent.getPreferenceHelperProvider(component).get();
                    AuthRepository authRepository = (AuthRepository) AppComponent.getAuthRepositoryProvider(component).get();
                    ResourceProvider provider = (ResourceProvider) AppComponent.getResourceProviderProvider(component).get();
                    AppManager appManager = (AppManager) AppComponent.getAppManagerProvider(component).get();
                    return new AutoAuthenticationCodeViewModel(appManager, helper, provider, authRepository);
                }
                // Helper, resources, community info repository and app manager, in fetch order;
                // case 16 passes the same four and appends the SavedStateHandle.
                case 15: {
                    PreferenceHelper helper = (PreferenceHelper) AppComponent.getPreferenceHelperProvider(component).get();
                    ResourceProvider provider = (ResourceProvider) AppComponent.getResourceProviderProvider(component).get();
                    CommunityInfoRepository communityInfoRepository = (CommunityInfoRepository) AppComponent.getCommunityInfoRepositoryProvider(component).get();
                    AppManager appManager = (AppManager) AppComponent.getAppManagerProvider(component).get();
                    return new BeachConditionsViewModel(helper, provider, communityInfoRepository, appManager);
                }
                // Extends case 15 by one argument, the SavedStateHandle, fetched and passed last.
                case 16: {
                    PreferenceHelper helper = (PreferenceHelper) AppComponent.getPreferenceHelperProvider(component).get();
                    ResourceProvider provider = (ResourceProvider) AppComponent.getResourceProviderProvider(component).get();
                    CommunityInfoRepository communityInfoRepository = (CommunityInfoRepository) AppComponent.getCommunityInfoRepositoryProvider(component).get();
                    AppManager appManager = (AppManager) AppComponent.getAppManagerProvider(component).get();
                    SavedStateHandle savedStateHandle = getSavedStateHandle(factory);
                    return new BeachDetailsViewModel(helper, provider, communityInfoRepository, appManager, savedStateHandle);
                }
                // Helper, user repository, resources, app manager, in fetch order; cases 52, 53
                // and 56 use the same list.
                case 17: {
                    PreferenceHelper helper = (PreferenceHelper) AppComponent.getPreferenceHelperProvider(component).get();
                    UserRepository userRepository = (UserRepository) AppComponent.getUserRepositoryProvider(component).get();
                    ResourceProvider provider = (ResourceProvider) AppComponent.getResourceProviderProvider(component).get();
                    AppManager appManager = (AppManager) AppComponent.getAppManagerProvider(component).get();
                    return new BeachPassesViewModel(helper, userRepository, provider, appManager);
                }
                // Six arguments in fetch order, ending with CommunitySettings after the
                // SavedStateHandle; the bills repository here is also used by cases 19 and 120.
                case 18: {
                    PreferenceHelper helper = (PreferenceHelper) AppComponent.getPreferenceHelperProvider(component).get();
                    ResourceProvider provider = (ResourceProvider) AppComponent.getResourceProviderProvider(component).get();
                    BillsRepository billsRepository = (BillsRepository) AppComponent.getBillsRepositoryProvider(component).get();
                    AppManager appManager = (AppManager) AppComponent.getAppManagerProvider(component).get();
                    SavedStateHandle savedStateHandle = getSavedStateHandle(factory);
                    CommunitySettings settings = (CommunitySettings) AppComponent.getCommunitySettingsProvider(component).get();
                    return new BillDetailsViewModel(helper, provider, billsRepository, appManager, savedStateHandle, settings);
                }
                // Helper, user utils, resources and bills repository, passed in fetch order; no
                // handle.
                case 19: {
                    PreferenceHelper helper = (PreferenceHelper) AppComponent.getPreferenceHelperProvider(component).get();
                    UserUtils utils = (UserUtils) AppComponent.getUserUtilsProvider(component).get();
                    ResourceProvider provider = (ResourceProvider) AppComponent.getResourceProviderProvider(component).get();
                    BillsRepository billsRepository = (BillsRepository) AppComponent.getBillsRepositoryProvider(component).get();
                    return new BillsListingViewModel(helper, utils, provider, billsRepository);
                }
                // The fetch order differs from the constructor order, which starts with the
                // SavedStateHandle, app manager and CommunitySettings and ends with the discover
                // repository. Cases 22, 41 and 42 pass the same six values in this same
                // constructor order.
                case 20: {
                    PreferenceHelper helper = (PreferenceHelper) AppComponent.getPreferenceHelperProvider(component).get();
                    DiscoverRepository discoverRepository = (DiscoverRepository) AppComponent.getDiscoverRepositoryProvider(component).get();
                    SavedStateHandle savedStateHandle = getSavedStateHandle(factory);
                    ResourceProvider provider = (ResourceProvider) AppComponent.getResourceProviderProvider(component).get();
                    AppManager appManager = (AppManager) AppComponent.getAppManagerProvider(component).get();
                    CommunitySettings settings = (CommunitySettings) AppComponent.getCommunitySettingsProvider(component).get();
                    return new BusinessListingDetailsViewModel(savedStateHandle, appManager, settings, helper, provider, discoverRepository);
                }
                // Like case 20 without CommunitySettings, and here the five values are passed in
                // fetch order with the helper first.
                case 21: {
                    PreferenceHelper helper = (PreferenceHelper) AppComponent.getPreferenceHelperProvider(component).get();
                    DiscoverRepository discoverRepository = (DiscoverRepository) AppComponent.getDiscoverRepositoryProvider(component).get();
                    SavedStateHandle savedStateHandle = getSavedStateHandle(factory);
                    ResourceProvider provider = (ResourceProvider) AppComponent.getResourceProviderProvider(component).get();
                    AppManager appManager = (AppManager) AppComponent.getAppManagerProvider(component).get();
                    return new BusinessListingFavouriteViewModel(helper, discoverRepository, savedStateHandle, provider, appManager);
                }
                // Same constructor order as case 20; only the fetch order of CommunitySettings and
                // the app manager differs, which has no effect on the arguments.
                case 22: {
                    PreferenceHelper helper = (PreferenceHelper) AppComponent.getPreferenceHelperProvider(component).get();
                    DiscoverRepository discoverRepository = (DiscoverRepository) AppComponent.getDiscoverRepositoryProvider(component).get();
                    SavedStateHandle savedStateHandle = getSavedStateHandle(factory);
                    ResourceProvider provider = (ResourceProvider) AppComponent.getResourceProviderProvider(component).get();
                    CommunitySettings settings = (CommunitySettings) AppComponent.getCommunitySettingsProvider(component).get();
                    AppManager appManager = (AppManager) AppComponent.getAppManagerProvider(component).get();
                    return new BusinessListingViewModel(savedStateHandle, appManager, settings, helper, provider, discoverRepository);
                }
                // Fetches the profile repository second but passes it last, after resources.
                case 23: {
                    PreferenceHelper helper = (PreferenceHelper) AppComponent.getPreferenceHelperProvider(component).get();
                    ProfileRepository repository = (ProfileRepository) AppComponent.getProfileRepositoryProvider(component).get();
                    ResourceProvider provider = (ResourceProvider) AppComponent.getResourceProviderProvider(component).get();
                    return new ChangeLanguageViewModel(helper, provider, repository);
                }
                // Helper, profile repository and resources in fetch order, plus a storage object
                // built here.
                case 24: {
                    PreferenceHelper helper = (PreferenceHelper) AppComponent.getPreferenceHelperProvider(component).get();
                    ProfileRepository repository = (ProfileRepository) AppComponent.getProfileRepositoryProvider(component).get();
                    ResourceProvider provider = (ResourceProvider) AppComponent.getResourceProviderProvider(component).get();
                    // Reads the component's preference DataStore field directly, even though this
                    // case otherwise uses the static getters.
                    DataStore<Preferences> dataStore = component.dataStoreProvider.get();
                    // A new DataStoreKeyValueStorage per view model; case 64 builds its own
                    // separate wrapper around the value of the same provider.
                    DataStoreKeyValueStorage storage = new DataStoreKeyValueStorage(dataStore);
                    return new ChangePasswordViewModel(helper, repository, provider, storage);
                }
                // Only the helper and resource provider, as in case 0.
                case 25: {
                    PreferenceHelper helper = (PreferenceHelper) AppComponent.getPreferenceHelperProvider(component).get();
                    ResourceProvider provider = (ResourceProvider) AppComponent.getResourceProviderProvider(component).get();
                    return new ChoosePlanTypeViewModel(helper, provider);
                }
                // Helper, resources, community info repository and CommunitySettings, in fetch
                // order.
                case 26: {
                    PreferenceHelper helper = (PreferenceHelper) AppComponent.getPreferenceHelperProvider(component).get();
                    ResourceProvider provider = (ResourceProvider) AppComponent.getResourceProviderProvider(component).get();
                    CommunityInfoRepository communityInfoRepository = (CommunityInfoRepository) AppComponent.getCommunityInfoRepositoryProvider(component).get();
                    CommunitySettings settings = (CommunitySettings) AppComponent.getCommunitySettingsProvider(component).get();
                    return new CommunityInfoViewModel(helper, provider, communityInfoRepository, settings);
                }
                // Fetches the auth repository first but passes it last, after helper and
                // resources.
                case 27: {
                    AuthRepository authRepository = (AuthRepository) AppComponent.getAuthRepositoryProvider(component).get();
                    PreferenceHelper helper = (PreferenceHelper) AppComponent.getPreferenceHelperProvider(component).get();
                    ResourceProvider provider = (ResourceProvider) AppComponent.getResourceProviderProvider(component).get();
                    return new CommunitySwitchViewModel(helper, provider, authRepository);
                }
                // Nine arguments in fetch order. The FinancialBlockSettings comes from
                // provideFinancialBlockSettings, which asks the component's preference helper
                // provider again, so this case calls that provider twice.
                case 28: {
                    PreferenceHelper helper = (PreferenceHelper) AppComponent.getPreferenceHelperProvider(component).get();
                    ResourceProvider provider = (ResourceProvider) AppComponent.getResourceProviderProvider(component).get();
                    ComplaintsRepository complaintsRepository = (ComplaintsRepository) AppComponent.getComplaintsRepositoryProvider(component).get();
                    PostsRepository postsRepository = (PostsRepository) AppComponent.getPostsRepositoryProvider(component).get();
                    SettingsRepository settingsRepository = (SettingsRepository) AppComponent.getSettingsRepositoryProvider(component).get();
                    // A new wrapper for this view model only; nothing else holds it.
                    FinancialBlockSettings settings = ViewModelFactoryMap.provideFinancialBlockSettings(factory);
                    SavedStateHandle savedStateHandle = getSavedStateHandle(factory);
                    UserUtils utils = (UserUtils) AppComponent.getUserUtilsProvider(component).get();
                    AppManager appManager = (AppManager) AppComponent.getAppManagerProvider(component).get();
                    return new ComplaintsViewModel(helper, provider, complaintsRepository, postsRepository, settingsRepository, settings, savedStateHandle, utils, appManager);
                }
                // Helper, resources, community repository, the repository from the tap2meet
                // package, and the SavedStateHandle last, all in fetch order.
                case 29: {
                    PreferenceHelper helper = (PreferenceHelper) AppComponent.getPreferenceHelperProvider(component).get();
                    ResourceProvider provider = (ResourceProvider) AppComponent.getResourceProviderProvider(component).get();
                    CommunityRepository communityRepository = (CommunityRepository) AppComponent.getCommunityRepositoryProvider(component).get();
                    Tap2MeetRepository tap2MeetRepository = (Tap2MeetRepository) AppComponent.getTap2MeetRepositoryProvider(component).get();
                    SavedStateHandle savedStateHandle = getSavedStateHandle(factory);
                    return new ConfirmationViewModel(helper, provider, communityRepository, tap2MeetRepository, savedStateHandle);
                }
                // Helper, handle, resources, brokerage repository; case 78 passes the same four in
                // the same order.
                case 30: {
                    PreferenceHelper helper = (PreferenceHelper) AppComponent.getPreferenceHelperProvider(component).get();
                    SavedStateHandle savedStateHandle = getSavedStateHandle(factory);
                    ResourceProvider provider = (ResourceProvider) AppComponent.getResourceProviderProvider(component).get();
                    BrokerageRepository brokerageRepository = (BrokerageRepository) AppComponent.getBrokerageRepositoryProvider(component).get();
                    return new ContactDetailsViewModel(helper, savedStateHandle, provider, brokerageRepository);
                }
                // Only the helper and resource provider, as in case 0.
                case 31: {
                    PreferenceHelper helper = (PreferenceHelper) AppComponent.getPreferenceHelperProvider(component).get();
                    ResourceProvider provider = (ResourceProvider) AppComponent.getResourceProviderProvider(component).get();
                    return new ContactUsViewModel(helper, provider);
                }
                // Resources first, then the handle and the helper; cases 59 and 105 open with the
                // same three in the same order.
                case 32: {
                    ResourceProvider provider = (ResourceProvider) AppComponent.getResourceProviderProvider(component).get();
                    SavedStateHandle savedStateHandle = getSavedStateHandle(factory);
                    PreferenceHelper helper = (PreferenceHelper) AppComponent.getPreferenceHelperProvider(component).get();
                    ReservationsRepository reservationsRepository = (ReservationsRepository) AppComponent.getReservationsRepositoryProvider(component).get();
                    UserRepository userRepository = (UserRepository) AppComponent.getUserRepositoryProvider(component).get();
                    SettingsRepository settingsRepository = (SettingsRepository) AppComponent.getSettingsRepositoryProvider(component).get();
                    return new CourtDetailsViewModel(provider, savedStateHandle, helper, reservationsRepository, userRepository, settingsRepository);
                }
                // Cases 33, 34 and 35 fetch the same eight values in the same order and pass them
                // identically; only the class differs. settings is the CommunitySettings and
                // settings1 the new FinancialBlockSettings; their types differ, so a swap between
                // them would not compile.
                case 33: {
                    PreferenceHelper helper = (PreferenceHelper) AppComponent.getPreferenceHelperProvider(component).get();
                    ResourceProvider provider = (ResourceProvider) AppComponent.getResourceProviderProvider(component).get();
                    UserRepository userRepository = (UserRepository) AppComponent.getUserRepositoryProvider(component).get();
                    UserUtils utils = (UserUtils) AppComponent.getUserUtilsProvider(component).get();
                    CommunitySettings settings = (CommunitySettings) AppComponent.getCommunitySettingsProvider(component).get();
                    // Built per call through the static helper; not shared with the objects made
                    // by cases 34 and 35.
                    FinancialBlockSettings settings1 = ViewModelFactoryMap.provideFinancialBlockSettings(factory);
                    SettingsRepository settingsRepository = (SettingsRepository) AppComponent.getSettingsRepositoryProvider(component).get();
                    AppManager appManager = (AppManager) AppComponent.getAppManagerProvider(component).get();
                    return new CreateValtaToViewModel(helper, provider, userRepository, utils, settings, settings1, settingsRepository, appManager);
                }
                // Identical arguments to case 33, for a different class.
                case 34: {
                    PreferenceHelper helper = (PreferenceHelper) AppComponent.getPreferenceHelperProvider(component).get();
                    ResourceProvider provider = (ResourceProvider) AppComponent.getResourceProviderProvider(component).get();
                    UserRepository userRepository = (UserRepository) AppComponent.getUserRepositoryProvider(component).get();
                    UserUtils utils = (UserUtils) AppComponent.getUserUtilsProvider(component).get();
                    CommunitySettings settings = (CommunitySettings) AppComponent.getCommunitySettingsProvider(component).get();
                    FinancialBlockSettings settings1 = ViewModelFactoryMap.provideFinancialBlockSettings(factory);
                    SettingsRepository settingsRepository = (SettingsRepository) AppComponent.getSettingsRepositoryProvider(component).get();
                    AppManager appManager = (AppManager) AppComponent.getAppManagerProvider(component).get();
                    return new CreateGateNotificationViewModel(helper, provider, userRepository, utils, settings, settings1, settingsRepository, appManager);
                }
                // Identical arguments to cases 33 and 34, for a different class.
                case 35: {
                    PreferenceHelper helper = (PreferenceHelper) AppComponent.getPreferenceHelperProvider(component).get();
                    ResourceProvider provider = (ResourceProvider) AppComponent.getResourceProviderProvider(component).get();
                    UserRepository userRepository = (UserRepository) AppComponent.getUserRepositoryProvider(component).get();
                    UserUtils utils = (UserUtils) AppComponent.getUserUtilsProvider(component).get();
                    CommunitySettings settings = (CommunitySettings) AppComponent.getCommunitySettingsProvider(component).get();
                    FinancialBlockSettings settings1 = ViewModelFactoryMap.provideFinancialBlockSettings(factory);
                    SettingsRepository settingsRepository = (SettingsRepository) AppComponent.getSettingsRepositoryProvider(component).get();
                    AppManager appManager = (AppManager) AppComponent.getAppManagerProvider(component).get();
                    return new CreateGatePassViewModel(helper, provider, userRepository, utils, settings, settings1, settingsRepository, appManager);
                }
                // Shares its first five arguments with case 80 and inserts the settings repository
                // before the SavedStateHandle, which comes last.
                case 36: {
                    PreferenceHelper helper = (PreferenceHelper) AppComponent.getPreferenceHelperProvider(component).get();
                    ResourceProvider provider = (ResourceProvider) AppComponent.getResourceProviderProvider(component).get();
                    CommunitySettings settings = (CommunitySettings) AppComponent.getCommunitySettingsProvider(component).get();
                    FinancialBlockSettings settings1 = ViewModelFactoryMap.provideFinancialBlockSettings(factory);
                    TruckPermitsRepository truckPermitsRepository = (TruckPermitsRepository) AppComponent.getTruckPermitsRepositoryProvider(component).get();
                    SettingsRepository settingsRepository = (SettingsRepository) AppComponent.getSettingsRepositoryProvider(component).get();
                    SavedStateHandle savedStateHandle = getSavedStateHandle(factory);
                    return new CreatePermitViewModel(helper, provider, settings, settings1, truckPermitsRepository, settingsRepository, savedStateHandle);
                }
                // Helper, user repository, resources and SavedStateHandle, in fetch order.
                case 37: {
                    PreferenceHelper helper = (PreferenceHelper) AppComponent.getPreferenceHelperProvider(component).get();
                    UserRepository userRepository = (UserRepository) AppComponent.getUserRepositoryProvider(component).get();
                    ResourceProvider provider = (ResourceProvider) AppComponent.getResourceProviderProvider(component).get();
                    SavedStateHandle savedStateHandle = getSavedStateHandle(factory);
                    return new DelegateViewModel(helper, userRepository, provider, savedStateHandle);
                }
                // Takes just the resource provider and the SavedStateHandle, no preference helper,
                // unlike the cases around it.
                case 38: {
                    ResourceProvider provider = (ResourceProvider) AppComponent.getResourceProviderProvider(component).get();
                    SavedStateHandle savedStateHandle = getSavedStateHandle(factory);
                    return new DiscoverViewModel(provider, savedStateHandle);
                }
                // The bottom_navigation DiscoverViewModel, spelled in full because the import
                // names the class built in case 38. Five arguments in fetch order.
                case 39: {
                    PreferenceHelper helper = (PreferenceHelper) AppComponent.getPreferenceHelperProvider(component).get();
                    DiscoverRepository discoverRepository = (DiscoverRepository) AppComponent.getDiscoverRepositoryProvider(component).get();
                    ResourceProvider provider = (ResourceProvider) AppComponent.getResourceProviderProvider(component).get();
                    AppManager appManager = (AppManager) AppComponent.getAppManagerProvider(component).get();
                    CommunitySettings settings = (CommunitySettings) AppComponent.getCommunitySettingsProvider(component).get();
                    return new com.garnolio.icommunity.presentation.ui.main.bottom_navigation.discover.DiscoverViewModel(helper, discoverRepository, provider, appManager, settings);
                }
                // Helper, handle, resources, app manager, user utils, payment plan repository, in
                // fetch order; cases 73 and 74 pass the same six in the same order.
                case 40: {
                    PreferenceHelper helper = (PreferenceHelper) AppComponent.getPreferenceHelperProvider(component).get();
                    SavedStateHandle savedStateHandle = getSavedStateHandle(factory);
                    ResourceProvider provider = (ResourceProvider) AppComponent.getResourceProviderProvider(component).get();
                    AppManager appManager = (AppManager) AppComponent.getAppManagerProvider(component).get();
                    UserUtils utils = (UserUtils) AppComponent.getUserUtilsProvider(component).get();
                    PaymentPlanRepository paymentPlanRepository = (PaymentPlanRepository) AppComponent.getPaymentPlanRepositoryProvider(component).get();
                    return new DorraPaymentPlanViewModel(helper, savedStateHandle, provider, appManager, utils, paymentPlanRepository);
                }
                // Same constructor order as case 20, starting with the handle; the fetch order
                // differs but does not affect the arguments.
                case 41: {
                    PreferenceHelper helper = (PreferenceHelper) AppComponent.getPreferenceHelperProvider(component).get();
                    DiscoverRepository discoverRepository = (DiscoverRepository) AppComponent.getDiscoverRepositoryProvider(component).get();
                    SavedStateHandle savedStateHandle = getSavedStateHandle(factory);
                    ResourceProvider provider = (ResourceProvider) AppComponent.getResourceProviderProvider(component).get();
                    CommunitySettings settings = (CommunitySettings) AppComponent.getCommunitySettingsProvider(component).get();
                    AppManager appManager = (AppManager) AppComponent.getAppManagerProvider(component).get();
                    return new EmaarBusinessListingViewModel(savedStateHandle, appManager, settings, helper, provider, discoverRepository);
                }
                // Also uses case 20's constructor order; here the handle is fetched last yet
                // passed first.
                case 42: {
                    PreferenceHelper helper = (PreferenceHelper) AppComponent.getPreferenceHelperProvider(component).get();
                    DiscoverRepository discoverRepository = (DiscoverRepository) AppComponent.getDiscoverRepositoryProvider(component).get();
                    ResourceProvider provider = (ResourceProvider) AppComponent.getResourceProviderProvider(component).get();
                    AppManager appManager = (AppManager) AppComponent.getAppManagerProvider(component).get();
                    CommunitySettings settings = (CommunitySettings) AppComponent.getCommunitySettingsProvider(component).get();
                    SavedStateHandle savedStateHandle = getSavedStateHandle(factory);
                    return new EmaarDiscoverSearchViewModel(savedStateHandle, appManager, settings, helper, provider, discoverRepository);
                }
                // The five values of case 39 plus the auth repository, placed third, all passed in
                // fetch order.
                case 43: {
                    PreferenceHelper helper = (PreferenceHelper) AppComponent.getPreferenceHelperProvider(component).get();
                    DiscoverRepository discoverRepository = (DiscoverRepository) AppComponent.getDiscoverRepositoryProvider(component).get();
                    AuthRepository authRepository = (AuthRepository) AppComponent.getAuthRepositoryProvider(component).get();
                    ResourceProvider provider = (ResourceProvider) AppComponent.getResourceProviderProvider(component).get();
                    AppManager appManager = (AppManager) AppComponent.getAppManagerProvider(component).get();
                    CommunitySettings settings = (CommunitySettings) AppComponent.getCommunitySettingsProvider(component).get();
                    return new EmaarDiscoverViewModel(helper, discoverRepository, authRepository, provider, appManager, settings);
                }
                // Cases 44, 55 and 115 pass the same eight values in the same order.
                // LimitedProfileSettings comes from provideLimitedProfileSettings, which makes a
                // new object per call and asks the preference helper provider a second time.
                case 44: {
                    PreferenceHelper helper = (PreferenceHelper) AppComponent.getPreferenceHelperProvider(component).get();
                    PostsRepository postsRepository = (PostsRepository) AppComponent.getPostsRepositoryProvider(component).get();
                    AuthRepository authRepository = (AuthRepository) AppComponent.getAuthRepositoryProvider(component).get();
                    SavedStateHandle savedStateHandle = getSavedStateHandle(factory);
                    ResourceProvider provider = (ResourceProvider) AppComponent.getResourceProviderProvider(component).get();
                    CommunitySettings settings = (CommunitySettings) AppComponent.getCommunitySettingsProvider(component).get();
                    LimitedProfileSettings settings1 = ViewModelFactoryMap.provideLimitedProfileSettings(factory);
                    AppManager appManager = (AppManager) AppComponent.getAppManagerProvider(component).get();
                    return new EmaarHomeViewModel(helper, postsRepository, authRepository, savedStateHandle, provider, settings, settings1, appManager);
                }
                // Helper, handle, resources and maintenance repository, in fetch order.
                case 45: {
                    PreferenceHelper helper = (PreferenceHelper) AppComponent.getPreferenceHelperProvider(component).get();
                    SavedStateHandle savedStateHandle = getSavedStateHandle(factory);
                    ResourceProvider provider = (ResourceProvider) AppComponent.getResourceProviderProvider(component).get();
                    MaintenanceRepository maintenanceRepository = (MaintenanceRepository) AppComponent.getMaintenanceRepositoryProvider(component).get();
                    return new EmaarViolationDetailsViewModel(helper, savedStateHandle, provider, maintenanceRepository);
                }
                // Helper, resources, user utils and violations repository, in fetch order; case
                // 127 uses the same repository with a different argument list.
                case 46: {
                    PreferenceHelper helper = (PreferenceHelper) AppComponent.getPreferenceHelperProvider(component).get();
                    ResourceProvider provider = (ResourceProvider) AppComponent.getResourceProviderProvider(component).get();
                    UserUtils utils = (UserUtils) AppComponent.getUserUtilsProvider(component).get();
                    ViolationsRepository violationsRepository = (ViolationsRepository) AppComponent.getViolationsRepositoryProvider(component).get();
                    return new EmaarViolationsListingViewModel(helper, provider, utils, violationsRepository);
                }
                // Helper, resources, posts repository and the SavedStateHandle last.
                case 47: {
                    PreferenceHelper helper = (PreferenceHelper) AppComponent.getPreferenceHelperProvider(component).get();
                    ResourceProvider provider = (ResourceProvider) AppComponent.getResourceProviderProvider(component).get();
                    PostsRepository postsRepository = (PostsRepository) AppComponent.getPostsRepositoryProvider(component).get();
                    SavedStateHandle savedStateHandle = getSavedStateHandle(factory);
                    return new EventDetailsViewModel(helper, provider, postsRepository, savedStateHandle);
                }
                // Helper, posts repository, resources and settings repository, in fetch order; no
                // handle.
                case 48: {
                    PreferenceHelper helper = (PreferenceHelper) AppComponent.getPreferenceHelperProvider(component).get();
                    PostsRepository postsRepository = (PostsRepository) AppComponent.getPostsRepositoryProvider(component).get();
                    ResourceProvider provider = (ResourceProvider) AppComponent.getResourceProviderProvider(component).get();
                    SettingsRepository settingsRepository = (SettingsRepository) AppComponent.getSettingsRepositoryProvider(component).get();
                    return new EventsViewModel(helper, postsRepository, provider, settingsRepository);
                }
                // Same four arguments as case 51; case 50 adds the community repository as a
                // fourth.
                case 49: {
                    PreferenceHelper helper = (PreferenceHelper) AppComponent.getPreferenceHelperProvider(component).get();
                    AuthRepository authRepository = (AuthRepository) AppComponent.getAuthRepositoryProvider(component).get();
                    ResourceProvider provider = (ResourceProvider) AppComponent.getResourceProviderProvider(component).get();
                    // resolved but not passed on
                    AppComponent.getStringProvider(component).get();
                    AppComponent.getLanguageProvider(component).get();
                    AppManager appManager = (AppManager) AppComponent.getAppManagerProvider(component).get();
                    return new ForgotEmailEmaarViewModel(helper, authRepository, provider, appManager);
                }
                // Adds the community repository, fourth, to the argument list of case 49.
                case 50: {
                    PreferenceHelper helper = (PreferenceHelper) AppComponent.getPreferenceHelperProvider(component).get();
                    AuthRepository authRepository = (AuthRepository) AppComponent.getAuthRepositoryProvider(component).get();
                    ResourceProvider provider = (ResourceProvider) AppComponent.getResourceProviderProvider(component).get();
                    CommunityRepository communityRepository = (CommunityRepository) AppComponent.getCommunityRepositoryProvider(component).get();
                    // resolved but not passed on
                    AppComponent.getStringProvider(component).get();
                    AppComponent.getLanguageProvider(component).get();
                    AppManager appManager = (AppManager) AppComponent.getAppManagerProvider(component).get();
                    return new ForgotEmailViewModel(helper, authRepository, provider, communityRepository, appManager);
                }
                // Same four arguments as case 49, for a different class.
                case 51: {
                    PreferenceHelper helper = (PreferenceHelper) AppComponent.getPreferenceHelperProvider(component).get();
                    AuthRepository authRepository = (AuthRepository) AppComponent.getAuthRepositoryProvider(component).get();
                    ResourceProvider provider = (ResourceProvider) AppComponent.getResourceProviderProvider(component).get();
                    // resolved but not passed on
                    AppComponent.getStringProvider(component).get();
                    AppComponent.getLanguageProvider(component).get();
                    AppManager appManager = (AppManager) AppComponent.getAppManagerProvider(component).get();
                    return new ForgotPasswordViewModel(helper, authRepository, provider, appManager);
                }
                // Same argument list as case 17: helper, user repository, resources, app manager.
                case 52: {
                    PreferenceHelper helper = (PreferenceHelper) AppComponent.getPreferenceHelperProvider(component).get();
                    UserRepository userRepository = (UserRepository) AppComponent.getUserRepositoryProvider(component).get();
                    ResourceProvider provider = (ResourceProvider) AppComponent.getResourceProviderProvider(component).get();
                    AppManager appManager = (AppManager) AppComponent.getAppManagerProvider(component).get();
                    return new GateNotificationsViewModel(helper, userRepository, provider, appManager);
                }
                // Same argument list as cases 17 and 52.
                case 53: {
                    PreferenceHelper helper = (PreferenceHelper) AppComponent.getPreferenceHelperProvider(component).get();
                    UserRepository userRepository = (UserRepository) AppComponent.getUserRepositoryProvider(component).get();
                    ResourceProvider provider = (ResourceProvider) AppComponent.getResourceProviderProvider(component).get();
                    AppManager appManager = (AppManager) AppComponent.getAppManagerProvider(component).get();
                    return new GatePassesViewModel(helper, userRepository, provider, appManager);
                }
                // Fetches and passes the auth repository first and the SavedStateHandle last; six
                // arguments in fetch order.
                case 54: {
                    AuthRepository authRepository = (AuthRepository) AppComponent.getAuthRepositoryProvider(component).get();
                    CommunityInfoRepository communityInfoRepository = (CommunityInfoRepository) AppComponent.getCommunityInfoRepositoryProvider(component).get();
                    ResourceProvider provider = (ResourceProvider) AppComponent.getResourceProviderProvider(component).get();
                    PreferenceHelper helper = (PreferenceHelper) AppComponent.getPreferenceHelperProvider(component).get();
                    AppManager appManager = (AppManager) AppComponent.getAppManagerProvider(component).get();
                    SavedStateHandle savedStateHandle = getSavedStateHandle(factory);
                    return new HelpCenterViewModel(authRepository, communityInfoRepository, provider, helper, appManager, savedStateHandle);
                }
                // Identical arguments to case 44, including a new LimitedProfileSettings.
                case 55: {
                    PreferenceHelper helper = (PreferenceHelper) AppComponent.getPreferenceHelperProvider(component).get();
                    PostsRepository postsRepository = (PostsRepository) AppComponent.getPostsRepositoryProvider(component).get();
                    AuthRepository authRepository = (AuthRepository) AppComponent.getAuthRepositoryProvider(component).get();
                    SavedStateHandle savedStateHandle = getSavedStateHandle(factory);
                    ResourceProvider provider = (ResourceProvider) AppComponent.getResourceProviderProvider(component).get();
                    CommunitySettings settings = (CommunitySettings) AppComponent.getCommunitySettingsProvider(component).get();
                    LimitedProfileSettings settings1 = ViewModelFactoryMap.provideLimitedProfileSettings(factory);
                    AppManager appManager = (AppManager) AppComponent.getAppManagerProvider(component).get();
                    return new HomeViewModel(helper, postsRepository, authRepository, savedStateHandle, provider, settings, settings1, appManager);
                }
                // Same argument list as cases 17, 52 and 53.
                case 56: {
                    PreferenceHelper helper = (PreferenceHelper) AppComponent.getPreferenceHelperProvider(component).get();
                    UserRepository userRepository = (UserRepository) AppComponent.getUserRepositoryProvider(component).get();
                    ResourceProvider provider = (ResourceProvider) AppComponent.getResourceProviderProvider(component).get();
                    AppManager appManager = (AppManager) AppComponent.getAppManagerProvider(component).get();
                    return new IdentityBadgeViewModel(helper, userRepository, provider, appManager);
                }
                // Fetches the helper first but passes the handle, CommunitySettings, helper and
                // resources in that order; cases 58, 70 and 92 use the same constructor order.
                case 57: {
                    PreferenceHelper helper = (PreferenceHelper) AppComponent.getPreferenceHelperProvider(component).get();
                    ResourceProvider provider = (ResourceProvider) AppComponent.getResourceProviderProvider(component).get();
                    SavedStateHandle savedStateHandle = getSavedStateHandle(factory);
                    CommunitySettings settings = (CommunitySettings) AppComponent.getCommunitySettingsProvider(component).get();
                    return new ImagePreviewViewModel(savedStateHandle, settings, helper, provider);
                }
                // The fragments ImagePreviewViewModel, spelled in full; its arguments match case
                // 57 exactly.
                case 58: {
                    PreferenceHelper helper = (PreferenceHelper) AppComponent.getPreferenceHelperProvider(component).get();
                    ResourceProvider provider = (ResourceProvider) AppComponent.getResourceProviderProvider(component).get();
                    SavedStateHandle savedStateHandle = getSavedStateHandle(factory);
                    CommunitySettings settings = (CommunitySettings) AppComponent.getCommunitySettingsProvider(component).get();
                    return new com.garnolio.icommunity.presentation.common.fragments.image_preview.ImagePreviewViewModel(savedStateHandle, settings, helper, provider);
                }
                // Resources, handle, helper and reservations repository, in fetch order, the same
                // opening as case 32.
                case 59: {
                    ResourceProvider provider = (ResourceProvider) AppComponent.getResourceProviderProvider(component).get();
                    SavedStateHandle savedStateHandle = getSavedStateHandle(factory);
                    PreferenceHelper helper = (PreferenceHelper) AppComponent.getPreferenceHelperProvider(component).get();
                    ReservationsRepository reservationsRepository = (ReservationsRepository) AppComponent.getReservationsRepositoryProvider(component).get();
                    return new InfoDetailsViewModel(provider, savedStateHandle, helper, reservationsRepository);
                }
                // Helper, resources, CommunitySettings, a new FinancialBlockSettings, installments
                // repository, handle; case 118 passes the same six in the same order.
                case 60: {
                    PreferenceHelper helper = (PreferenceHelper) AppComponent.getPreferenceHelperProvider(component).get();
                    ResourceProvider provider = (ResourceProvider) AppComponent.getResourceProviderProvider(component).get();
                    CommunitySettings settings = (CommunitySettings) AppComponent.getCommunitySettingsProvider(component).get();
                    FinancialBlockSettings settings1 = ViewModelFactoryMap.provideFinancialBlockSettings(factory);
                    InstallmentsRepository installmentsRepository = (InstallmentsRepository) AppComponent.getInstallmentsRepositoryProvider(component).get();
                    SavedStateHandle savedStateHandle = getSavedStateHandle(factory);
                    return new InstallmentPlansViewModel(helper, provider, settings, settings1, installmentsRepository, savedStateHandle);
                }
                // Helper, user repository, resources, handle and app manager, in fetch order.
                case 61: {
                    PreferenceHelper helper = (PreferenceHelper) AppComponent.getPreferenceHelperProvider(component).get();
                    UserRepository userRepository = (UserRepository) AppComponent.getUserRepositoryProvider(component).get();
                    ResourceProvider provider = (ResourceProvider) AppComponent.getResourceProviderProvider(component).get();
                    SavedStateHandle savedStateHandle = getSavedStateHandle(factory);
                    AppManager appManager = (AppManager) AppComponent.getAppManagerProvider(component).get();
                    return new InviteHouseholdMemberViewModel(helper, userRepository, provider, savedStateHandle, appManager);
                }
                // Case 61's list with the settings repository inserted after the handle.
                case 62: {
                    PreferenceHelper helper = (PreferenceHelper) AppComponent.getPreferenceHelperProvider(component).get();
                    UserRepository userRepository = (UserRepository) AppComponent.getUserRepositoryProvider(component).get();
                    ResourceProvider provider = (ResourceProvider) AppComponent.getResourceProviderProvider(component).get();
                    SavedStateHandle savedStateHandle = getSavedStateHandle(factory);
                    SettingsRepository settingsRepository = (SettingsRepository) AppComponent.getSettingsRepositoryProvider(component).get();
                    AppManager appManager = (AppManager) AppComponent.getAppManagerProvider(component).get();
                    return new InviteTenantViewModel(helper, userRepository, provider, savedStateHandle, settingsRepository, appManager);
                }
                // Exactly helper, resources and SavedStateHandle; cases 79, 86, 91, 93 and 114
                // take the same three in the same order.
                case 63: {
                    PreferenceHelper helper = (PreferenceHelper) AppComponent.getPreferenceHelperProvider(component).get();
                    ResourceProvider provider = (ResourceProvider) AppComponent.getResourceProviderProvider(component).get();
                    SavedStateHandle savedStateHandle = getSavedStateHandle(factory);
                    return new LatestLaunchesViewModel(helper, provider, savedStateHandle);
                }
                // Six arguments in fetch order; the last two are built here rather than fetched
                // from a component provider.
                case 64: {
                    PreferenceHelper helper = (PreferenceHelper) AppComponent.getPreferenceHelperProvider(component).get();
                    AuthRepository authRepository = (AuthRepository) AppComponent.getAuthRepositoryProvider(component).get();
                    ResourceProvider provider = (ResourceProvider) AppComponent.getResourceProviderProvider(component).get();
                    AppManager appManager = (AppManager) AppComponent.getAppManagerProvider(component).get();
                    // Obtained from a static method of EncryptionModule, not through the
                    // component, so no component binding supplies it.
                    EncryptionProvider encryptionProvider = EncryptionModule.provideEncryptionProvider();
                    DataStore<Preferences> dataStore = component.dataStoreProvider.get();
                    // A new wrapper around the same DataStore provider that case 24 also wraps.
                    DataStoreKeyValueStorage storage = new DataStoreKeyValueStorage(dataStore);
                    return new LoginViewModel(helper, authRepository, provider, appManager, encryptionProvider, storage);
                }
                // Helper, auth repository, resources, CommunitySettings, a new
                // LimitedProfileSettings, and the app manager, in fetch order.
                case 65: {
                    PreferenceHelper helper = (PreferenceHelper) AppComponent.getPreferenceHelperProvider(component).get();
                    AuthRepository authRepository = (AuthRepository) AppComponent.getAuthRepositoryProvider(component).get();
                    ResourceProvider provider = (ResourceProvider) AppComponent.getResourceProviderProvider(component).get();
                    CommunitySettings settings = (CommunitySettings) AppComponent.getCommunitySettingsProvider(component).get();
                    LimitedProfileSettings settings1 = ViewModelFactoryMap.provideLimitedProfileSettings(factory);
                    AppManager appManager = (AppManager) AppComponent.getAppManagerProvider(component).get();
                    return new MainViewModel(helper, authRepository, provider, settings, settings1, appManager);
                }
                // Helper, handle, resources, app manager, payment plan repository, settings
                // repository; case 87 passes the same six in the same order.
                case 66: {
                    PreferenceHelper helper = (PreferenceHelper) AppComponent.getPreferenceHelperProvider(component).get();
                    SavedStateHandle savedStateHandle = getSavedStateHandle(factory);
                    ResourceProvider provider = (ResourceProvider) AppComponent.getResourceProviderProvider(component).get();
                    AppManager appManager = (AppManager) AppComponent.getAppManagerProvider(component).get();
                    PaymentPlanRepository paymentPlanRepository = (PaymentPlanRepository) AppComponent.getPaymentPlanRepositoryProvider(component).get();
                    SettingsRepository settingsRepository = (SettingsRepository) AppComponent.getSettingsRepositoryProvider(component).get();
                    return new MaintenancePaymentPlanViewModel(helper, savedStateHandle, provider, appManager, paymentPlanRepository, settingsRepository);
                }
                // Helper, maintenance repository, resources and user utils, in fetch order.
                case 67: {
                    PreferenceHelper helper = (PreferenceHelper) AppComponent.getPreferenceHelperProvider(component).get();
                    MaintenanceRepository maintenanceRepository = (MaintenanceRepository) AppComponent.getMaintenanceRepositoryProvider(component).get();
                    ResourceProvider provider = (ResourceProvider) AppComponent.getResourceProviderProvider(component).get();
                    UserUtils utils = (UserUtils) AppComponent.getUserUtilsProvider(component).get();
                    return new MaintenanceViewModel(helper, maintenanceRepository, provider, utils);
                }
                // The manage_properties listing class: helper, resources, profile repository, and
                // no handle, unlike its namesake in case 69.
                case 68: {
                    PreferenceHelper helper = (PreferenceHelper) AppComponent.getPreferenceHelperProvider(component).get();
                    ResourceProvider provider = (ResourceProvider) AppComponent.getResourceProviderProvider(component).get();
                    ProfileRepository repository = (ProfileRepository) AppComponent.getProfileRepositoryProvider(component).get();
                    return new ManagePropertiesViewModel(helper, provider, repository);
                }
                // The profile ManagePropertiesViewModel, spelled in full; it fetches and passes
                // the profile repository before the handle and resources.
                case 69: {
                    PreferenceHelper helper = (PreferenceHelper) AppComponent.getPreferenceHelperProvider(component).get();
                    ProfileRepository repository = (ProfileRepository) AppComponent.getProfileRepositoryProvider(component).get();
                    SavedStateHandle savedStateHandle = getSavedStateHandle(factory);
                    ResourceProvider provider = (ResourceProvider) AppComponent.getResourceProviderProvider(component).get();
                    return new com.garnolio.icommunity.presentation.ui.profile.manage_properties.ManagePropertiesViewModel(helper, repository, savedStateHandle, provider);
                }
                // Passes the handle, CommunitySettings, helper and resources, the same constructor
                // order as case 57, though the handle is fetched last.
                case 70: {
                    PreferenceHelper helper = (PreferenceHelper) AppComponent.getPreferenceHelperProvider(component).get();
                    ResourceProvider provider = (ResourceProvider) AppComponent.getResourceProviderProvider(component).get();
                    CommunitySettings settings = (CommunitySettings) AppComponent.getCommunitySettingsProvider(component).get();
                    SavedStateHandle savedStateHandle = getSavedStateHandle(factory);
                    return new ManageUserBottomSheetViewModel(savedStateHandle, settings, helper, provider);
                }
                // Six arguments in fetch order, ending with CommunitySettings.
                case 71: {
                    PreferenceHelper helper = (PreferenceHelper) AppComponent.getPreferenceHelperProvider(component).get();
                    UserRepository userRepository = (UserRepository) AppComponent.getUserRepositoryProvider(component).get();
                    UserUtils utils = (UserUtils) AppComponent.getUserUtilsProvider(component).get();
                    SettingsRepository settingsRepository = (SettingsRepository) AppComponent.getSettingsRepositoryProvider(component).get();
                    ResourceProvider provider = (ResourceProvider) AppComponent.getResourceProviderProvider(component).get();
                    CommunitySettings settings = (CommunitySettings) AppComponent.getCommunitySettingsProvider(component).get();
                    return new ManageUsersViewModel(helper, userRepository, utils, settingsRepository, provider, settings);
                }
                // Helper, resources, user utils, settings repository and CommunitySettings, in
                // fetch order.
                case 72: {
                    PreferenceHelper helper = (PreferenceHelper) AppComponent.getPreferenceHelperProvider(component).get();
                    ResourceProvider provider = (ResourceProvider) AppComponent.getResourceProviderProvider(component).get();
                    UserUtils utils = (UserUtils) AppComponent.getUserUtilsProvider(component).get();
                    SettingsRepository settingsRepository = (SettingsRepository) AppComponent.getSettingsRepositoryProvider(component).get();
                    CommunitySettings settings = (CommunitySettings) AppComponent.getCommunitySettingsProvider(component).get();
                    return new ManualListingViewModel(helper, provider, utils, settingsRepository, settings);
                }
                // Same six values and order as case 40.
                case 73: {
                    PreferenceHelper helper = (PreferenceHelper) AppComponent.getPreferenceHelperProvider(component).get();
                    SavedStateHandle savedStateHandle = getSavedStateHandle(factory);
                    ResourceProvider provider = (ResourceProvider) AppComponent.getResourceProviderProvider(component).get();
                    AppManager appManager = (AppManager) AppComponent.getAppManagerProvider(component).get();
                    UserUtils utils = (UserUtils) AppComponent.getUserUtilsProvider(component).get();
                    PaymentPlanRepository paymentPlanRepository = (PaymentPlanRepository) AppComponent.getPaymentPlanRepositoryProvider(component).get();
                    return new MarakezPaymentPlanViewModel(helper, savedStateHandle, provider, appManager, utils, paymentPlanRepository);
                }
                // Same six values and order as cases 40 and 73.
                case 74: {
                    PreferenceHelper helper = (PreferenceHelper) AppComponent.getPreferenceHelperProvider(component).get();
                    SavedStateHandle savedStateHandle = getSavedStateHandle(factory);
                    ResourceProvider provider = (ResourceProvider) AppComponent.getResourceProviderProvider(component).get();
                    AppManager appManager = (AppManager) AppComponent.getAppManagerProvider(component).get();
                    UserUtils utils = (UserUtils) AppComponent.getUserUtilsProvider(component).get();
                    PaymentPlanRepository paymentPlanRepository = (PaymentPlanRepository) AppComponent.getPaymentPlanRepositoryProvider(component).get();
                    return new MyPaymentPlanViewModel(helper, savedStateHandle, provider, appManager, utils, paymentPlanRepository);
                }
                // Helper, resources, handle and utilities repository, in fetch order.
                case 75: {
                    PreferenceHelper helper = (PreferenceHelper) AppComponent.getPreferenceHelperProvider(component).get();
                    ResourceProvider provider = (ResourceProvider) AppComponent.getResourceProviderProvider(component).get();
                    SavedStateHandle savedStateHandle = getSavedStateHandle(factory);
                    UtilitiesRepository utilitiesRepository = (UtilitiesRepository) AppComponent.getUtilitiesRepositoryProvider(component).get();
                    return new NoonPaymentViewModel(helper, provider, savedStateHandle, utilitiesRepository);
                }
                // Nine arguments in fetch order, with a new FinancialBlockSettings before the
                // handle; this case and case 28 each make their own wrapper.
                case 76: {
                    PreferenceHelper helper = (PreferenceHelper) AppComponent.getPreferenceHelperProvider(component).get();
                    ResourceProvider provider = (ResourceProvider) AppComponent.getResourceProviderProvider(component).get();
                    NotificationsRepository notificationsRepository = (NotificationsRepository) AppComponent.getNotificationsRepositoryProvider(component).get();
                    AuthRepository authRepository = (AuthRepository) AppComponent.getAuthRepositoryProvider(component).get();
                    PostsRepository postsRepository = (PostsRepository) AppComponent.getPostsRepositoryProvider(component).get();
                    SettingsRepository settingsRepository = (SettingsRepository) AppComponent.getSettingsRepositoryProvider(component).get();
                    FinancialBlockSettings settings = ViewModelFactoryMap.provideFinancialBlockSettings(factory);
                    SavedStateHandle savedStateHandle = getSavedStateHandle(factory);
                    AppManager appManager = (AppManager) AppComponent.getAppManagerProvider(component).get();
                    return new NotificationsViewModel(helper, provider, notificationsRepository, authRepository, postsRepository, settingsRepository, settings, savedStateHandle, appManager);
                }
                // Only the helper and resource provider, as in case 0.
                case 77: {
                    PreferenceHelper helper = (PreferenceHelper) AppComponent.getPreferenceHelperProvider(component).get();
                    ResourceProvider provider = (ResourceProvider) AppComponent.getResourceProviderProvider(component).get();
                    return new OnBoardingViewModel(helper, provider);
                }
                // Same argument list as case 30.
                case 78: {
                    PreferenceHelper helper = (PreferenceHelper) AppComponent.getPreferenceHelperProvider(component).get();
                    SavedStateHandle savedStateHandle = getSavedStateHandle(factory);
                    ResourceProvider provider = (ResourceProvider) AppComponent.getResourceProviderProvider(component).get();
                    BrokerageRepository brokerageRepository = (BrokerageRepository) AppComponent.getBrokerageRepositoryProvider(component).get();
                    return new OpenRequestsViewModel(helper, savedStateHandle, provider, brokerageRepository);
                }
                // Helper, resources and handle, as in case 63.
                case 79: {
                    PreferenceHelper helper = (PreferenceHelper) AppComponent.getPreferenceHelperProvider(component).get();
                    ResourceProvider provider = (ResourceProvider) AppComponent.getResourceProviderProvider(component).get();
                    SavedStateHandle savedStateHandle = getSavedStateHandle(factory);
                    return new PdfPreviewViewModel(helper, provider, savedStateHandle);
                }
                // Case 36's first five values, with the handle directly after the truck permits
                // repository and no settings repository.
                case 80: {
                    PreferenceHelper helper = (PreferenceHelper) AppComponent.getPreferenceHelperProvider(component).get();
                    ResourceProvider provider = (ResourceProvider) AppComponent.getResourceProviderProvider(component).get();
                    CommunitySettings settings = (CommunitySettings) AppComponent.getCommunitySettingsProvider(component).get();
                    FinancialBlockSettings settings1 = ViewModelFactoryMap.provideFinancialBlockSettings(factory);
                    TruckPermitsRepository truckPermitsRepository = (TruckPermitsRepository) AppComponent.getTruckPermitsRepositoryProvider(component).get();
                    SavedStateHandle savedStateHandle = getSavedStateHandle(factory);
                    return new PermitDetailsViewModel(helper, provider, settings, settings1, truckPermitsRepository, savedStateHandle);
                }
                // Helper, profile repository, handle and resources, in fetch order.
                case 81: {
                    PreferenceHelper helper = (PreferenceHelper) AppComponent.getPreferenceHelperProvider(component).get();
                    ProfileRepository repository = (ProfileRepository) AppComponent.getProfileRepositoryProvider(component).get();
                    SavedStateHandle savedStateHandle = getSavedStateHandle(factory);
                    ResourceProvider provider = (ResourceProvider) AppComponent.getResourceProviderProvider(component).get();
                    return new PersonalInformationViewModel(helper, repository, savedStateHandle, provider);
                }
                // Helper, resources and brokerage repository, in fetch order.
                case 82: {
                    PreferenceHelper helper = (PreferenceHelper) AppComponent.getPreferenceHelperProvider(component).get();
                    ResourceProvider provider = (ResourceProvider) AppComponent.getResourceProviderProvider(component).get();
                    BrokerageRepository brokerageRepository = (BrokerageRepository) AppComponent.getBrokerageRepositoryProvider(component).get();
                    return new PlanTypesViewModel(helper, provider, brokerageRepository);
                }
                // Fetches the posts repository second but passes it last, after resources.
                case 83: {
                    PreferenceHelper helper = (PreferenceHelper) AppComponent.getPreferenceHelperProvider(component).get();
                    PostsRepository postsRepository = (PostsRepository) AppComponent.getPostsRepositoryProvider(component).get();
                    ResourceProvider provider = (ResourceProvider) AppComponent.getResourceProviderProvider(component).get();
                    return new PostCreateViewModel(helper, provider, postsRepository);
                }
                // Six arguments in fetch order: helper, posts repository, handle, resources,
                // CommunitySettings, app manager.
                case 84: {
                    PreferenceHelper helper = (PreferenceHelper) AppComponent.getPreferenceHelperProvider(component).get();
                    PostsRepository postsRepository = (PostsRepository) AppComponent.getPostsRepositoryProvider(component).get();
                    SavedStateHandle savedStateHandle = getSavedStateHandle(factory);
                    ResourceProvider provider = (ResourceProvider) AppComponent.getResourceProviderProvider(component).get();
                    CommunitySettings settings = (CommunitySettings) AppComponent.getCommunitySettingsProvider(component).get();
                    AppManager appManager = (AppManager) AppComponent.getAppManagerProvider(component).get();
                    return new PostDetailsViewModel(helper, postsRepository, savedStateHandle, provider, settings, appManager);
                }
                // Helper, profile repository, auth repository, resources and app manager, in fetch
                // order.
                case 85: {
                    PreferenceHelper helper = (PreferenceHelper) AppComponent.getPreferenceHelperProvider(component).get();
                    ProfileRepository repository = (ProfileRepository) AppComponent.getProfileRepositoryProvider(component).get();
                    AuthRepository authRepository = (AuthRepository) AppComponent.getAuthRepositoryProvider(component).get();
                    ResourceProvider provider = (ResourceProvider) AppComponent.getResourceProviderProvider(component).get();
                    AppManager appManager = (AppManager) AppComponent.getAppManagerProvider(component).get();
                    return new ProfileViewModel(helper, repository, authRepository, provider, appManager);
                }
                // Helper, resources and handle, as in case 63.
                case 86: {
                    PreferenceHelper helper = (PreferenceHelper) AppComponent.getPreferenceHelperProvider(component).get();
                    ResourceProvider provider = (ResourceProvider) AppComponent.getResourceProviderProvider(component).get();
                    SavedStateHandle savedStateHandle = getSavedStateHandle(factory);
                    return new ProjectsViewModel(helper, provider, savedStateHandle);
                }
                // Same six values and order as case 66.
                case 87: {
                    PreferenceHelper helper = (PreferenceHelper) AppComponent.getPreferenceHelperProvider(component).get();
                    SavedStateHandle savedStateHandle = getSavedStateHandle(factory);
                    ResourceProvider provider = (ResourceProvider) AppComponent.getResourceProviderProvider(component).get();
                    AppManager appManager = (AppManager) AppComponent.getAppManagerProvider(component).get();
                    PaymentPlanRepository paymentPlanRepository = (PaymentPlanRepository) AppComponent.getPaymentPlanRepositoryProvider(component).get();
                    SettingsRepository settingsRepository = (SettingsRepository) AppComponent.getSettingsRepositoryProvider(component).get();
                    return new PropertyPaymentPlanViewModel(helper, savedStateHandle, provider, appManager, paymentPlanRepository, settingsRepository);
                }
                // Fetches the auth repository first but passes it last, in the app-manager-first
                // order of case 1.
                case 88: {
                    AuthRepository authRepository = (AuthRepository) AppComponent.getAuthRepositoryProvider(component).get();
                    PreferenceHelper helper = (PreferenceHelper) AppComponent.getPreferenceHelperProvider(component).get();
                    ResourceProvider provider = (ResourceProvider) AppComponent.getResourceProviderProvider(component).get();
                    AppManager appManager = (AppManager) AppComponent.getAppManagerProvider(component).get();
                    return new ProvideServiceViewModel(appManager, helper, provider, authRepository);
                }
                // Fetches the public area repository second but passes it last; case 90 builds a
                // different class from the same three values in the same constructor order.
                case 89: {
                    PreferenceHelper helper = (PreferenceHelper) AppComponent.getPreferenceHelperProvider(component).get();
                    PublicAreaRepository publicAreaRepository = (PublicAreaRepository) AppComponent.getPublicAreaRepositoryProvider(component).get();
                    ResourceProvider provider = (ResourceProvider) AppComponent.getResourceProviderProvider(component).get();
                    return new PublicAreaHomeViewModel(helper, provider, publicAreaRepository);
                }
                // Fetch order differs from case 89, yet the constructor call has the same order,
                // helper, resources, public area repository, so the arguments match.
                case 90: {
                    PublicAreaRepository publicAreaRepository = (PublicAreaRepository) AppComponent.getPublicAreaRepositoryProvider(component).get();
                    ResourceProvider provider = (ResourceProvider) AppComponent.getResourceProviderProvider(component).get();
                    PreferenceHelper helper = (PreferenceHelper) AppComponent.getPreferenceHelperProvider(component).get();
                    return new PublicAreaViewModel(helper, provider, publicAreaRepository);
                }
                // The beach_pass QrViewModel: helper, resources and handle, as in case 63.
                case 91: {
                    PreferenceHelper helper = (PreferenceHelper) AppComponent.getPreferenceHelperProvider(component).get();
                    ResourceProvider provider = (ResourceProvider) AppComponent.getResourceProviderProvider(component).get();
                    SavedStateHandle savedStateHandle = getSavedStateHandle(factory);
                    return new QrViewModel(helper, provider, savedStateHandle);
                }
                // The gate_pass QrViewModel, spelled in full; unlike case 91 it also takes
                // CommunitySettings and uses case 57's constructor order, starting with the
                // handle.
                case 92: {
                    PreferenceHelper helper = (PreferenceHelper) AppComponent.getPreferenceHelperProvider(component).get();
                    ResourceProvider provider = (ResourceProvider) AppComponent.getResourceProviderProvider(component).get();
                    CommunitySettings settings = (CommunitySettings) AppComponent.getCommunitySettingsProvider(component).get();
                    SavedStateHandle savedStateHandle = getSavedStateHandle(factory);
                    return new com.garnolio.icommunity.presentation.ui.gate_pass.qr.QrViewModel(savedStateHandle, settings, helper, provider);
                }
                // Helper, resources and handle, as in case 63.
                case 93: {
                    PreferenceHelper helper = (PreferenceHelper) AppComponent.getPreferenceHelperProvider(component).get();
                    ResourceProvider provider = (ResourceProvider) AppComponent.getResourceProviderProvider(component).get();
                    SavedStateHandle savedStateHandle = getSavedStateHandle(factory);
                    return new QueuingNumberViewModel(helper, provider, savedStateHandle);
                }
                // Helper, resources, CommunitySettings, a new FinancialBlockSettings and the
                // handle, in fetch order.
                case 94: {
                    PreferenceHelper helper = (PreferenceHelper) AppComponent.getPreferenceHelperProvider(component).get();
                    ResourceProvider provider = (ResourceProvider) AppComponent.getResourceProviderProvider(component).get();
                    CommunitySettings settings = (CommunitySettings) AppComponent.getCommunitySettingsProvider(component).get();
                    FinancialBlockSettings settings1 = ViewModelFactoryMap.provideFinancialBlockSettings(factory);
                    SavedStateHandle savedStateHandle = getSavedStateHandle(factory);
                    return new ReceiptViewModel(helper, provider, settings, settings1, savedStateHandle);
                }
                // Same four values and app-manager-first order as case 1.
                case 95: {
                    PreferenceHelper helper = (PreferenceHelper) AppComponent.getPreferenceHelperProvider(component).get();
                    AuthRepository authRepository = (AuthRepository) AppComponent.getAuthRepositoryProvider(component).get();
                    ResourceProvider provider = (ResourceProvider) AppComponent.getResourceProviderProvider(component).get();
                    AppManager appManager = (AppManager) AppComponent.getAppManagerProvider(component).get();
                    return new RegisterForInvitedUserViewModel(appManager, helper, provider, authRepository);
                }
                // Helper, auth repository, resources, app manager and handle, in fetch order; case
                // 97 passes the identical list to a different class.
                case 96: {
                    PreferenceHelper helper = (PreferenceHelper) AppComponent.getPreferenceHelperProvider(component).get();
                    AuthRepository authRepository = (AuthRepository) AppComponent.getAuthRepositoryProvider(component).get();
                    ResourceProvider provider = (ResourceProvider) AppComponent.getResourceProviderProvider(component).get();
                    AppManager appManager = (AppManager) AppComponent.getAppManagerProvider(component).get();
                    SavedStateHandle savedStateHandle = getSavedStateHandle(factory);
                    return new RegisterOwnerIdViewModel(helper, authRepository, provider, appManager, savedStateHandle);
                }
                // The imported RegisterOwnerInfoViewModel; identical arguments to case 96.
                case 97: {
                    PreferenceHelper helper = (PreferenceHelper) AppComponent.getPreferenceHelperProvider(component).get();
                    AuthRepository authRepository = (AuthRepository) AppComponent.getAuthRepositoryProvider(component).get();
                    ResourceProvider provider = (ResourceProvider) AppComponent.getResourceProviderProvider(component).get();
                    AppManager appManager = (AppManager) AppComponent.getAppManagerProvider(component).get();
                    SavedStateHandle savedStateHandle = getSavedStateHandle(factory);
                    return new RegisterOwnerInfoViewModel(helper, authRepository, provider, appManager, savedStateHandle);
                }
                // The second RegisterOwnerInfoViewModel, spelled in full; it takes no handle and
                // uses the app-manager-first order of case 1.
                case 98: {
                    PreferenceHelper helper = (PreferenceHelper) AppComponent.getPreferenceHelperProvider(component).get();
                    AuthRepository authRepository = (AuthRepository) AppComponent.getAuthRepositoryProvider(component).get();
                    ResourceProvider provider = (ResourceProvider) AppComponent.getResourceProviderProvider(component).get();
                    AppManager appManager = (AppManager) AppComponent.getAppManagerProvider(component).get();
                    return new com.garnolio.icommunity.presentation.ui.authentication.register_emaar_owner_info.RegisterOwnerInfoViewModel(appManager, helper, provider, authRepository);
                }
                // The third RegisterOwnerInfoViewModel, spelled in full; six arguments in fetch
                // order, adding the settings repository and the handle to case 96's set.
                case 99: {
                    PreferenceHelper helper = (PreferenceHelper) AppComponent.getPreferenceHelperProvider(component).get();
                    AuthRepository authRepository = (AuthRepository) AppComponent.getAuthRepositoryProvider(component).get();
                    ResourceProvider provider = (ResourceProvider) AppComponent.getResourceProviderProvider(component).get();
                    SettingsRepository settingsRepository = (SettingsRepository) AppComponent.getSettingsRepositoryProvider(component).get();
                    AppManager appManager = (AppManager) AppComponent.getAppManagerProvider(component).get();
                    SavedStateHandle savedStateHandle = getSavedStateHandle(factory);
                    return new com.garnolio.icommunity.presentation.ui.authentication.register_owner_info.RegisterOwnerInfoViewModel(helper, authRepository, provider, settingsRepository, appManager, savedStateHandle);
                }
                // The AssertionError carries the id, so the failure names the number that has no
                // case here.
                default: throw new AssertionError(id);
            }
        }

        /**
         * It differs from createViewModel only
         * in its id range (100 and up) and in reading the component's provider fields directly
         * instead of going through AppComponent's static getters. It is reached only through
         * get(). Ids 129 to 199 pass get() but fall to the default below.
         */
        private ViewModel createViewModelFrom100() {
            // Every case here reads the component's provider fields and factory.stateHandle
            // directly; the ids match init from 100 to 128 with no gaps.
            switch (id) {
                // Fetches the auth repository second but passes it last, after resources.
                case 100: {
                    PreferenceHelper helper = component.preferenceHelperProvider.get();
                    AuthRepository authRepository = component.authRepositoryProvider.get();
                    ResourceProvider provider = component.resourceProviderProvider.get();
                    return new RegisterTypeViewModel(helper, provider, authRepository);
                }
                // Eight arguments in fetch order, with a new FinancialBlockSettings made through
                // the factory's static helper seventh.
                case 101: {
                    PreferenceHelper helper = component.preferenceHelperProvider.get();
                    ResourceProvider provider = component.resourceProviderProvider.get();
                    UserUtils utils = component.userUtilsProvider.get();
                    RequestsRepository requestsRepository = component.requestsRepositoryProvider.get();
                    PostsRepository postsRepository = component.postsRepositoryProvider.get();
                    SettingsRepository settingsRepository = component.settingsRepositoryProvider.get();
                    FinancialBlockSettings settings = ViewModelFactoryMap.provideFinancialBlockSettings(factory);
                    AppManager appManager = component.appManagerProvider.get();
                    return new RequestsAndPermissionsViewModel(helper, provider, utils, requestsRepository, postsRepository, settingsRepository, settings, appManager);
                }
                // Builds a RequestDetailsSettings from a second preference helper fetch and a
                // settings repository fetch, then fetches the settings repository again for the
                // constructor's own settings parameter. Whether helper and helper1, or the two
                // settings repositories, are the same object depends on how the component provides
                // them.
                case 102: {
                    PreferenceHelper helper = component.preferenceHelperProvider.get();
                    RequestsRepository requestsRepository = component.requestsRepositoryProvider.get();
                    PostsRepository postsRepository = component.postsRepositoryProvider.get();
                    PreferenceHelper helper1 = component.preferenceHelperProvider.get();
                    SettingsRepository settingsRepository = component.settingsRepositoryProvider.get();
                    // Made here, per view model, and passed as the fourth argument; nothing else
                    // keeps it.
                    RequestDetailsSettings requestDetailsSettings = new RequestDetailsSettings(helper1, settingsRepository);
                    SettingsRepository settingsRepository1 = component.settingsRepositoryProvider.get();
                    ResourceProvider provider = component.resourceProviderProvider.get();
                    // Read from the field instead of through getSavedStateHandle. Both give the
                    // same final value.
                    SavedStateHandle savedStateHandle = factory.stateHandle;
                    AppManager appManager = component.appManagerProvider.get();
                    return new RequestsViewDetailsModel(helper, requestsRepository, postsRepository, requestDetailsSettings, settingsRepository1, provider, savedStateHandle, appManager);
                }
                // Nine arguments in fetch order, starting with an application Context; case 108
                // has the same shape with the services repository in place of the requests and
                // posts repositories.
                case 103: {
                    // The Context comes from Hilt's ApplicationContextModule through its generated
                    // provideContext method, called directly on the component's module instance
                    // rather than through a provider field.
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
                    PreferenceHelper helper = component.preferenceHelperProvider.get();
                    RequestsRepository requestsRepository = component.requestsRepositoryProvider.get();
                    PostsRepository postsRepository = component.postsRepositoryProvider.get();
                    SettingsRepository settingsRepository = component.settingsRepositoryProvider.get();
                    ResourceProvider provider = component.resourceProviderProvider.get();
                    SavedStateHandle savedStateHandle = factory.stateHandle;
                    DeliveryScheduleManager manager = component.deliveryScheduleManagerProvider.get();
                    AppManager appManager = component.appManagerProvider.get();
                    return new RequestsViewModel(context, helper, requestsRepository, postsRepository, settingsRepository, provider, savedStateHandle, manager, appManager);
                }
                // Helper, resources, user utils, CommunitySettings, a new FinancialBlockSettings,
                // reservations repository; case 116 follows the same pattern with its own
                // repository last.
                case 104: {
                    PreferenceHelper helper = component.preferenceHelperProvider.get();
                    ResourceProvider provider = component.resourceProviderProvider.get();
                    UserUtils utils = component.userUtilsProvider.get();
                    CommunitySettings settings = component.communitySettingsProvider.get();
                    FinancialBlockSettings settings1 = ViewModelFactoryMap.provideFinancialBlockSettings(factory);
                    ReservationsRepository reservationsRepository = component.reservationsRepositoryProvider.get();
                    return new ReservationHomeViewModel(helper, provider, utils, settings, settings1, reservationsRepository);
                }
                // Resources, handle, helper, reservations repository and settings repository, in
                // fetch order, opening like case 32.
                case 105: {
                    ResourceProvider provider = component.resourceProviderProvider.get();
                    SavedStateHandle savedStateHandle = factory.stateHandle;
                    PreferenceHelper helper = component.preferenceHelperProvider.get();
                    ReservationsRepository reservationsRepository = component.reservationsRepositoryProvider.get();
                    SettingsRepository settingsRepository = component.settingsRepositoryProvider.get();
                    return new ReservationViewModel(provider, savedStateHandle, helper, reservationsRepository, settingsRepository);
                }
                // Same four values and order as case 11, for a different class.
                case 106: {
                    ResourceProvider provider = component.resourceProviderProvider.get();
                    PreferenceHelper helper = component.preferenceHelperProvider.get();
                    UserUtils utils = component.userUtilsProvider.get();
                    SettingsRepository settingsRepository = component.settingsRepositoryProvider.get();
                    return new ServicedListingViewModel(provider, helper, utils, settingsRepository);
                }
                // Ten arguments, the longest list in this class. Like case 102 it builds a
                // settings object from a second helper fetch and a settings repository, then
                // fetches the settings repository again for its own parameter; it also makes a new
                // FinancialBlockSettings. This is the bottom_navigation ServicesViewModel, the
                // imported one.
                case 107: {
                    PreferenceHelper helper = component.preferenceHelperProvider.get();
                    UserUtils utils = component.userUtilsProvider.get();
                    ResourceProvider provider = component.resourceProviderProvider.get();
                    ServicesRepository servicesRepository = component.servicesRepositoryProvider.get();
                    PostsRepository postsRepository = component.postsRepositoryProvider.get();
                    PreferenceHelper helper1 = component.preferenceHelperProvider.get();
                    SettingsRepository settingsRepository = component.settingsRepositoryProvider.get();
                    // Built here per view model from helper1 and the first settings repository
                    // fetch, and passed sixth.
                    ServicesSettings servicesSettings = new ServicesSettings(helper1, settingsRepository);
                    SettingsRepository settingsRepository1 = component.settingsRepositoryProvider.get();
                    SavedStateHandle savedStateHandle = factory.stateHandle;
                    FinancialBlockSettings settings = ViewModelFactoryMap.provideFinancialBlockSettings(factory);
                    AppManager appManager = component.appManagerProvider.get();
                    return new ServicesViewModel(helper, utils, provider, servicesRepository, postsRepository, servicesSettings, settingsRepository1, savedStateHandle, settings, appManager);
                }
                // The services package ServicesViewModel, spelled in full; same shape as case 103
                // with the application Context first.
                case 108: {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
                    PreferenceHelper helper = component.preferenceHelperProvider.get();
                    ServicesRepository servicesRepository = component.servicesRepositoryProvider.get();
                    SettingsRepository settingsRepository = component.settingsRepositoryProvider.get();
                    ResourceProvider provider = component.resourceProviderProvider.get();
                    SavedStateHandle savedStateHandle = factory.stateHandle;
                    DeliveryScheduleManager manager = component.deliveryScheduleManagerProvider.get();
                    AppManager appManager = component.appManagerProvider.get();
                    return new com.garnolio.icommunity.presentation.ui.services.ServicesViewModel(context, helper, servicesRepository, settingsRepository, provider, savedStateHandle, manager, appManager);
                }
                // Same four arguments as cases 8 and 51, in the same order, for a different class.
                case 109: {
                    PreferenceHelper helper = component.preferenceHelperProvider.get();
                    AuthRepository authRepository = component.authRepositoryProvider.get();
                    ResourceProvider provider = component.resourceProviderProvider.get();
                    // resolved but not passed on
                    component.stringProvider.get();
                    component.languageProvider.get();
                    AppManager appManager = component.appManagerProvider.get();
                    return new SetProfilePictureViewModel(helper, authRepository, provider, appManager);
                }
                // Only the helper and resource provider, as in case 0.
                case 110: {
                    PreferenceHelper helper = component.preferenceHelperProvider.get();
                    ResourceProvider provider = component.resourceProviderProvider.get();
                    return new ShopViewModel(helper, provider);
                }
                // Helper and auth repository only, with no resource provider; case 117 is the
                // other case here without one.
                case 111: {
                    PreferenceHelper helper = component.preferenceHelperProvider.get();
                    AuthRepository authRepository = component.authRepositoryProvider.get();
                    return new SplashViewModel(helper, authRepository);
                }
                // Helper, resources, user utils, the repository from the tap2meet package, and the
                // app manager, in fetch order.
                case 112: {
                    PreferenceHelper helper = component.preferenceHelperProvider.get();
                    ResourceProvider provider = component.resourceProviderProvider.get();
                    UserUtils utils = component.userUtilsProvider.get();
                    Tap2MeetRepository tap2MeetRepository = component.tap2MeetRepositoryProvider.get();
                    AppManager appManager = component.appManagerProvider.get();
                    return new Tap2MeetTabsViewModel(helper, provider, utils, tap2MeetRepository, appManager);
                }
                // Fetches the auth repository first but passes it last, in the app-manager-first
                // order of case 1.
                case 113: {
                    AuthRepository authRepository = component.authRepositoryProvider.get();
                    PreferenceHelper helper = component.preferenceHelperProvider.get();
                    ResourceProvider provider = component.resourceProviderProvider.get();
                    AppManager appManager = component.appManagerProvider.get();
                    return new TechnicalSupportViewModel(appManager, helper, provider, authRepository);
                }
                // Helper, resources and handle, as in case 63.
                case 114: {
                    PreferenceHelper helper = component.preferenceHelperProvider.get();
                    ResourceProvider provider = component.resourceProviderProvider.get();
                    SavedStateHandle savedStateHandle = factory.stateHandle;
                    return new TextPreviewViewModel(helper, provider, savedStateHandle);
                }
                // Identical arguments to cases 44 and 55, including a new LimitedProfileSettings.
                case 115: {
                    PreferenceHelper helper = component.preferenceHelperProvider.get();
                    PostsRepository postsRepository = component.postsRepositoryProvider.get();
                    AuthRepository authRepository = component.authRepositoryProvider.get();
                    SavedStateHandle savedStateHandle = factory.stateHandle;
                    ResourceProvider provider = component.resourceProviderProvider.get();
                    CommunitySettings settings = component.communitySettingsProvider.get();
                    LimitedProfileSettings settings1 = ViewModelFactoryMap.provideLimitedProfileSettings(factory);
                    AppManager appManager = component.appManagerProvider.get();
                    return new TimelineViewModel(helper, postsRepository, authRepository, savedStateHandle, provider, settings, settings1, appManager);
                }
                // Same pattern as case 104, with the truck permits repository last.
                case 116: {
                    PreferenceHelper helper = component.preferenceHelperProvider.get();
                    ResourceProvider provider = component.resourceProviderProvider.get();
                    UserUtils utils = component.userUtilsProvider.get();
                    CommunitySettings settings = component.communitySettingsProvider.get();
                    FinancialBlockSettings settings1 = ViewModelFactoryMap.provideFinancialBlockSettings(factory);
                    TruckPermitsRepository truckPermitsRepository = component.truckPermitsRepositoryProvider.get();
                    return new TruckPermitsHomeViewModel(helper, provider, utils, settings, settings1, truckPermitsRepository);
                }
                // Just the helper and app manager; no resource provider, as in case 111.
                case 117: {
                    PreferenceHelper helper = component.preferenceHelperProvider.get();
                    AppManager appManager = component.appManagerProvider.get();
                    return new UnableToLoginViewModel(helper, appManager);
                }
                // Same six values and order as case 60.
                case 118: {
                    PreferenceHelper helper = component.preferenceHelperProvider.get();
                    ResourceProvider provider = component.resourceProviderProvider.get();
                    CommunitySettings settings = component.communitySettingsProvider.get();
                    FinancialBlockSettings settings1 = ViewModelFactoryMap.provideFinancialBlockSettings(factory);
                    InstallmentsRepository installmentsRepository = component.installmentsRepositoryProvider.get();
                    SavedStateHandle savedStateHandle = factory.stateHandle;
                    return new UserNumberVerificationViewModel(helper, provider, settings, settings1, installmentsRepository, savedStateHandle);
                }
                // Helper, user repository, utilities repository, resources and user utils, in
                // fetch order.
                case 119: {
                    PreferenceHelper helper = component.preferenceHelperProvider.get();
                    UserRepository userRepository = component.userRepositoryProvider.get();
                    UtilitiesRepository utilitiesRepository = component.utilitiesRepositoryProvider.get();
                    ResourceProvider provider = component.resourceProviderProvider.get();
                    UserUtils utils = component.userUtilsProvider.get();
                    return new UtilitiesCategoriesViewModel(helper, userRepository, utilitiesRepository, provider, utils);
                }
                // Helper, utilities and bills repositories, handle, resources and
                // CommunitySettings, in fetch order.
                case 120: {
                    PreferenceHelper helper = component.preferenceHelperProvider.get();
                    UtilitiesRepository utilitiesRepository = component.utilitiesRepositoryProvider.get();
                    BillsRepository billsRepository = component.billsRepositoryProvider.get();
                    SavedStateHandle savedStateHandle = factory.stateHandle;
                    ResourceProvider provider = component.resourceProviderProvider.get();
                    CommunitySettings settings = component.communitySettingsProvider.get();
                    return new UtilityBalanceViewModel(helper, utilitiesRepository, billsRepository, savedStateHandle, provider, settings);
                }
                // Helper, utilities repository, handle, resources and user utils, in fetch order.
                case 121: {
                    PreferenceHelper helper = component.preferenceHelperProvider.get();
                    UtilitiesRepository utilitiesRepository = component.utilitiesRepositoryProvider.get();
                    SavedStateHandle savedStateHandle = factory.stateHandle;
                    ResourceProvider provider = component.resourceProviderProvider.get();
                    UserUtils utils = component.userUtilsProvider.get();
                    return new UtilityBillsViewModel(helper, utilitiesRepository, savedStateHandle, provider, utils);
                }
                // Helper, installments repository, resources and handle, in fetch order.
                case 122: {
                    PreferenceHelper helper = component.preferenceHelperProvider.get();
                    InstallmentsRepository installmentsRepository = component.installmentsRepositoryProvider.get();
                    ResourceProvider provider = component.resourceProviderProvider.get();
                    SavedStateHandle savedStateHandle = factory.stateHandle;
                    return new ValuAuthenticationCodeViewModel(helper, installmentsRepository, provider, savedStateHandle);
                }
                // Only the helper and resource provider, as in case 0.
                case 123: {
                    PreferenceHelper helper = component.preferenceHelperProvider.get();
                    ResourceProvider provider = component.resourceProviderProvider.get();
                    return new ValuPaymentViewModel(helper, provider);
                }
                // Helper, auth repository, resources and handle, in fetch order.
                case 124: {
                    PreferenceHelper helper = component.preferenceHelperProvider.get();
                    AuthRepository authRepository = component.authRepositoryProvider.get();
                    ResourceProvider provider = component.resourceProviderProvider.get();
                    SavedStateHandle savedStateHandle = factory.stateHandle;
                    return new VerifyCommunityViewModel(helper, authRepository, provider, savedStateHandle);
                }
                // Helper, resources and posts repository, in fetch order.
                case 125: {
                    PreferenceHelper helper = component.preferenceHelperProvider.get();
                    ResourceProvider provider = component.resourceProviderProvider.get();
                    PostsRepository postsRepository = component.postsRepositoryProvider.get();
                    return new ViewLikesViewModel(helper, provider, postsRepository);
                }
                // Six arguments in fetch order: helper, resources, violations repository, handle,
                // app manager, user utils.
                case 126: {
                    PreferenceHelper helper = component.preferenceHelperProvider.get();
                    ResourceProvider provider = component.resourceProviderProvider.get();
                    ViolationsRepository violationsRepository = component.violationsRepositoryProvider.get();
                    SavedStateHandle savedStateHandle = factory.stateHandle;
                    AppManager appManager = component.appManagerProvider.get();
                    UserUtils utils = component.userUtilsProvider.get();
                    return new ViolationDetailsViewModel(helper, provider, violationsRepository, savedStateHandle, appManager, utils);
                }
                // Case 126's list without the handle: helper, resources, violations repository,
                // app manager, user utils.
                case 127: {
                    PreferenceHelper helper = component.preferenceHelperProvider.get();
                    ResourceProvider provider = component.resourceProviderProvider.get();
                    ViolationsRepository violationsRepository = component.violationsRepositoryProvider.get();
                    AppManager appManager = component.appManagerProvider.get();
                    UserUtils utils = component.userUtilsProvider.get();
                    return new ViolationsListingViewModel(helper, provider, violationsRepository, appManager, utils);
                }
                // Highest id in use: helper, resources, handle and app manager, in fetch order.
                case 128: {
                    PreferenceHelper helper = component.preferenceHelperProvider.get();
                    ResourceProvider provider = component.resourceProviderProvider.get();
                    SavedStateHandle savedStateHandle = factory.stateHandle;
                    AppManager appManager = component.appManagerProvider.get();
                    return new ViolationsViewModel(helper, provider, savedStateHandle, appManager);
                }
                // Reached by ids 129 to 199, which get routes here but no case handles; the
                // AssertionError carries the id.
                default: throw new AssertionError(id);
            }
        }
    }
}
