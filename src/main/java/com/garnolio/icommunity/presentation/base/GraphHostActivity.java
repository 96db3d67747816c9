/*
 * A subclass passes its layout id and start destination id to the constructor, and that is all it
 * must supply. Everything else runs in a fixed order in onCreate, which subclasses cannot
 * override: binding, toolbar, then the nav controller and its listener. navController and binding
 * hold values only between onCreate and onDestroy.
 */
package com.garnolio.icommunity.presentation.base;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;

import com.garnolio.mabanyEdris.R;

import util.ToolbarUtils;

/**
 * Hosts one navigation graph the way the app's other host activities do: the layout's toolbar is
 * the action bar, with up shown in the up colour; the toolbar's title view is set on each
 * destination change; and up on the graph's start destination leaves the activity through the
 * back dispatcher.
 */
public abstract class GraphHostActivity<B extends ViewDataBinding> extends BaseActivity
        implements NavController.OnDestinationChangedListener {

    /**
     * Set in onCreate and nulled in onDestroy, so it reads null outside that span.
     */
    public NavController navController;
    public B binding;

    /**
     * The inflated layout must contain views with the ids toolbar, title and nav_host_fragment,
     * because onCreate and onDestinationChanged look them up by id.
     */
    private final int layout;
    /**
     * Compared with the current destination's id in onSupportNavigateUp to decide whether up
     * leaves the activity.
     */
    private final int startDestination;

    protected GraphHostActivity(int layout, int startDestination) {
        this.layout = layout;
        this.startDestination = startDestination;
    }

    /**
     * The title a destination shows: by default its label; null keeps the title shown last.
     */
    protected CharSequence titleOf(NavDestination destination) {
        // NavDestination.getLabel may itself return null, for a destination without a label, and
        // then the title is left alone.
        return destination.getLabel();
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent and then passed to setContentView, so the binding's root is
        // the activity's whole content view.
        this.binding = DataBindingUtil.inflate(getLayoutInflater(), layout, null, false);
        // Lets LiveData bound in the layout update while this activity is active.
        binding.setLifecycleOwner(this);
        setContentView(binding.getRoot());
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        ToolbarUtils.setNavigationIconColor(toolbar, getColor(R.color.navigation_up_color));
        // The nav host fragment exists only once the inflated layout is attached.
        this.navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        // When a current destination already exists, the controller calls a newly added listener
        // right away, so the first title can be set here rather than on the first navigation.
        navController.addOnDestinationChangedListener(this);
    }

    @Override
    public final boolean onSupportNavigateUp() {
        NavDestination currentDestination = navController.getCurrentDestination();
        // Up from the start destination leaves the activity through the back dispatcher alone.
        // Elsewhere the controller navigates up, falling back to the superclass.
        if (currentDestination != null && currentDestination.getId() == startDestination) {
            this.getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return navController.navigateUp() || super.onSupportNavigateUp();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        binding = null;
        navController = null;
    }

    @Override
    public final void onDestinationChanged(final NavController controller, final NavDestination destination, final Bundle arguments) {
        CharSequence title = titleOf(destination);
        // findViewById returns null if the layout has no title view, and setText would then throw,
        // so a titled destination needs that view.
        if (title != null) {
            TextView textView = findViewById(R.id.title);
            textView.setText(title);
        }
    }
}
