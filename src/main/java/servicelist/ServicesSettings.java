/*
 * Keeps the helper and repository it is given in final fields, unchanged for the life of the
 * instance, as RequestDetailsSettings does.
 */
package servicelist;

import com.garnolio.icommunity.manager.local.PreferenceHelper;

import settings.SettingsRepository;

/**
 * The settings the services list reads: the local ones and the community's.
 */
public final class ServicesSettings {

    private final PreferenceHelper preferenceHelper;
    private final SettingsRepository settingsRepository;

    public ServicesSettings(PreferenceHelper preferenceHelper, SettingsRepository settingsRepository) {
        this.preferenceHelper = preferenceHelper;
        this.settingsRepository = settingsRepository;
    }
}
