/*
 * Holds the Compose state behind a serviced-listing form: the owner's units, the chosen rent term,
 * start, end and availability dates and free text, each paired with its own error state. The
 * constructor loads the owner's properties from preferences and unit names from user utilities,
 * then preselects the first unit name. Each validate method reads one field and writes a (failed,
 * message) pair into that field's error state, so the UI can show the error. It also appends the
 * failed flag to validationResults, which records one flag per validation call.
 */
package com.garnolio.icommunity.presentation.ui.brokerage.listing_types_details.serviced_listing;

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

public final class ServicedListingViewModel extends ViewModel {
    public final ResourceProvider resourceProvider;
    public final MutableState<Language> selectedLanguage;
    public final MutableState<Status> status;
    /**
     * Error states hold a pair of (has error, message), where false with an empty message means
     * the field is valid. Because they use structural equality, writing an equal pair again does
     * not notify readers.
     */
    public final MutableState<Pair<Boolean, String>> unitNameError;
    /**
     * Display names for the unit picker; with more than one property, index 0 is the placeholder
     * prompt rather than a unit.
     */
    public final ArrayList<String> unitNames;
    /**
     * Owner properties in picker order; with several properties it gains an empty placeholder item
     * at index 0, matching the prompt in unitNames.
     */
    public final ArrayList<PropertyItem> properties = new ArrayList<>();
    public final List<String> rentTerms;
    /**
     * -1 means no rent term is picked; otherwise it indexes rentTerms (0 to 3), and
     * validateRentTerm relies on the -1 sentinel.
     */
    public final MutableIntState selectedRentTermIndex;
    public final MutableState<Pair<Boolean, String>> rentTermError;
    /**
     * Starts as the first entry of unitNames, which is the prompt when there are several
     * properties; validateUnit flags it while it still equals the prompt text.
     */
    public final MutableState<String> selectedUnit;
    public final MutableIntState selectedUnitIndex;
    public final DateAndTimeUtils dateAndTimeUtils;
    public final MutableState<String> startDate;
    public final MutableState<String> endDate;
    public final MutableState<String> additionalInfo;

    public final MutableState<String> availabilityDate;

    public final MutableState<Pair<Boolean, String>> unitError;

    public final MutableState<Pair<Boolean, String>> startDateError;

    public final MutableState<Pair<Boolean, String>> endDateError;

    public final MutableState<Pair<Boolean, String>> availabilityDateError;
    public final MutableState selectedProperty;
    /**
     * Gains one flag per validate call, true for a failing field; entries from every call since
     * construction stay in call order.
     */
    public final ArrayList<Boolean> validationResults;

