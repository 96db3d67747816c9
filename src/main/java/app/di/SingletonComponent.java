package app.di;

import javax.inject.Provider;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.DoubleCheck;

/**
 * Component built from one AppComponent. It creates activity subcomponents and serves the view
 * models' activity-retained lifecycle through retainedLifecycleProvider.
 */
public final class SingletonComponent extends SingletonComponentBase {

    public final SingletonComponent selfSingleton = this;

    public SingletonComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
        // Runs after appComponent is assigned, so nothing in initialize can see it unset.
        // retainedLifecycleProvider is ready before the constructor returns.
        initialize();
    }

    public final AppComponent appComponent;

    public Provider<ActivityRetainedLifecycle> retainedLifecycleProvider;

    private void initialize() {
        this.retainedLifecycleProvider = DoubleCheck.provider(new RetainedLifecycleProvider<ActivityRetainedLifecycle>());
    }

    @Override
    public final ActivityComponent newActivitySubcomponent() {
        return new ActivityComponent(appComponent, selfSingleton);
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return retainedLifecycleProvider.get();
    }

    public static final class RetainedLifecycleProvider<T> implements Provider<T> {
        @Override
        @SuppressWarnings("unchecked")
        public final T get() {
            return (T) new RetainedLifecycleImpl();
        }
    }
}
