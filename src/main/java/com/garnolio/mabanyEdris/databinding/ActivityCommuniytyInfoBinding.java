/*
 * Exposes the community-info screen's toolbar and its title, which here uses the toolbar_title id;
 * both are found by id once at construction.
 */
package com.garnolio.mabanyEdris.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.garnolio.mabanyEdris.R;

/**
 * Binding of layout/activity_communiyty_info, in the form the data-binding compiler generates.
 */
public class ActivityCommuniytyInfoBinding extends VariableFreeBinding {
    public final TextView toolbarTitle;
    public final Toolbar toolbar;

    public ActivityCommuniytyInfoBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        // The id differs from the title id of the other screens; a missing id makes this field
        // null.
        this.toolbarTitle = root.findViewById(R.id.toolbar_title);
        this.toolbar = root.findViewById(R.id.toolbar);
    }

    /**
     * Inflated with no parent and not attached, so the caller adds the root itself.
     */
    public static ActivityCommuniytyInfoBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_communiyty_info, null, false);
    }
}
