package app.di;

import javax.inject.Provider;

import lifecycle.DefaultViewModelFactory;
import providers.ProviderFactory;
import retained.ViewModelStoreHolder;

/**
 * Component built from one AppComponent. It creates activity subcomponents and serves the view
 * model store through storeProvider.
 */
public final class SingletonComponent extends SingletonComponentBase {

    public final SingletonComponent selfSingleton = this;

    public SingletonComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
        // Runs after appComponent is assigned, so nothing in initialize can see it unset.
        // storeProvider is ready before the constructor returns.
        initialize();
    }

    public final AppComponent appComponent;

    public Provider<ViewModelStoreHolder> storeProvider;

    private void initialize() {
        this.storeProvider = ProviderFactory.wrap(new ModelFactoryProvider<ViewModelStoreHolder>());
    }

    @Override
    public final ActivitySubcomponent newActivitySubcomponent() {
        return new ActivitySubcomponent(appComponent, selfSingleton);
    }

    @Override
    public final ViewModelStoreHolder getViewModelStore() {
        return storeProvider.get();
    }

    public static final class ModelFactoryProvider<T> implements Provider<T> {
        @Override
        @SuppressWarnings("unchecked")
        public final T get() {
            return (T) new DefaultViewModelFactory();
        }
    }
}
