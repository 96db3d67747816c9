/*
 * Holds Compose snapshot state for a plan type choice screen: status, the chosen plan type, the
 * user's language and an error flag with its message. The constructor reads the stored language
 * once and sets the other values to fixed starting points. Each state uses structural equality, so
 * writing a value equal to the current one does not notify readers.
 */
package com.garnolio.icommunity.presentation.ui.brokerage.choose_plan_type;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.lifecycle.ViewModel;

import com.garnolio.icommunity.manager.local.PreferenceHelper;
import com.garnolio.icommunity.manager.local.ResourceProvider;
import com.garnolio.icommunity.utils.Language;
import com.garnolio.icommunity.utils.Status;

import javax.inject.Inject;

import kotlin.Pair;

public final class ChoosePlanTypeViewModel extends ViewModel {
    public final MutableState<Status> status;
    /**
     * Declared without a type argument, so the value type of a chosen plan type is not fixed by
     * this class.
     */
    public final MutableState selectedPlanType;
    public final MutableState<Language> selectedLanguage;
    public final MutableState<Pair<Boolean, String>> errorState;
    @Inject public ChoosePlanTypeViewModel(final PreferenceHelper preferenceHelper, final ResourceProvider resourceProvider)
    {
        this.selectedLanguage = SnapshotStateKt.mutableStateOf(preferenceHelper.getSelectedLanguage(), SnapshotStateKt.structuralEqualityPolicy());
        this.status = SnapshotStateKt.mutableStateOf(Status.DEFAULT, SnapshotStateKt.structuralEqualityPolicy());
        // Null means no plan type has been chosen yet.
        this.selectedPlanType = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        // Both the flag and the message start null rather than false and empty.
        this.errorState = SnapshotStateKt.mutableStateOf(new Pair(null, null), SnapshotStateKt.structuralEqualityPolicy());
    }
}
