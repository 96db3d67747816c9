package com.garnolio.icommunity.presentation.ui.brokerage.listing_types_details.assisted_listing;

import a2.h1_2;

import al.b_2;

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
import java.util.Objects;

import javax.inject.Inject;

import kotlin.Pair;

import util.DateAndTimeUtils;

/**
 * Form state for an assisted listing. Each validate method sets its own error pair and appends
 * that error flag (TRUE means failed) to validationResults.
 */
public final class AssistedListingViewModel extends r_2 {

    public final ParcelableSnapshotMutableState status;
    public final ParcelableSnapshotMutableState selectedLanguage;
    public final ParcelableSnapshotMutableState leaseEndDate;
    public final ParcelableSnapshotMutableState moveOutDate;
    public final ParcelableSnapshotMutableState selectedUnit;
    public final ParcelableSnapshotMutableState validationError;
    public final ArrayList<String> unitNames;
    public final ParcelableSnapshotMutableState selectedPropertyId;
    public final ArrayList<PropertyItem> ownerProperties;
    public final ResourceProvider resourceProvider;
    public final List<String> paymentFrequencies;
    public final ParcelableSnapshotMutableState rentTermError;
    public final ParcelableSnapshotMutableIntState rentTermSelection;
    public final ParcelableSnapshotMutableState moveInDate;
    public final ParcelableSnapshotMutableIntState selectedFrequencyIndex;
    public final ParcelableSnapshotMutableState leaseStartDate;
    /**
     * Every validate call appends one entry and nothing here clears the list. Two validation
     * rounds of five checks therefore leave ten entries.
     */
    public final ArrayList<Boolean> validationResults;
    public final DateAndTimeUtils dateAndTimeUtils;
    public final ParcelableSnapshotMutableState unitError;
    public final ParcelableSnapshotMutableState leaseEndDateError;
    public final ParcelableSnapshotMutableState leaseStartDateError;
    public final ParcelableSnapshotMutableState moveOutDateError;

    @Inject public AssistedListingViewModel(final ResourceProvider resourceProvider, final PreferenceHelper preferenceHelper, final UserUtils userUtils, final DateAndTimeUtils dateAndTimeUtils)
    {
        super();
        this.resourceProvider = resourceProvider;
        this.dateAndTimeUtils = dateAndTimeUtils;
        this.selectedLanguage = h1_2.P(preferenceHelper.getSelectedLanguage());
        this.status = h1_2.P(Status.DEFAULT);
        this.validationError = h1_2.P(new Pair(false, ""));
        this.unitNames = new ArrayList<>();
        this.ownerProperties = new ArrayList<>();
        // Fixed English labels, in the order Daily, Weekly, Monthly, Yearly;
        // selectedFrequencyIndex refers into this order.
        this.paymentFrequencies = d_2.s(new String[]{"Daily", "Weekly", "Monthly", "Yearly"});
        // -1 means no rent term chosen. validateRentTerm flags exactly this value.
        this.rentTermSelection = b_2.r(-1);
        this.rentTermError = w_2.e(false, "");
        this.selectedUnit = h1_2.P("");
        this.selectedFrequencyIndex = b_2.r(0);
        this.leaseEndDate = h1_2.P("");
        this.leaseStartDate = h1_2.P("");
        this.moveInDate = h1_2.P("");
        this.moveOutDate = h1_2.P("");
        this.unitError = w_2.e(false, "");
        this.leaseEndDateError = w_2.e(false, "");
        this.leaseStartDateError = w_2.e(false, "");
        this.moveOutDateError = w_2.e(false, "");
        this.validationResults = new ArrayList();
        this.selectedPropertyId = h1_2.P(null);
        userUtils.userPropertiesData(Boolean.TRUE);
        this.unitNames.clear();
        // With no stored properties both lists stay empty and selectedUnit stays "". In that case
        // validateUnit reports no error, because "" differs from the placeholder text.
        List<PropertyItem> ownerProperties = preferenceHelper.getOwnerProperties();
        if (ownerProperties != null) {
            this.ownerProperties.addAll(ownerProperties);
            // With several units, a placeholder entry asks the user to pick one
            if (ownerProperties.size() > 1) {
                this.unitNames.add(0, resourceProvider.getString(R.string.services_select_unit));
                // The placeholder property has an empty id and goes to index 0 together with the
                // placeholder name, so both lists start with it.
                this.ownerProperties.add(0, new PropertyItem("", null, null, null, null, null, null, null, null, null, null, null, 4094, null));
            }
            this.unitNames.addAll(userUtils.getUnitNames());
            // With one property there is no placeholder, so that unit is preselected. With
            // several, the placeholder is selected and the user has to pick. If the names list is
            // empty here, get(0) throws.
            this.selectedUnit.setValue(unitNames.get(0));
        }
    }
    public final void validateUnit()
    {
        // A unit counts as missing only while the placeholder's display text is still selected.
        // The comparison is by string, not by property id.
        Pair<Boolean, String> pair = Objects.equals(selectedUnit.getValue(), resourceProvider.getString(R.string.services_select_unit)) ?
            new Pair<>(Boolean.TRUE, resourceProvider.getString(R.string.manage_users_end_date_dialog_unit_required)) :
            new Pair<>(Boolean.FALSE, "");
        this.unitError.setValue(pair);
        this.validationResults.add(((Pair<Boolean, String>) this.unitError.getValue()).getFirst());
    }
    public final void validateRentTerm()
    {
        Pair<Boolean, String> pair = rentTermSelection.getIntValue()  == -1 ?
            new Pair<>(Boolean.TRUE, resourceProvider.getString(R.string.brokerage_rent_term_error)) :
            new Pair<>(Boolean.FALSE, "");
        this.rentTermError.setValue(pair);
        this.validationResults.add(((Pair<Boolean, String>) this.rentTermError.getValue()).getFirst());
    }
    public final void validateLeaseStartDate() {
        // An empty string is the unset value from the constructor. Any non-empty text passes, with
        // no check on format or date order.
        Pair<Boolean, String> pair = ((CharSequence) leaseStartDate.getValue()).length() == 0 ? new Pair<>(Boolean.TRUE, resourceProvider.getString(R.string.manage_users_end_date_dialog_date_required)) :
            new Pair<>(Boolean.FALSE, "");
        this.leaseStartDateError.setValue(pair);
        this.validationResults.add(((Pair<Boolean, String>) this.leaseStartDateError.getValue()).getFirst());
    }
    public final void validateLeaseEndDate() {
        Pair<Boolean, String> pair = ((CharSequence) leaseEndDate.getValue()).length() == 0 ? new Pair<>(Boolean.TRUE, resourceProvider.getString(R.string.manage_users_end_date_dialog_date_required)) :
            new Pair<>(Boolean.FALSE, "");
        this.leaseEndDateError.setValue(pair);
        this.validationResults.add(((Pair<Boolean, String>) this.leaseEndDateError.getValue()).getFirst());
    }
    public final void validateMoveOutDate() {
        Pair<Boolean, String> pair = ((CharSequence) moveOutDate.getValue()).length() == 0 ? new Pair<>(Boolean.TRUE, resourceProvider.getString(R.string.manage_users_end_date_dialog_date_required)) :
            new Pair<>(Boolean.FALSE, "");
        this.moveOutDateError.setValue(pair);
        this.validationResults.add(((Pair<Boolean, String>) this.moveOutDateError.getValue()).getFirst());
    }
}
