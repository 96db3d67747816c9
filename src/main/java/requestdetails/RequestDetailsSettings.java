/*
 * Holds the helper and repository it is built with in final fields, so one instance keeps the same
 * pair for its whole life.
 */
package requestdetails;

import com.garnolio.icommunity.manager.local.PreferenceHelper;

import settings.SettingsRepository;

/**
 * The settings a request's details screen reads: the local ones and the community's.
 */
public final class RequestDetailsSettings {

    private final PreferenceHelper preferenceHelper;
    private final SettingsRepository settingsRepository;

    public RequestDetailsSettings(PreferenceHelper preferenceHelper, SettingsRepository settingsRepository) {
        this.preferenceHelper = preferenceHelper;
        this.settingsRepository = settingsRepository;
    }
}
