/*
 * Serves three kinds of callback through one object: a Deferred handler for an
 * AnalyticsDeferredProxy, a SynchronizationGuard section that loads metrics from a
 * ClientHealthMetricsStore, and a ResultCallback for two screens. Each cast happens when its
 * callback runs, not at construction, so a target of the wrong type fails with ClassCastException
 * only at that later point.
 */
package app.upload;

import activityresult.ResultCallback;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.FragmentActivity;

import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.garnolio.icommunity.presentation.ui.bills.BillsActivity;
import com.garnolio.icommunity.presentation.ui.bills.details.BillDetailsFragment;
import com.garnolio.icommunity.presentation.ui.services.add_unit_location.AddUnitLocationFragment;
import com.garnolio.icommunity.utils.CallBackType;

import navigation.NavigationUtils;

// The target's type depends on which interface is used; kind selects the result handling.
public final class CallbackDispatcher implements SynchronizationGuard.CriticalSection, Deferred.DeferredHandler, ResultCallback {
    /**
     * Only onResult reads it: 2 selects the bill-details branch, and every other value selects the
     * AddUnitLocationFragment branch.
     */
    public final int kind;

    public final Object target;

    public CallbackDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // com.google.firebase.inject.Deferred.DeferredHandler
    public final void handle(Provider provider) {
        AnalyticsDeferredProxy proxy = (AnalyticsDeferredProxy) this.target;
        // The proxy takes the connector through its own handler, which Crashlytics keeps private, so
        // nothing is handed on to it here.
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public final Object execute() {
        // Whatever loadClientMetrics returns becomes the section's result, which the guard passes
        // back to its caller.
        return ((ClientHealthMetricsStore) this.target).loadClientMetrics();
    }

    @Override
    public final void onResult(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 2:
                BillDetailsFragment billDetailsFragment = (BillDetailsFragment) obj2;
                CallBackType callBackType = (CallBackType) obj;
                // Only SUCCESS or FAIL ends this screen; null or any other CallBackType leaves it
                // open. For example, kind 2 with FAIL finishes the activity and then opens
                // BillsActivity.
                if (callBackType != null && (callBackType == CallBackType.SUCCESS || callBackType == CallBackType.FAIL)) {
                    // finish only schedules the activity's end, so the fragment is still attached
                    // and requireActivity on the next line still returns the same activity.
                    billDetailsFragment.requireActivity().finish();
                    FragmentActivity requireActivity = billDetailsFragment.requireActivity();
                    NavigationUtils.startActivity(requireActivity, BillsActivity.class);
                    break;
                }
                break;
            default:
                // Reached for every kind except 2, such as 0 or 1, so the target must then be an
                // AddUnitLocationFragment and the result an ActivityResult.
                AddUnitLocationFragment addUnitLocationFragment = (AddUnitLocationFragment) obj2;
                ActivityResult activityResult = (ActivityResult) obj;
                if (activityResult != null) {
                    int resultCode = activityResult.getResultCode();
                    // RESULT_OK calls onLocationEnabled(); RESULT_CANCELED goes
                    // back. Any other code, or a null result, does nothing.
                    if (resultCode != Activity.RESULT_OK) {
                        if (resultCode == Activity.RESULT_CANCELED) {
                            NavigationUtils.navigatorOf(addUnitLocationFragment).goBack();
                            break;
                        }
                    } else {
                        addUnitLocationFragment.onLocationEnabled();
                        break;
                    }
                }
                break;
        }
    }
}
