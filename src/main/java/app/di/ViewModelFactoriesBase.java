/*
 * Abstract only; a caller finds the Provider under the view model's class name and calls get for
 * an instance.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import javax.inject.Provider;

/**
 * The view models of one screen: a provider for each, by the view model's class name.
 */
public abstract class ViewModelFactoriesBase {
    public abstract Map<String, Provider<ViewModel>> viewModelFactories();
}
