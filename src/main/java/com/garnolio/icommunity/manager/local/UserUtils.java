/*
 * Keeps two parallel lists that userPropertiesData refills together, so the unit name at position
 * i labels the property at position i. Call a load before reading either list; until then both are
 * empty.
 */
package com.garnolio.icommunity.manager.local;

import com.garnolio.icommunity.domain.common.PropertyItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's units for a screen's unit picker: the stored properties and their names, index-aligned.
 */
public class UserUtils {

    private final PreferenceHelper preferenceHelper;
    private final List<PropertyItem> properties = new ArrayList<>();
    private final List<String> unitNames = new ArrayList<>();

    public UserUtils(PreferenceHelper preferenceHelper) {
        this.preferenceHelper = preferenceHelper;
    }

    /**
     * Loads all the user's units.
     */
    public void userPropertiesData() {
        // Boolean.FALSE selects every unit, owned or not.
        userPropertiesData(Boolean.FALSE);
    }

    /**
     * Loads the user's units, only those they own when ownerOnly is true (then in the order of
     * PreferenceHelper.getOwnerProperties()).
     */
    public void userPropertiesData(Boolean ownerOnly) {
        // Clearing both lists first makes a reload replace their contents rather than append to
        // them.
        properties.clear();
        unitNames.clear();
        // A null ownerOnly counts as false.
        properties.addAll(Boolean.TRUE.equals(ownerOnly)
                ? preferenceHelper.getOwnerProperties()
                : preferenceHelper.getMyProperties());
        for (PropertyItem property : properties) {
            // A missing unit name becomes "", so the two lists stay the same length.
            unitNames.add(property.getUnitName() == null ? "" : property.getUnitName());
        }
    }

    /**
     * Both getters return the internal lists themselves, so the next load changes lists that
     * callers already hold.
     */
    public List<PropertyItem> getProperties() {
        return properties;
    }

    public List<String> getUnitNames() {
        return unitNames;
    }
}
