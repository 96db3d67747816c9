/*
 * Factory that carries the app and singleton components and, on each create call, builds a new
 * ViewModelFactoryMap from them plus the given SavedStateHandle, so each handle gets its own map.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import contracts.ViewModelFactoryContract;

public final class ViewModelFactory implements ViewModelFactoryContract {

    public final AppComponent appComponent;
    public final SingletonComponent singletonComponent;

    public ViewModelFactory(AppComponent appComponent, SingletonComponent singletonComponent) {
        this.appComponent = appComponent;
        this.singletonComponent = singletonComponent;
    }

    @Override
    public final ViewModelFactoriesBase create(SavedStateHandle savedStateHandle) {
        // ViewModelFactoryMap here is the app.di class, not the nested
        // ViewModelFactories.ViewModelFactoryMap that ActivityComponent builds; the two take
        // different constructor arguments.
        return new ViewModelFactoryMap(appComponent, singletonComponent, savedStateHandle);
    }
}
