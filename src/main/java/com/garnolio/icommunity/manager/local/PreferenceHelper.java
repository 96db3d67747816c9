package com.garnolio.icommunity.manager.local;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The values the app keeps on this device, in SharedPreferences.
 */
public class PreferenceHelper {

    public static final String PREFERENCES = "icommunity_preferences";
    public static final String BROKERAGE_ONBOARDING = "brokerage_onboarding";

    private final SharedPreferences preferences;

    public PreferenceHelper(Context context) {
        this.preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * Whether the brokerage onboarding has been completed once.
     */
    public boolean getBrokerageOnboarding() {
        return preferences.getBoolean(BROKERAGE_ONBOARDING, false);
    }
}
