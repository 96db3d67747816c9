/*
 * Lists, as abstract methods, what an activity-level injector must offer. It has one method per
 * activity that fills that activity's fields, one that creates the fragment component and one that
 * creates the view-model factory map. A concrete subclass supplies every body. Because this class
 * implements both injector interfaces without implementing their methods, those abstract methods
 * also fall to that subclass. Each inject method returns nothing and acts only on the instance it
 * is given, so an activity must run its method before it reads any injected field.
 */
package app.di;

import app.brokerage.BrokerageActivityInjector;
import app.valtato.ValtaToInjector;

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

import lifecycle.ViewModelFactories;

/**
 * The methods of an activity's component: one inject method per activity, the fragment
 * component and the view-model factory. It is also the injector that the activity bases in app/*
 * cast it to.
 */
public abstract class ActivityComponentBase implements BrokerageActivityInjector, ValtaToInjector {

    /**
     * Unlike the methods below, this one and the next take no activity, so they receive no
     * instance whose fields they could set.
     */
    public abstract void injectEmptyActivity();

    public abstract void injectSecondEmptyActivity();

    /**
     * Whether each call makes a new FragmentComponent or returns a kept one is decided by the
     * subclass's body.
     */
    public abstract FragmentComponent createFragmentComponent();

    /**
     * Same rule here: the subclass decides whether each call gives a new map or a shared one.
     */
    public abstract ViewModelFactories.ViewModelFactoryMap createViewModelFactoryMap();

    /**
     * Each inject method from here on is named for one activity class and accepts that class or
     * any subclass of it, filling only the instance passed in.
     */
    public abstract void injectMainActivity(MainActivity activity);

    public abstract void injectSplashActivity(SplashActivity activity);

    public abstract void injectAuthenticationActivity(AuthenticationActivity activity);

    public abstract void injectDiscoverActivity(DiscoverActivity activity);

    /**
     * Takes the shared base type, so any activity that extends BaseActivity can be passed here as
     * well as to its own method.
     */
    public abstract void injectBaseActivity(BaseActivity activity);

    public abstract void injectServicesActivity(ServicesActivity activity);

    public abstract void injectRequestsActivity(RequestsActivity activity);

    public abstract void injectGatePassActivity(GatePassActivity activity);

    public abstract void injectReservationsActivity(ReservationsActivity activity);

    public abstract void injectComplaintsActivity(ComplaintsActivity activity);

    public abstract void injectUtilitiesActivity(UtilitiesActivity activity);

    public abstract void injectBillsActivity(BillsActivity activity);

    public abstract void injectGateNotificationActivity(GateNotificationActivity activity);

    public abstract void injectTap2MeetActivity(Tap2MeetActivity activity);

    public abstract void injectTruckPermitsActivity(TruckPermitsActivity activity);

    public abstract void injectBeachConditionsActivity(BeachConditionsActivity activity);

    public abstract void injectViolationsActivity(ViolationsActivity activity);

    public abstract void injectManageUsersActivity(ManageUsersActivity activity);

    public abstract void injectPublicAreaEmaarActivity(PublicAreaEmaarActivity activity);

    public abstract void injectPostDetailsActivity(PostDetailsActivity activity);

    public abstract void injectCommunityInfoActivity(CommunityInfoActivity activity);

    public abstract void injectPublicAreaActivity(PublicAreaActivity activity);

    public abstract void injectManagePropertiesActivity(ManagePropertiesActivity activity);

    public abstract void injectIdentityBadgeActivity(IdentityBadgeActivity activity);

    public abstract void injectValuInstallmentsActivity(ValuInstallmentsActivity activity);

    public abstract void injectProfileActivity(ProfileActivity activity);

    public abstract void injectHelpCenterActivity(HelpCenterActivity activity);

    public abstract void injectPdfPreviewActivity(PdfPreviewActivity activity);

    public abstract void injectPaymentPlanActivity(PaymentPlanActivity activity);

    /**
     * The per-activity methods end here. An activity that needs fields filled needs its own
     * abstract method in this list and a body in the subclass.
     */
    public abstract void injectNotificationsActivity(NotificationsActivity activity);
}
