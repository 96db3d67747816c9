package com.garnolio.icommunity.presentation.ui.brokerage.listing_types_details.serviced_listing;

import a2.h1_2;

import androidx.activity.w_2;
import androidx.compose.runtime.ParcelableSnapshotMutableIntState;
import androidx.compose.runtime.ParcelableSnapshotMutableState;

import com.garnolio.icommunity.domain.common.PropertyItem;
import com.garnolio.icommunity.manager.local.PreferenceHelper;
import com.garnolio.icommunity.manager.local.ResourceProvider;
import com.garnolio.icommunity.manager.local.UserUtils;
import com.garnolio.icommunity.utils.Status;
import com.garnolio.mabanyEdris.R;

import gn.d_2;

import j6.r_2;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.Pair;

import qm.h_2;

import util.DateAndTimeUtils;

/**
 * Form state for a serviced listing. Each error field holds a Pair of (has error, message), and
 * every validate method writes its field's Pair and then appends that flag to validationResults.
 */
public final class ServicedListingViewModel extends r_2 {
    public final ResourceProvider resourceProvider;
    public final ParcelableSnapshotMutableState selectedLanguage;
    public final ParcelableSnapshotMutableState status;
    public final ParcelableSnapshotMutableState unitNameError;
    public final ArrayList<String> unitNames;
    public final ArrayList<PropertyItem> properties = new ArrayList<>();
    public final List<String> rentTerms;
    public final ParcelableSnapshotMutableIntState selectedRentTermIndex;
    public final ParcelableSnapshotMutableState rentTermError;
    public final ParcelableSnapshotMutableState selectedUnit;
    public final ParcelableSnapshotMutableIntState selectedUnitIndex;
    public final DateAndTimeUtils dateAndTimeUtils;
    public final ParcelableSnapshotMutableState startDate;
    public final ParcelableSnapshotMutableState endDate;
    public final ParcelableSnapshotMutableState additionalInfo;

    public final ParcelableSnapshotMutableState availabilityDate;

    public final ParcelableSnapshotMutableState unitError;

    public final ParcelableSnapshotMutableState startDateError;

    public final ParcelableSnapshotMutableState endDateError;

    public final ParcelableSnapshotMutableState availabilityDateError;
    public final ParcelableSnapshotMutableState selectedProperty;
    /**
     * Gets one entry per validate call, where true means that field failed. Callers that check a
     * single submit should account for entries left from earlier calls.
     */
    public final ArrayList<Boolean> validationResults;

