/*
 * An abstract contract with no state; subclasses decide how each ActivityComponent and the
 * retained lifecycle are made and shared.
 */
package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;

/**
 * What SingletonComponent serves: one ActivityComponent per activity, and the retained lifecycle.
 */
public abstract class SingletonComponentBase {
    public abstract ActivityComponent newActivitySubcomponent();

    public abstract ActivityRetainedLifecycle getActivityRetainedLifecycle();
}
