/*
 * Describes a navigation action that carries one required BusinessListingData to the
 * business-details destination. The constructor stores the value in a map under the key
 * businessListingData. getArguments() copies it into a Bundle as a Parcelable or a Serializable,
 * depending on which interface the type implements. equals and hashCode compare actions by that
 * value.
 */
package app.discover;

import android.os.Bundle;
import android.os.Parcelable;

import com.garnolio.icommunity.domain.discover.BusinessListingData;
import com.garnolio.mabanyEdris.R;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class NavigateToBusinessDetailsArgs implements NavDirections {

    /**
     * Keyed by argument name; the constructor always fills the single key, so getArguments() and
     * equals find it present.
     */
    public final HashMap arguments = new HashMap<>();

    public NavigateToBusinessDetailsArgs(BusinessListingData businessListingData) {
        // Fails fast with IllegalArgumentException, so the destination never receives a missing
        // required argument.
        if (businessListingData == null) {
            throw new IllegalArgumentException("Argument \"businessListingData\" is marked as non-null but was passed a null value.");
        }
        arguments.put("businessListingData", businessListingData);
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (arguments.containsKey("businessListingData")) {
            BusinessListingData businessListingData = (BusinessListingData) arguments.get("businessListingData");
            // The test is on the declared class, not the instance; a null value also takes this
            // branch and is stored as a null Parcelable.
            if (Parcelable.class.isAssignableFrom(BusinessListingData.class) || businessListingData == null) {
                bundle.putParcelable("businessListingData", (Parcelable) Parcelable.class.cast(businessListingData));
            } else if (Serializable.class.isAssignableFrom(BusinessListingData.class)) {
                bundle.putSerializable("businessListingData", (Serializable) Serializable.class.cast(businessListingData));
            } else {
                // Reached only when the type implements neither interface, and thrown when the
                // Bundle is built rather than when the action is constructed.
                throw new UnsupportedOperationException(BusinessListingData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.navigateToBusinessDetailsFragment;
    }

    public final BusinessListingData getBusinessListingData() {
        return (BusinessListingData) arguments.get("businessListingData");
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        NavigateToBusinessDetailsArgs that = (NavigateToBusinessDetailsArgs) object;
        // Both actions must agree on whether the key is present before their values are compared.
        if (arguments.containsKey("businessListingData") != that.arguments.containsKey("businessListingData")) {
            return false;
        }
        // Null-safe comparison: two null values count as equal; otherwise this instance's data
        // equals() decides.
        if (getBusinessListingData() != null) {
            if (!getBusinessListingData().equals(that.getBusinessListingData())) {
                return false;
            }
        } else {
            if (that.getBusinessListingData() != null) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // Example: data hashing to 5 gives 31 * (31 + 5) = 1116, plus the action id; null data
        // contributes 0, giving 961 plus the id.
        return 31 * (31 + (getBusinessListingData() != null ? getBusinessListingData().hashCode() : 0))
                + R.id.navigateToBusinessDetailsFragment;
    }

    public final String toString() {
        // The action id appears here as a fixed literal instead of being read from R.id.
        return "NavigateToBusinessDetailsFragment(actionId=2131362323){"
                + "businessListingData=" + getBusinessListingData() + "}";
    }
}
