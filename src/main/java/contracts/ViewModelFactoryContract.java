package contracts;

import androidx.lifecycle.SavedStateHandle;

import app.di.ViewModelFactoriesBase;

/**
 * What builds the view models of one screen; ActivityComponent hands one to
 * ViewModelFactories.ViewModelFactoryMap.
 */
public interface ViewModelFactoryContract {

    /**
     * The view models of a screen whose saved state is the given handle.
     */
    ViewModelFactoriesBase create(SavedStateHandle savedStateHandle);
}
