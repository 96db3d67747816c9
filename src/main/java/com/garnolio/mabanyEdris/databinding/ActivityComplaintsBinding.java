/*
 * Holds the complaints screen's title and toolbar, each looked up by id in the root once when the
 * binding is made.
 */
package com.garnolio.mabanyEdris.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.garnolio.mabanyEdris.R;

/**
 * Binding of layout/activity_complaints, in the form the data-binding compiler generates.
 */
public class ActivityComplaintsBinding extends VariableFreeBinding {
    public final TextView title;
    public final Toolbar toolbar;

    public ActivityComplaintsBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        // A layout lacking this id leaves the field null rather than throwing.
        this.title = root.findViewById(R.id.title);
        this.toolbar = root.findViewById(R.id.toolbar);
    }

    /**
     * Passes a null parent and a false attach flag, so the caller places the root.
     */
    public static ActivityComplaintsBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_complaints, null, false);
    }
}