    @Inject
    public ServicedListingViewModel(ResourceProvider resourceProvider, PreferenceHelper preferenceHelper, UserUtils userUtils, DateAndTimeUtils dateAndTimeUtils) {
        h_2.f(resourceProvider, "resourceProvider");
        h_2.f(preferenceHelper, "preferenceHelper");
        h_2.f(userUtils, "userUtils");
        h_2.f(dateAndTimeUtils, "dateAndTimeUtils");
        this.resourceProvider = resourceProvider;
        this.dateAndTimeUtils = dateAndTimeUtils;
        this.selectedLanguage = h1_2.P(preferenceHelper.getSelectedLanguage());
        this.status = h1_2.P(Status.DEFAULT);
        this.unitNameError = h1_2.P(new Pair(Boolean.FALSE, ""));
        this.unitNames = new ArrayList<>();
        this.rentTerms = d_2.s(new String[]{"Daily", "Weekly", "Monthly", "Yearly"});
        // -1 means no rent term has been picked yet, and validateRentTerm reports that as an
        // error.
        this.selectedRentTermIndex = al.b_2.r(-1);
        this.rentTermError = w_2.e(Boolean.FALSE, "");
        this.selectedUnit = h1_2.P("");
        this.selectedUnitIndex = al.b_2.r(0);
        this.startDate = h1_2.P("");
        this.endDate = h1_2.P("");
        this.additionalInfo = h1_2.P("");
        this.availabilityDate = h1_2.P("");
        this.unitError = w_2.e(Boolean.FALSE, "");
        this.startDateError = w_2.e(Boolean.FALSE, "");
        this.endDateError = w_2.e(Boolean.FALSE, "");
        this.availabilityDateError = w_2.e(Boolean.FALSE, "");
        this.validationResults = new ArrayList<>();
        this.selectedProperty = h1_2.P(null);
        userUtils.userPropertiesData(Boolean.TRUE);
        // If getOwnerProperties returns null, unitNames stays empty, properties stays empty and
        // selectedUnit stays "".
        this.unitNames.clear();
        List<PropertyItem> ownerProperties = preferenceHelper.getOwnerProperties();
        if (ownerProperties != null) {
            this.properties.addAll(ownerProperties);
            if (ownerProperties.size() > 1) {
                // With several units, index 0 is a "select unit" placeholder with an empty property
                this.unitNames.add(0, resourceProvider.getString(R.string.services_select_unit));
                // Keeps properties aligned with unitNames: with 3 owner properties, both lists
                // hold 4 entries, and index 0 is the placeholder in each.
                this.properties.add(0, new PropertyItem("", null, null, null, null, null, null, null, null, null, null, null, 4094, null));
            }
            this.unitNames.addAll(userUtils.getUnitNames());
            String str = this.unitNames.get(0);
            h_2.e(str, "get(...)");
            // With several properties this is the placeholder text; with exactly one, it is that
            // unit's name.
            this.selectedUnit.setValue(str);
        }
    }

    /**
     * Checks only that a date was entered. Start and end dates are never compared here.
     */
    public final void validateEndDate() {
        Pair pair = ((CharSequence) this.endDate.getValue()).length() == 0 ? new Pair(Boolean.TRUE, this.resourceProvider.getString(R.string.manage_users_end_date_dialog_date_required)) : new Pair(Boolean.FALSE, "");
        this.endDateError.setValue(pair);
        this.validationResults.add((Boolean) ((Pair) this.endDateError.getValue()).a);
    }

    public final void validateAvailabilityDate() {
        Pair pair = ((CharSequence) this.availabilityDate.getValue()).length() == 0 ? new Pair(Boolean.TRUE, this.resourceProvider.getString(R.string.manage_users_end_date_dialog_date_required)) : new Pair(Boolean.FALSE, "");
        this.availabilityDateError.setValue(pair);
        this.validationResults.add((Boolean) ((Pair) this.availabilityDateError.getValue()).a);
    }

    public final void validateRentTerm() {
        Pair pair;
        if (this.selectedRentTermIndex.b() == -1) {
            pair = new Pair(Boolean.TRUE, this.resourceProvider.getString(R.string.brokerage_rent_term_error));
        } else {
            pair = new Pair(Boolean.FALSE, "");
        }
        this.rentTermError.setValue(pair);
        this.validationResults.add((Boolean) ((Pair) this.rentTermError.getValue()).a);
    }

    public final void validateStartDate() {
        Pair pair = ((CharSequence) this.startDate.getValue()).length() == 0 ? new Pair(Boolean.TRUE, this.resourceProvider.getString(R.string.manage_users_end_date_dialog_date_required)) : new Pair(Boolean.FALSE, "");
        this.startDateError.setValue(pair);
        this.validationResults.add((Boolean) ((Pair) this.startDateError.getValue()).a);
    }

    /**
     * Fails only while the selection still equals the placeholder text. With a single property
     * there is no placeholder, so this always passes.
     */
    public final void validateUnit() {
        Pair pair = h_2.a(this.selectedUnit.getValue(), this.resourceProvider.getString(R.string.services_select_unit)) ? new Pair(Boolean.TRUE, this.resourceProvider.getString(R.string.manage_users_end_date_dialog_unit_required)) : new Pair(Boolean.FALSE, "");
        this.unitError.setValue(pair);
        this.validationResults.add((Boolean) ((Pair) this.unitError.getValue()).a);
    }
}