    @Inject
    public ServicedListingViewModel(ResourceProvider resourceProvider, PreferenceHelper preferenceHelper, UserUtils userUtils, DateAndTimeUtils dateAndTimeUtils) {
        this.resourceProvider = resourceProvider;
        this.dateAndTimeUtils = dateAndTimeUtils;
        this.selectedLanguage = SnapshotStateKt.mutableStateOf(preferenceHelper.getSelectedLanguage(), SnapshotStateKt.structuralEqualityPolicy());
        this.status = SnapshotStateKt.mutableStateOf(Status.DEFAULT, SnapshotStateKt.structuralEqualityPolicy());
        this.unitNameError = SnapshotStateKt.mutableStateOf(new Pair(Boolean.FALSE, ""), SnapshotStateKt.structuralEqualityPolicy());
        this.unitNames = new ArrayList<>();
        this.rentTerms = CollectionsKt.listOf(new String[]{"Daily", "Weekly", "Monthly", "Yearly"});
        this.selectedRentTermIndex = SnapshotIntStateKt.mutableIntStateOf(-1);
        this.rentTermError = SnapshotStateKt.mutableStateOf(new Pair<>(Boolean.FALSE, ""), SnapshotStateKt.structuralEqualityPolicy());
        this.selectedUnit = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
        this.selectedUnitIndex = SnapshotIntStateKt.mutableIntStateOf(0);
        this.startDate = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
        this.endDate = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
        this.additionalInfo = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
        this.availabilityDate = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
        this.unitError = SnapshotStateKt.mutableStateOf(new Pair<>(Boolean.FALSE, ""), SnapshotStateKt.structuralEqualityPolicy());
        this.startDateError = SnapshotStateKt.mutableStateOf(new Pair<>(Boolean.FALSE, ""), SnapshotStateKt.structuralEqualityPolicy());
        this.endDateError = SnapshotStateKt.mutableStateOf(new Pair<>(Boolean.FALSE, ""), SnapshotStateKt.structuralEqualityPolicy());
        this.availabilityDateError = SnapshotStateKt.mutableStateOf(new Pair<>(Boolean.FALSE, ""), SnapshotStateKt.structuralEqualityPolicy());
        this.validationResults = new ArrayList<>();
        this.selectedProperty = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        userUtils.userPropertiesData(Boolean.TRUE);
        this.unitNames.clear();
        // Properties are copied in before the placeholder is inserted, so with two owner
        // properties the list becomes [empty item, first, second].
        List<PropertyItem> ownerProperties = preferenceHelper.getOwnerProperties();
        if (ownerProperties != null) {
            this.properties.addAll(ownerProperties);
            if (ownerProperties.size() > 1) {
                // With several units, index 0 is a "select unit" placeholder with an empty property
                this.unitNames.add(0, resourceProvider.getString(R.string.services_select_unit));
                this.properties.add(0, new PropertyItem(""));
            }
            // Unit names come from userUtils, not from ownerProperties, and go after any prompt.
            this.unitNames.addAll(userUtils.getUnitNames());
            // With a single property no prompt is added, so the real unit is preselected and
            // validateUnit passes without a user choice.
            String str = this.unitNames.get(0);
            this.selectedUnit.setValue(str);
        }
    }

    public final void validateEndDate() {
        // An empty end date yields (true, required message); any non-empty text passes, with no
        // format check or comparison against the start date.
        Pair pair = ((CharSequence) this.endDate.getValue()).length() == 0 ? new Pair(Boolean.TRUE, this.resourceProvider.getString(R.string.manage_users_end_date_dialog_date_required)) : new Pair(Boolean.FALSE, "");
        this.endDateError.setValue(pair);
        this.validationResults.add(this.endDateError.getValue().getFirst());
    }

    public final void validateAvailabilityDate() {
        // Availability, start and end dates all use the same required-date message resource.
        Pair pair = ((CharSequence) this.availabilityDate.getValue()).length() == 0 ? new Pair(Boolean.TRUE, this.resourceProvider.getString(R.string.manage_users_end_date_dialog_date_required)) : new Pair(Boolean.FALSE, "");
        this.availabilityDateError.setValue(pair);
        this.validationResults.add(this.availabilityDateError.getValue().getFirst());
    }

    public final void validateRentTerm() {
        Pair pair;
        // Only the -1 sentinel fails; any picked index, e.g. 2 for "Monthly", clears the error.
        if (this.selectedRentTermIndex.getIntValue() == -1) {
            pair = new Pair(Boolean.TRUE, this.resourceProvider.getString(R.string.brokerage_rent_term_error));
        } else {
            pair = new Pair(Boolean.FALSE, "");
        }
        this.rentTermError.setValue(pair);
        this.validationResults.add(this.rentTermError.getValue().getFirst());
    }

    public final void validateStartDate() {
        Pair pair = ((CharSequence) this.startDate.getValue()).length() == 0 ? new Pair(Boolean.TRUE, this.resourceProvider.getString(R.string.manage_users_end_date_dialog_date_required)) : new Pair(Boolean.FALSE, "");
        this.startDateError.setValue(pair);
        this.validationResults.add(this.startDateError.getValue().getFirst());
    }

    public final void validateUnit() {
        // Compared by text against the placeholder string as it is now resolved, so only the
        // prompt entry fails and every other name passes.
        Pair pair = Objects.equals(this.selectedUnit.getValue(), this.resourceProvider.getString(R.string.services_select_unit)) ? new Pair(Boolean.TRUE, this.resourceProvider.getString(R.string.manage_users_end_date_dialog_unit_required)) : new Pair(Boolean.FALSE, "");
        this.unitError.setValue(pair);
        this.validationResults.add(this.unitError.getValue().getFirst());
    }
}
