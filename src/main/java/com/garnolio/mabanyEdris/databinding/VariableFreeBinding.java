/*
 * The shared base of the variable-free layout bindings: it tells ViewDataBinding that no
 * observable fields are tracked.
 */
package com.garnolio.mabanyEdris.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * What the data-binding compiler generates for a layout that declares no variables: there is
 * nothing to bind, so these steps do nothing.
 */
public abstract class VariableFreeBinding extends ViewDataBinding {

    protected VariableFreeBinding(Object bindingComponent, View root) {
        // The 0 is the count of observable local fields passed to ViewDataBinding, so no field
        // listeners are set up.
        super(bindingComponent, root, 0);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns false for any id and value, which tells the caller that this binding has no such
        // variable.
        return false;
    }
}
