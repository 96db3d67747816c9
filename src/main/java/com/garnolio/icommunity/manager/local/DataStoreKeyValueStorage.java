/*
 * Keeps the preferences DataStore it is given in a final field, so one instance always works on
 * the same store.
 */
package com.garnolio.icommunity.manager.local;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

/**
 * Key-value storage of the app's DataStore of preferences.
 */
public final class DataStoreKeyValueStorage {

    private final DataStore<Preferences> dataStore;

    public DataStoreKeyValueStorage(DataStore<Preferences> dataStore) {
        this.dataStore = dataStore;
    }
}
