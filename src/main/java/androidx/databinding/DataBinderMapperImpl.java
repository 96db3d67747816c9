/*
 * Turns a layout resource id and the root view inflated from it into that layout's binding object,
 * with one switch case per data-binding layout of the app. The caller passes the id of the layout
 * it inflated, and an id with no case gives null rather than an exception. The other lookups give
 * no result for any input. These are the lookups by several root views, by tag and by BR id.
 */
package androidx.databinding;

import android.view.View;

import com.garnolio.mabanyEdris.R;
import com.garnolio.mabanyEdris.databinding.ActivityBeachConditionsBinding;
import com.garnolio.mabanyEdris.databinding.ActivityBeachPassBinding;
import com.garnolio.mabanyEdris.databinding.ActivityBillsBinding;
import com.garnolio.mabanyEdris.databinding.ActivityBrokerageBinding;
import com.garnolio.mabanyEdris.databinding.ActivityCommuniytyInfoBinding;
import com.garnolio.mabanyEdris.databinding.ActivityComplaintsBinding;
import com.garnolio.mabanyEdris.databinding.ActivityGateNotificationBinding;
import com.garnolio.mabanyEdris.databinding.ActivityGatePassBinding;
import com.garnolio.mabanyEdris.databinding.ActivityHelpCenterBinding;
import com.garnolio.mabanyEdris.databinding.ActivityPdfPreviewBinding;
import com.garnolio.mabanyEdris.databinding.ActivityRequestsBinding;
import com.garnolio.mabanyEdris.databinding.ActivityServicesBinding;
import com.garnolio.mabanyEdris.databinding.ActivityValuInstallmentsBinding;
import com.garnolio.mabanyEdris.databinding.ActivityViolationsBinding;
import com.garnolio.mabanyEdris.databinding.ActivityDiscoverBinding;
import com.garnolio.mabanyEdris.databinding.ActivityAuthenticationBinding;

/**
 * Maps each data-binding layout of the app to its binding class, as the data-binding compiler
 * generates it; DataBindingUtil looks bindings up here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Matching is by layout id alone. Nothing checks that the view came from that layout, so
        // the caller must pass the id and its own root view together.
        switch (layoutId) {
            case R.layout.activity_beach_pass:
                return new ActivityBeachPassBinding(component, view);
            case R.layout.activity_beach_conditions:
                return new ActivityBeachConditionsBinding(component, view);
            case R.layout.activity_bills:
                return new ActivityBillsBinding(component, view);
            case R.layout.activity_brokerage:
                return new ActivityBrokerageBinding(component, view);
            case R.layout.activity_communiyty_info:
                return new ActivityCommuniytyInfoBinding(component, view);
            case R.layout.activity_complaints:
                return new ActivityComplaintsBinding(component, view);
            case R.layout.activity_gate_pass:
                return new ActivityGatePassBinding(component, view);
            case R.layout.activity_gate_notification:
                return new ActivityGateNotificationBinding(component, view);
            case R.layout.activity_valu_installments:
                return new ActivityValuInstallmentsBinding(component, view);
            case R.layout.activity_help_center:
                return new ActivityHelpCenterBinding(component, view);
            case R.layout.activity_requests:
                return new ActivityRequestsBinding(component, view);
            case R.layout.activity_services:
                return new ActivityServicesBinding(component, view);
            case R.layout.activity_pdf_preview:
                return new ActivityPdfPreviewBinding(component, view);
            case R.layout.activity_violations:
                return new ActivityViolationsBinding(component, view);
            case R.layout.activity_discover:
                return new ActivityDiscoverBinding(component, view);
            case R.layout.activity_authentication:
                return new ActivityAuthenticationBinding(component, view);
            // A layout with no case here, including one that uses no data binding, gets null, and
            // the caller has to handle that.
            default:
                return null;
        }
    }

    /**
     * Returns null for every layout id, so no binding is ever built here from several root views.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /**
     * Returns 0 for every tag, and callers of DataBinderMapper read 0 as no layout found.
     */
    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    /**
     * Gives null for every BR id, so no id is ever turned into a property name here.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
