/*
 * Wraps one PreferenceHelper and hands back that same instance, so every holder shares its storage
 * and its notification LiveData.
 */
package com.garnolio.icommunity.manager.local;

/**
 * What every activity is injected with: the settings kept on this device.
 */
public final class SettingsManager {

    private final PreferenceHelper settings;

    public SettingsManager(PreferenceHelper settings) {
        this.settings = settings;
    }

    public PreferenceHelper getSettings() {
        return settings;
    }
}
