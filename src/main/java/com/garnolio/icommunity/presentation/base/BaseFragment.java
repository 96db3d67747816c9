package com.garnolio.icommunity.presentation.base;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.garnolio.icommunity.utils.Status;

import app.di.ActivityComponent;
import app.di.FragmentComponent;

import extensions.LiveEvent;

import kotlin.jvm.functions.Function0;

/**
 * Base of every fragment. Its component is made once per fragment from its activity's component.
 */
public abstract class BaseFragment extends Fragment {

    private Object component;

    /**
     * The status of the screen's work, as its content last reported it.
     */
    public final LiveData<Status> statusLiveData = new LiveEvent<>();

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

    public Object generatedComponent() {
        if (component == null) {
            component = ((ActivityComponent) ((BaseActivity) requireActivity()).generatedComponent()).createViewComponent();
        }
        return component;
    }

    /**
     * The DI's factory, so that the view models this fragment asks for are built by the DI.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ((FragmentComponent) generatedComponent()).activityComponent.createViewModelFactoryMap()
                .factory(super.getDefaultViewModelProviderFactory());
    }

    /**
     * Builds the fragment's view.
     */
    public View createView(Function0<? extends View> block) {
        return block.invoke();
    }

    /**
     * Sets up the screen's views; screens that have any override it.
     */
    public void initViews() {
    }
}
