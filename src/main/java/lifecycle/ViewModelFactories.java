/*
 * Gives a screen's ViewModelProvider the Factory from ViewModelFactoryMap.factory. Classes named
 * in keys are built through the DI's ViewModelFactory; the rest go to the screen's original
 * factory.
 */
package lifecycle;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.di.ViewModelFactory;

import java.util.Set;

/**
 * The view-model factory of an activity's component.
 */
public final class ViewModelFactories {

    private ViewModelFactories() {
    }

    /**
     * The class names of the view models the DI builds, and what builds them.
     */
    public static final class ViewModelFactoryMap {
        /**
         * Fully qualified names as Class.getName returns them, so a nested class appears as
         * "a.Outer$Inner".
         */
        public final Set<String> keys;
        public final ViewModelFactory viewModelFactory;

        public ViewModelFactoryMap(Set<String> keys, ViewModelFactory viewModelFactory) {
            this.keys = keys;
            this.viewModelFactory = viewModelFactory;
        }

        /**
         * A screen's default factory: the DI builds the view models it knows, each with the
         * screen's saved state; the delegate builds any other.
         */
        public ViewModelProvider.Factory factory(ViewModelProvider.Factory delegate) {
            return new ViewModelProvider.Factory() {
                @Override
                @SuppressWarnings("unchecked")
                public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
                    if (!keys.contains(modelClass.getName())) {
                        return delegate.create(modelClass, extras);
                    }
                    // Built from the CreationExtras, which must carry the saved-state and
                    // view-model-store owners that activities and fragments supply by default;
                    // without them creation fails.
                    SavedStateHandle handle = SavedStateHandleSupport.createSavedStateHandle(extras);
                    // A new component is made for each view model, holding that handle; its
                    // name-keyed entry yields the instance, so every name in keys needs a matching
                    // entry.
                    return (T) viewModelFactory.create(handle).viewModelFactories().get(modelClass.getName()).get();
                }
            };
        }
    }
}
