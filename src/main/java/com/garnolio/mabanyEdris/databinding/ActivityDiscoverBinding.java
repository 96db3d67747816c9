/*
 * Holds the discover screen's title and toolbar, each found once by id under the root in the
 * constructor.
 */
package com.garnolio.mabanyEdris.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.garnolio.mabanyEdris.R;

/**
 * Binding of layout/activity_discover, in the form the data-binding compiler generates.
 */
public class ActivityDiscoverBinding extends VariableFreeBinding {
    public final TextView title;
    public final Toolbar toolbar;

    public ActivityDiscoverBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        // findViewById searches the root's tree, and the field stays null if no view matches.
        this.title = root.findViewById(R.id.title);
        this.toolbar = root.findViewById(R.id.toolbar);
    }

    /**
     * The root is returned detached, with no parent, for the caller to add.
     */
    public static ActivityDiscoverBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_discover, null, false);
    }
}
