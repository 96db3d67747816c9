/*
 * Holds the form state for an assisted listing request as Compose snapshot values: the chosen
 * unit, rent term and payment frequency, four dates, and one error pair per validated field. The
 * constructor loads the owner's properties and unit names from stored data and preselects the
 * first unit name. Each validate method reads one field, writes that field's error pair and
 * appends its error flag to validationResults. Nothing here clears that list, so it holds every
 * flag from every call since construction.
 */
package com.garnolio.icommunity.presentation.ui.brokerage.listing_types_details.assisted_listing;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.lifecycle.ViewModel;

import com.garnolio.icommunity.domain.common.PropertyItem;
import com.garnolio.icommunity.manager.local.PreferenceHelper;
import com.garnolio.icommunity.manager.local.ResourceProvider;
import com.garnolio.icommunity.manager.local.UserUtils;
import com.garnolio.icommunity.utils.Language;
import com.garnolio.icommunity.utils.Status;
import com.garnolio.mabanyEdris.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import util.DateAndTimeUtils;

public final class AssistedListingViewModel extends ViewModel {

    public final MutableState<Status> status;
    public final MutableState<Language> selectedLanguage;
    public final MutableState<String> leaseEndDate;
    public final MutableState<String> moveOutDate;
    public final MutableState<String> selectedUnit;
    public final MutableState<Pair<Boolean, String>> validationError;
    /**
     * Labels for the unit picker; position zero holds the select-unit placeholder when the owner
     * has more than one property.
     */
    public final ArrayList<String> unitNames;
    public final MutableState selectedPropertyId;
    /**
     * Filled from the stored owner properties; with more than one, a PropertyItem built from an
     * empty string is inserted first to sit under the placeholder label.
     */
    public final ArrayList<PropertyItem> ownerProperties;
    public final ResourceProvider resourceProvider;
    /**
     * Fixed labels; selectedFrequencyIndex starts at 0, which is Daily.
     */
    public final List<String> paymentFrequencies;
    public final MutableState<Pair<Boolean, String>> rentTermError;
    /**
     * -1 means no rent term chosen, and validateRentTerm flags an error only for that value.
     */
    public final MutableIntState rentTermSelection;
    public final MutableState<String> moveInDate;
    public final MutableIntState selectedFrequencyIndex;
    public final MutableState<String> leaseStartDate;
    /**
     * One boolean per validate call, true meaning that field failed.
     */
    public final ArrayList<Boolean> validationResults;
    public final DateAndTimeUtils dateAndTimeUtils;
    public final MutableState<Pair<Boolean, String>> unitError;
    public final MutableState<Pair<Boolean, String>> leaseEndDateError;
    public final MutableState<Pair<Boolean, String>> leaseStartDateError;
    public final MutableState<Pair<Boolean, String>> moveOutDateError;

