/*
 * Gives every fragment the same wiring into dependency injection, plus shared hooks and state for
 * its screens. generatedComponent builds the fragment's component from the host BaseActivity's
 * ActivityComponent on first use and caches it. getDefaultViewModelProviderFactory reaches through
 * that component for its factory, so a plain by-viewModels lookup in a subclass goes through the
 * DI. Screens build their root view through createView or one of its aliases, and record that the
 * view exists in one private boolean that several getter and setter names all read and write. The
 * rest are empty hooks a screen may override, and casts of the host activity.
 */
package com.garnolio.icommunity.presentation.base;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.garnolio.icommunity.utils.Status;

import app.di.ActivityComponent;
import app.di.FragmentComponent;

import kotlin.jvm.functions.Function0;

import livedata.SingleLiveEvent;

import state.StatusUpdater;

/**
 * Base of every fragment. Its component is made once per fragment from its activity's component.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Null until generatedComponent first runs. It is held as Object and cast to FragmentComponent
     * where it is used.
     */
    private Object component;

    /**
     * The status of the screen's work, as its content last reported it.
     */
    public final LiveData<Status> statusLiveData = new SingleLiveEvent<>();

    /**
     * Set by a screen once it has registered its listeners, so that they are registered once per
     * fragment instance.
     */
    public boolean listenersSet;

    /**
     * The bases in app/* override this to inject through their fragment's own method, once.
     */
    public void inject() {
    }

    /**
     * The first call needs an attached fragment: requireActivity throws IllegalStateException
     * otherwise. The casts throw ClassCastException if the host is not a BaseActivity or its
     * component is not an ActivityComponent. Later calls return the cached instance without
     * touching the activity.
     */
    public Object generatedComponent() {
        if (component == null) {
            component = ((ActivityComponent) ((BaseActivity) requireActivity()).generatedComponent()).createFragmentComponent();
        }
        return component;
    }

    /**
     * The DI's factory, so that the view models this fragment asks for are built by the DI.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Goes through generatedComponent on every call, so it has the same attach precondition.
        // The platform's default factory is handed to the activity component's factory map, which
        // builds the factory returned.
        return ((FragmentComponent) generatedComponent()).activityComponent.createViewModelFactoryMap()
                .factory(super.getDefaultViewModelProviderFactory());
    }

    /**
     * Set by the screens once their view has first been created; nothing resets it.
     */
    private boolean viewCreated;

    /**
     * The view a screen builds in onCreateView, usually a ComposeView.
     */
    public View createView(Function0<? extends View> content) {
        // Runs the lambda at once and returns its view as is. Nothing is cached, so each
        // onCreateView that calls this builds a fresh view.
        return content.invoke();
    }

    /** The same as createView. */
    public View createComposeView(Function0<? extends View> content) {
        return createView(content);
    }

    /** The same as createView. */
    public View buildView(Function0<? extends View> content) {
        return createView(content);
    }

    /** The same as createView. */
    public View persistentView(Function0<? extends View> content) {
        return createView(content);
    }

    /**
     * Starts false; only setViewCreated and the three other setters below change it.
     */
    public boolean isViewCreated() {
        return viewCreated;
    }

    public void setViewCreated(boolean viewCreated) {
        this.viewCreated = viewCreated;
    }

    /** The same flag as isViewCreated. */
    public boolean isInitialized() {
        return viewCreated;
    }

    /** The same flag as isViewCreated. */
    public boolean getInitialized() {
        return viewCreated;
    }

    /**
     * Writes the same field as setViewCreated, so setInitialized(false) also makes isViewCreated,
     * getHasInitializedRootView and isBlurred return false.
     */
    public void setInitialized(boolean initialized) {
        this.viewCreated = initialized;
    }

    /** The same flag as isViewCreated. */
    public boolean getHasInitializedRootView() {
        return viewCreated;
    }

    /**
     * Also the same field: setting it true makes every getter of the flag return true, isBlurred
     * included.
     */
    public void setHasInitializedRootView(boolean initialized) {
        this.viewCreated = initialized;
    }

    /** The same flag as isViewCreated. */
    public boolean isBlurred() {
        return viewCreated;
    }

    /**
     * Writes the one shared flag, so it also changes what isViewCreated and isInitialized report.
     */
    public void setBlurred(boolean blurred) {
        this.viewCreated = blurred;
    }

    /**
     * Hooks the screens call after their view is created; a screen overrides the ones it needs.
     */
    public void setupObservers() {
    }

    public void setupViews() {
    }

    public void initialize() {
    }

    public void initObservers() {
    }

    public void setupView() {
    }

    /**
     * The activity this fragment is attached to.
     */
    public FragmentActivity getAttachedActivity() {
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // never returns null.
        return requireActivity();
    }

    /**
     * The host activity, told the screen's status.
     */
    public StatusUpdater getStatusUpdater() {
        // The host activity must implement StatusUpdater, or this cast throws ClassCastException.
        return (StatusUpdater) requireActivity();
    }

    /**
     * Sets up the screen's views; screens that have any override it.
     */
    public void initViews() {
    }
}
