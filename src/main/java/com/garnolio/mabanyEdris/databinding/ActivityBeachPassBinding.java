/*
 * Exposes the beach-pass screen's title text and toolbar, each resolved by id once in the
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
 * Binding of layout/activity_beach_pass, in the form the data-binding compiler generates.
 */
public class ActivityBeachPassBinding extends VariableFreeBinding {
    public final TextView titleText;
    public final Toolbar toolbar;

    public ActivityBeachPassBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        // The id searched is title_text, and a missing id leaves this field null.
        this.titleText = root.findViewById(R.id.title_text);
        this.toolbar = root.findViewById(R.id.toolbar);
    }

    /**
     * With no parent and attach set to false, the caller must still add the root to a window.
     */
    public static ActivityBeachPassBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_beach_pass, null, false);
    }
}
