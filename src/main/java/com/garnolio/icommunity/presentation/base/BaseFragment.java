package com.garnolio.icommunity.presentation.base;

import androidx.fragment.app.Fragment;

import app.di.ActivityComponent;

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
}
