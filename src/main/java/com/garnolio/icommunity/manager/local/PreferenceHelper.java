/*
 * Keeps app state in one private SharedPreferences file. Simple values are stored directly under
 * the key constants, while the signed-in user and the unit list are stored as Gson JSON and parsed
 * again on every read. Every getter derived from the user therefore decodes the whole user afresh
 * and reflects the latest save. The current community is not stored on its own: it is found by
 * matching the user's community id against the user's communities. Writes use apply(), which
 * updates memory at once and writes to disk asynchronously.
 */
package com.garnolio.icommunity.manager.local;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

import com.garnolio.icommunity.domain.authentication.Community;
import com.garnolio.icommunity.domain.authentication.Shortcuts;
import com.garnolio.icommunity.domain.authentication.User;
import com.garnolio.icommunity.domain.common.PropertyItem;
import com.garnolio.icommunity.utils.Language;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The values the app keeps on this device, in SharedPreferences. Objects are kept as JSON.
 */
public class PreferenceHelper {

    /**
     * This is the name of the SharedPreferences file; under a different name the app starts from
     * empty storage.
     */
    public static final String PREFERENCES = "icommunity_preferences";
    public static final String BROKERAGE_ONBOARDING = "brokerage_onboarding";
    public static final String SELECTED_LANGUAGE = "selected_language";
    public static final String USER = "user";
    public static final String USER_MOBILE_NUMBER = "user_mobile_number";
    public static final String COMMUNITY_NAME = "community_name";
    public static final String MY_PROPERTIES = "my_properties";
    public static final String NOTIFICATION_COUNTER = "notification_counter";
    public static final String ACCOUNT_SETUP = "account_setup";
    public static final String COMMUNITY_FIRST_LOGIN = "community_first_login";
    public static final String GUEST_USER_LOGGED_IN = "guest_user_logged_in";
    public static final String PUBLIC_AREA_URL = "public_area_url";
    public static final String FIREBASE_INSTALLATION_ID = "firebase_installation_id";

    /**
     * Captures the generic List<PropertyItem> type, so Gson rebuilds PropertyItem objects rather
     * than plain maps.
     */
    private static final Type PROPERTY_LIST = new TypeToken<List<PropertyItem>>() { }.getType();

    private final SharedPreferences preferences;
    /**
     * A single Gson serves every read and write; a Gson instance can be shared between threads.
     */
    private final Gson gson = new Gson();
    /**
     * Created on first use by isNotificationHasValue and reused after that.
     */
    private MutableLiveData<Boolean> notificationHasValue;

