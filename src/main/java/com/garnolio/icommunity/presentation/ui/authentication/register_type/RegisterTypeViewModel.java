/*
 * Holds observable Compose state for a choice screen: the language comes from saved preferences at
 * construction, while the user type and a paired selection start empty for callers to set. Each
 * state uses structural equality, so writing an equal value does not notify readers.
 */
package com.garnolio.icommunity.presentation.ui.authentication.register_type;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import com.garnolio.icommunity.manager.local.PreferenceHelper;
import com.garnolio.icommunity.manager.local.ResourceProvider;
import com.garnolio.icommunity.utils.Language;

import base.BaseViewModel;

import javax.inject.Inject;

import kotlin.Pair;

import auth.AuthRepository;

public final class RegisterTypeViewModel extends BaseViewModel {
    public final AuthRepository repository;
    public final ResourceProvider resourceProvider;
    public final MutableState<Language> selectedLanguage;
    public final MutableState<Object> selectedUserType;
    public final MutableState<Pair<Object, Object>> selection;

    @Inject
    public RegisterTypeViewModel(PreferenceHelper preferenceHelper,
                                 ResourceProvider resourceProvider,
                                 AuthRepository repository) {
        this.repository = repository;
        this.resourceProvider = resourceProvider;
        // Read once here, so later preference changes are not reflected unless this state is
        // written again.
        this.selectedLanguage = SnapshotStateKt.mutableStateOf(preferenceHelper.getSelectedLanguage(), SnapshotStateKt.structuralEqualityPolicy());
        this.selectedUserType = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        // Starts as a pair of two nulls rather than null, so readers can take first or second
        // without first checking the pair itself.
        this.selection = SnapshotStateKt.mutableStateOf(new Pair<>(null, null), SnapshotStateKt.structuralEqualityPolicy());
    }
}
