package com.garnolio.icommunity.presentation.ui.authentication.register_type;

import compose.StringResources;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

import com.garnolio.icommunity.manager.local.PreferenceHelper;
import com.garnolio.icommunity.manager.local.ResourceProvider;

import base.BaseViewModel;

import javax.inject.Inject;

import kotlin.Pair;

import auth.AuthRepository;

public final class RegisterTypeViewModel extends BaseViewModel {
    public final AuthRepository repository;
    public final ResourceProvider resourceProvider;
    public final ParcelableSnapshotMutableState selectedLanguage;
    public final ParcelableSnapshotMutableState selectedUserType;
    public final ParcelableSnapshotMutableState selection;

    @Inject
    public RegisterTypeViewModel(PreferenceHelper preferenceHelper,
                                 ResourceProvider resourceProvider,
                                 AuthRepository repository) {
        this.repository = repository;
        this.resourceProvider = resourceProvider;
        // Language is read once at construction; later preference changes do not update this
        // state.
        this.selectedLanguage = StringResources.mutableStateOf(preferenceHelper.getSelectedLanguage());
        StringResources.mutableStateOf(false);
        // No user type is chosen at first, so readers of this state must handle null.
        this.selectedUserType = StringResources.mutableStateOf(null);
        // Selection starts as a pair of nulls rather than null itself, so readers can always
        // unpack both halves.
        this.selection = StringResources.mutableStateOf(new Pair(null, null));
    }
}