    public PreferenceHelper(Context context) {
        // MODE_PRIVATE means only this app can read the file.
        this.preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * Whether the brokerage onboarding has been completed once.
     */
    public boolean getBrokerageOnboarding() {
        return preferences.getBoolean(BROKERAGE_ONBOARDING, false);
    }

    /**
     * The language the app is shown in, English until another is chosen.
     */
    public Language getSelectedLanguage() {
        // The code is null when no language has been chosen. Null and unknown codes both fall
        // through to English.
        String code = preferences.getString(SELECTED_LANGUAGE, null);
        for (Language language : Language.values()) {
            // Comparing from the enum side keeps a null stored code from throwing.
            if (language.getCode().equals(code)) {
                return language;
            }
        }
        return Language.ENGLISH;
    }

    public void setSelectedLanguage(Language language) {
        preferences.edit().putString(SELECTED_LANGUAGE, language.getCode()).apply();
    }

    /**
     * Switches the app to the other language.
     */
    public void changeApplicationLanguage() {
        // Toggles between two languages: any language other than English switches to English.
        setSelectedLanguage(getSelectedLanguage() == Language.ENGLISH ? Language.ARABIC : Language.ENGLISH);
    }

    /**
     * The signed-in user, or null when nobody is signed in.
     */
    public User getUser() {
        // A missing key gives a null string, which Gson turns into null, meaning nobody is signed
        // in.
        return gson.fromJson(preferences.getString(USER, null), User.class);
    }

    public void saveUser(User user) {
        preferences.edit().putString(USER, gson.toJson(user)).apply();
    }

    public boolean isLoggedIn() {
        // Parses the stored JSON to decide, so a user that decodes to null counts as signed out.
        return getUser() != null;
    }

    public String getUserId() {
        // Each getter like this one parses the stored user again, so calling several in a row
        // decodes it several times.
        User user = getUser();
        return user == null ? null : user.getId();
    }

    public String getUserName() {
        User user = getUser();
        return user == null ? null : user.getName();
    }

    public String getUserEmail() {
        User user = getUser();
        return user == null ? null : user.getEmail();
    }

    public String getDateOfBirth() {
        User user = getUser();
        return user == null ? null : user.getDateOfBirth();
    }

    public String getProfileAbout() {
        User user = getUser();
        return user == null ? null : user.getAbout();
    }

    public Object getResizedProfileImage() {
        User user = getUser();
        return user == null ? null : user.getResizedProfileImage();
    }

    public Shortcuts getShortcuts() {
        User user = getUser();
        return user == null ? null : user.getShortcuts();
    }

    /**
     * The id of the community the user is in now.
     */
    public String getCommunityId() {
        User user = getUser();
        return user == null ? null : user.getCommunityId();
    }

    /**
     * Every community the user belongs to; empty when signed out.
     */
    public List<Community> getMyCommunities() {
        User user = getUser();
        // When there is no list, it returns the shared immutable empty list, so callers must not
        // add to the result.
        return user == null || user.getCommunities() == null ? Collections.emptyList() : user.getCommunities();
    }

    /**
     * The days ahead a beach pass may be issued for, in the current community.
     */
    public Integer getBeachMaxDays() {
        Community community = currentCommunity();
        // The result is null both when no community matches and when the community has no limit.
        return community == null ? null : community.getBeachMaxDays();
    }

    /**
     * The radius, in metres, around the current community within which gate invitations are
     * sent; null or blank when they are not checked.
     */
    public String getLocationRadius() {
        Community community = currentCommunity();
        // The radius is kept as text, so callers parse it and must handle blank or non-numeric
        // values.
        return community == null ? null : community.getLocationRadius();
    }

    public String getUserMobileNumber() {
        return preferences.getString(USER_MOBILE_NUMBER, null);
    }

    public void saveUserMobileNumber(String mobileNumber) {
        preferences.edit().putString(USER_MOBILE_NUMBER, mobileNumber).apply();
    }

    /**
     * The current community's name, in the language it was saved in.
     */
    public String getCommunityName() {
        return preferences.getString(COMMUNITY_NAME, null);
    }

    public void saveCommunityName(String communityName) {
        preferences.edit().putString(COMMUNITY_NAME, communityName).apply();
    }

    /**
     * The user's units, pending ones included; empty when there are none.
     */
    public List<PropertyItem> getMyProperties() {
        List<PropertyItem> properties = gson.fromJson(preferences.getString(MY_PROPERTIES, null), PROPERTY_LIST);
        // Unlike getMyCommunities, the empty case here returns a new list that can be modified.
        return properties == null ? new ArrayList<>() : properties;
    }

    public void saveMyProperties(List<PropertyItem> properties) {
        // Writes with the same type token as the read, so the list reads back as PropertyItem
        // objects.
        preferences.edit().putString(MY_PROPERTIES, gson.toJson(properties, PROPERTY_LIST)).apply();
    }

    /**
     * The units the user owns, in the order of getMyProperties().
     */
    public List<PropertyItem> getOwnerProperties() {
        List<PropertyItem> owned = new ArrayList<>();
        for (PropertyItem property : getMyProperties()) {
            // A null isOwner counts as not owned and is never unboxed.
            if (Boolean.TRUE.equals(property.isOwner())) {
                owned.add(property);
            }
        }
        return owned;
    }

    /**
     * "1" while there are unseen notifications, "0" otherwise.
     */
    public void setNotificationCounter(String counter) {
        // This only writes the preference; the shared LiveData keeps its value until something
        // sets it.
        preferences.edit().putString(NOTIFICATION_COUNTER, counter).apply();
    }

    /**
     * Whether there are unseen notifications, one holder for every screen; it starts from the
     * stored counter.
     */
    public synchronized MutableLiveData<Boolean> isNotificationHasValue() {
        if (notificationHasValue == null) {
            // The holder is seeded once from storage: only "1" gives true, and a missing key or
            // any other value gives false. The method is synchronized so that two threads cannot
            // create two holders.
            notificationHasValue = new MutableLiveData<>("1".equals(preferences.getString(NOTIFICATION_COUNTER, "0")));
        }
        return notificationHasValue;
    }

    public boolean getAccountSetup() {
        return preferences.getBoolean(ACCOUNT_SETUP, false);
    }

    public void setAccountSetup(boolean accountSetup) {
        preferences.edit().putBoolean(ACCOUNT_SETUP, accountSetup).apply();
    }

    /**
     * Whether the user still has to complete their first log-in to a community.
     */
    public boolean getCommunityFirstLogin() {
        return preferences.getBoolean(COMMUNITY_FIRST_LOGIN, false);
    }

    public void setCommunityFirstLogin(boolean communityFirstLogin) {
        preferences.edit().putBoolean(COMMUNITY_FIRST_LOGIN, communityFirstLogin).apply();
    }

    public boolean isGuestUserLoggIn() {
        return preferences.getBoolean(GUEST_USER_LOGGED_IN, false);
    }

    public void setGuestUserLoggIn(boolean guestUserLoggedIn) {
        preferences.edit().putBoolean(GUEST_USER_LOGGED_IN, guestUserLoggedIn).apply();
    }

    /**
     * The page a guest is shown, "" when there is none.
     */
    public String getPublicAreaUrl() {
        // Returns "" rather than null when nothing is stored.
        return preferences.getString(PUBLIC_AREA_URL, "");
    }

    public void setPublicAreaUrl(String publicAreaUrl) {
        preferences.edit().putString(PUBLIC_AREA_URL, publicAreaUrl).apply();
    }

    /**
     * This installation's Firebase id, sent as the device token.
     */
    public String getFirebaseInstallationID() {
        return preferences.getString(FIREBASE_INSTALLATION_ID, null);
    }

    public void setFirebaseInstallationID(String id) {
        preferences.edit().putString(FIREBASE_INSTALLATION_ID, id).apply();
    }

    /**
     * The same id as getFirebaseInstallationID(), null until it is known.
     */
    public String getFirebaseInstanceID() {
        // This delegates, so both method names read the same key.
        return getFirebaseInstallationID();
    }

    /**
     * The community of getMyCommunities() whose id is getCommunityId(), or null.
     */
    Community currentCommunity() {
        // Package-private, so that the settings classes of this package can use it. The search is
        // linear, the first match wins if ids repeat, and a null community id never matches.
        String communityId = getCommunityId();
        for (Community community : getMyCommunities()) {
            if (communityId != null && communityId.equals(community.getCommunity_id())) {
                return community;
            }
        }
        return null;
    }
}