    @Inject public AssistedListingViewModel(final ResourceProvider resourceProvider, final PreferenceHelper preferenceHelper, final UserUtils userUtils, final DateAndTimeUtils dateAndTimeUtils)
    {
        super();
        this.resourceProvider = resourceProvider;
        this.dateAndTimeUtils = dateAndTimeUtils;
        this.selectedLanguage = SnapshotStateKt.mutableStateOf(preferenceHelper.getSelectedLanguage(), SnapshotStateKt.structuralEqualityPolicy());
        this.status = SnapshotStateKt.mutableStateOf(Status.DEFAULT, SnapshotStateKt.structuralEqualityPolicy());
        this.validationError = SnapshotStateKt.mutableStateOf(new Pair(false, ""), SnapshotStateKt.structuralEqualityPolicy());
        this.unitNames = new ArrayList<>();
        this.ownerProperties = new ArrayList<>();
        this.paymentFrequencies = CollectionsKt.listOf(new String[]{"Daily", "Weekly", "Monthly", "Yearly"});
        this.rentTermSelection = SnapshotIntStateKt.mutableIntStateOf(-1);
        this.rentTermError = SnapshotStateKt.mutableStateOf(new Pair<>(false, ""), SnapshotStateKt.structuralEqualityPolicy());
        this.selectedUnit = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
        this.selectedFrequencyIndex = SnapshotIntStateKt.mutableIntStateOf(0);
        this.leaseEndDate = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
        this.leaseStartDate = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
        this.moveInDate = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
        this.moveOutDate = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
        this.unitError = SnapshotStateKt.mutableStateOf(new Pair<>(false, ""), SnapshotStateKt.structuralEqualityPolicy());
        this.leaseEndDateError = SnapshotStateKt.mutableStateOf(new Pair<>(false, ""), SnapshotStateKt.structuralEqualityPolicy());
        this.leaseStartDateError = SnapshotStateKt.mutableStateOf(new Pair<>(false, ""), SnapshotStateKt.structuralEqualityPolicy());
        this.moveOutDateError = SnapshotStateKt.mutableStateOf(new Pair<>(false, ""), SnapshotStateKt.structuralEqualityPolicy());
        this.validationResults = new ArrayList();
        this.selectedPropertyId = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        // Called with TRUE before the stored properties and unit names are read below.
        userUtils.userPropertiesData(Boolean.TRUE);
        this.unitNames.clear();
        // With no stored properties, both lists stay empty and selectedUnit keeps its empty
        // string.
        List<PropertyItem> ownerProperties = preferenceHelper.getOwnerProperties();
        if (ownerProperties != null) {
            this.ownerProperties.addAll(ownerProperties);
            // With several units, a placeholder entry asks the user to pick one
            if (ownerProperties.size() > 1) {
                this.unitNames.add(0, resourceProvider.getString(R.string.services_select_unit));
                this.ownerProperties.add(0, new PropertyItem(""));
            }
            this.unitNames.addAll(userUtils.getUnitNames());
            // Preselects position zero. With several properties that is the placeholder, so
            // validateUnit fails until a real unit is picked. With exactly one it is that unit's
            // name. The list must hold at least one name at this point.
            this.selectedUnit.setValue(unitNames.get(0));
        }
    }
    public final void validateUnit()
    {
        // Fails only while the selection equals the placeholder text; the empty selection left
        // when no properties are stored passes.
        Pair<Boolean, String> pair = Objects.equals(selectedUnit.getValue(), resourceProvider.getString(R.string.services_select_unit)) ?
            new Pair<>(Boolean.TRUE, resourceProvider.getString(R.string.manage_users_end_date_dialog_unit_required)) :
            new Pair<>(Boolean.FALSE, "");
        this.unitError.setValue(pair);
        // Reads back the flag just written and appends it, so validationResults records this
        // call's outcome.
        this.validationResults.add(((Pair<Boolean, String>) this.unitError.getValue()).getFirst());
    }
    public final void validateRentTerm()
    {
        // Any rent term index other than -1 passes, including 0.
        Pair<Boolean, String> pair = rentTermSelection.getIntValue()  == -1 ?
            new Pair<>(Boolean.TRUE, resourceProvider.getString(R.string.brokerage_rent_term_error)) :
            new Pair<>(Boolean.FALSE, "");
        this.rentTermError.setValue(pair);
        this.validationResults.add(((Pair<Boolean, String>) this.rentTermError.getValue()).getFirst());
    }
    public final void validateLeaseStartDate() {
        // Only emptiness is checked; any non-empty text passes whatever its format.
        Pair<Boolean, String> pair = ((CharSequence) leaseStartDate.getValue()).length() == 0 ? new Pair<>(Boolean.TRUE, resourceProvider.getString(R.string.manage_users_end_date_dialog_date_required)) :
            new Pair<>(Boolean.FALSE, "");
        this.leaseStartDateError.setValue(pair);
        this.validationResults.add(((Pair<Boolean, String>) this.leaseStartDateError.getValue()).getFirst());
    }
    public final void validateLeaseEndDate() {
        // Same emptiness rule as the start date; the start and end dates are never compared with
        // each other.
        Pair<Boolean, String> pair = ((CharSequence) leaseEndDate.getValue()).length() == 0 ? new Pair<>(Boolean.TRUE, resourceProvider.getString(R.string.manage_users_end_date_dialog_date_required)) :
            new Pair<>(Boolean.FALSE, "");
        this.leaseEndDateError.setValue(pair);
        this.validationResults.add(((Pair<Boolean, String>) this.leaseEndDateError.getValue()).getFirst());
    }
    public final void validateMoveOutDate() {
        // moveInDate has no validator among these methods; only the move-out date is checked, and
        // only for emptiness.
        Pair<Boolean, String> pair = ((CharSequence) moveOutDate.getValue()).length() == 0 ? new Pair<>(Boolean.TRUE, resourceProvider.getString(R.string.manage_users_end_date_dialog_date_required)) :
            new Pair<>(Boolean.FALSE, "");
        this.moveOutDateError.setValue(pair);
        this.validationResults.add(((Pair<Boolean, String>) this.moveOutDateError.getValue()).getFirst());
    }
}
