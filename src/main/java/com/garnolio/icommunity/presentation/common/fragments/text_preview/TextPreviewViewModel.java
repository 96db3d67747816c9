/*
 * Holds the state of a text preview screen: the selected language from preferences and a URL
 * string read once from the "stringUrl" navigation argument, both exposed as Compose mutable
 * state.
 */
package com.garnolio.icommunity.presentation.common.fragments.text_preview;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.garnolio.icommunity.manager.local.PreferenceHelper;
import com.garnolio.icommunity.manager.local.ResourceProvider;
import com.garnolio.icommunity.utils.Language;

import javax.inject.Inject;

public final class TextPreviewViewModel extends ViewModel {
    public final MutableState<Language> selectedLanguage;
    public final MutableState<String> url;

    @Inject
    public TextPreviewViewModel(PreferenceHelper preferenceHelper, ResourceProvider resourceProvider, SavedStateHandle savedStateHandle) {
        super();
        this.selectedLanguage = SnapshotStateKt.mutableStateOf(preferenceHelper.getSelectedLanguage(), SnapshotStateKt.structuralEqualityPolicy());
        String str = (String) savedStateHandle.get("stringUrl");
        // A missing argument becomes "" rather than null so the state is never null, and the UI
        // must treat "" as having no URL.
        this.url = SnapshotStateKt.mutableStateOf(str == null ? "" : str, SnapshotStateKt.structuralEqualityPolicy());
    }
}
