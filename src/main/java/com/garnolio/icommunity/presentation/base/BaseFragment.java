package com.garnolio.icommunity.presentation.base;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.di.ActivityComponent;
import app.di.FragmentComponent;

/**
 * Base of every fragment. Its component is made once per fragment from its activity's component.
 */
public abstract class BaseFragment extends Fragment {

    private Object component;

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
}
