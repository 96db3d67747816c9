package com.garnolio.icommunity.presentation.ui.brokerage.choose_plan_type;

import a2.h1_2;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

import com.garnolio.icommunity.manager.local.PreferenceHelper;
import com.garnolio.icommunity.manager.local.ResourceProvider;
import com.garnolio.icommunity.utils.Status;

import j6.r_2;

import javax.inject.Inject;

import kotlin.Pair;

/**
 * Screen state for choosing a plan type. It starts with status DEFAULT and no selected plan type.
 */
public final class ChoosePlanTypeViewModel extends r_2 {
    public final ParcelableSnapshotMutableState status;
    public final ParcelableSnapshotMutableState selectedPlanType;
    public final ParcelableSnapshotMutableState selectedLanguage;
    public final ParcelableSnapshotMutableState errorState;
    @Inject public ChoosePlanTypeViewModel(final PreferenceHelper preferenceHelper, final ResourceProvider resourceProvider)
    {
        this.selectedLanguage = h1_2.P(preferenceHelper.getSelectedLanguage());
        this.status = h1_2.P(Status.DEFAULT);
        h1_2.P(false);
        this.selectedPlanType = h1_2.P(null);
        // The error starts as a pair of nulls rather than (false, ""). Readers must handle null in
        // both members.
        this.errorState = h1_2.P(new Pair(null, null));
    }
}
