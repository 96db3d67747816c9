package lifecycle;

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
        public final Set<String> keys;
        public final ViewModelFactory viewModelFactory;

        public ViewModelFactoryMap(Set<String> keys, ViewModelFactory viewModelFactory) {
            this.keys = keys;
            this.viewModelFactory = viewModelFactory;
        }
    }
}
