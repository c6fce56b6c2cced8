/*
 * Persists the punch card's display settings, credentials and last-upload time in Android shared
 * preferences, and keeps one lazily created instance whose only state is an offline flag. All
 * persistence goes through static methods, so callers need the instance only to read or set that
 * flag. Each save, delete or get opens the store afresh. Writes use commit(), so a value is on
 * disk when the call returns. Settings for different devices are kept apart by appending an
 * identifier to a fixed key prefix.
 */
package com.zalviria.modulepunchcard.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.zalviria.networklib.models.PunchcardLocationResponse;
import com.zalviria.networklib.models.PunchcardSettingsResponse;
import com.zalviria.networklib.util.NetworkUtil;
import com.zalviria.zalviria_android.config.ConfigDataModel;
import com.zalviria.zalviria_android.config.ObscuredSharedPreferences;

/**
 * Reads and writes app settings; credentials go to the keychain-backed store, everything else to
 * default shared preferences. The one instance holds whether the punch card runs offline (the
 * test login).
 */
public class ConfigManager {

    public static final String LAST_UPLOAD_DATE_KEY = "PUNCHCARD_LAST_UPLOAD_DATE";

    private static ConfigManager sharedInstance;

    /**
     * Public and unsynchronized, read and written directly through sharedInstance(); none of the
     * static methods here consults it.
     */
    public boolean isOfflineMode;

    /**
     * Synchronized so two threads calling at once cannot each create an instance; the first call
     * creates it and later calls return the same object.
     */
    public static synchronized ConfigManager sharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new ConfigManager();
        }
        return sharedInstance;
    }

    /** The time of the last uploaded scan, in milliseconds. */
    public static void saveLastUploadDate(Context context) {
        // Stores the wall-clock time of this call, not a time passed in, under
        // LAST_UPLOAD_DATE_KEY.
        SharedPreferences.Editor pref = PreferenceManager.getDefaultSharedPreferences(context).edit();
        pref.putLong(LAST_UPLOAD_DATE_KEY, System.currentTimeMillis());
        pref.commit();
    }

    public static final String CONFIG_PREFERENCE_KEY = "CONFIG_PREFERENCE_KEY";
    public static final String SETTINGS_PREFERENCE_KEY = "PUNCHCARD_SETTINGS_PREFERENCE_KEY";

    public static void saveConfig(Context context, boolean showUTCDateTime, boolean showGoogleMap,
                                  PunchcardLocationResponse punchcardLocationResponse) {

        // Serializes both display flags and the location response into one JSON string, so
        // getConfig reads all three back together.
        ConfigDataModel configDataModel = ConfigDataModel.createConfigDataModel(showUTCDateTime, showGoogleMap, punchcardLocationResponse);

        SharedPreferences.Editor pref = PreferenceManager.getDefaultSharedPreferences(context).edit();
        pref.putString(CONFIG_PREFERENCE_KEY, configDataModel.convertToJSONString());
        pref.commit();
    }

    public static void deleteConfig(Context context) {
        SharedPreferences.Editor pref = PreferenceManager.getDefaultSharedPreferences(context).edit();
        pref.remove(CONFIG_PREFERENCE_KEY);
        pref.commit();
    }

    public static ConfigDataModel getConfig(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        // A missing entry passes null to the factory; what that yields is decided by
        // ConfigDataModel.
        return ConfigDataModel.createConfigDataModelFromString(pref.getString(CONFIG_PREFERENCE_KEY, null));
    }

    /**
     * Writes any key into the same default store that holds the config and settings entries, so a
     * caller-chosen key equal to one of those overwrites it.
     */
    public static void saveInDefault(Context context, String key, String value) {
        SharedPreferences.Editor pref = PreferenceManager.getDefaultSharedPreferences(context).edit();
        pref.putString(key, value);
        pref.commit();
    }

    public static void saveUsername(Context context, String username) {
        // Username and password live in the obscured keychain store under fixed keys, not in the
        // default preferences; deleting one leaves the other in place.
        SharedPreferences.Editor pref = ObscuredSharedPreferences.getKeyChainPreferences(context).edit();
        pref.putString("O!R$%&HFDCHJ$%&*HD#", username);
        pref.commit();
    }

    public static String getSavedUsername(Context context) {
        SharedPreferences pref = ObscuredSharedPreferences.getKeyChainPreferences(context);
        // Returns null when no username has been saved or after deleteUsername.
        return pref.getString("O!R$%&HFDCHJ$%&*HD#", null);
    }

    public static void deleteUsername(Context context) {
        SharedPreferences.Editor pref = ObscuredSharedPreferences.getKeyChainPreferences(context).edit();
        pref.remove("O!R$%&HFDCHJ$%&*HD#");
        pref.commit();
    }

    public static void savePassword(Context context, String password) {
        SharedPreferences.Editor pref = ObscuredSharedPreferences.getKeyChainPreferences(context).edit();
        pref.putString(")$%DDGIS~#$@#$LL", password);
        pref.commit();
    }

    public static void deletePassword(Context context) {
        SharedPreferences.Editor pref = ObscuredSharedPreferences.getKeyChainPreferences(context).edit();
        pref.remove(")$%DDGIS~#$@#$LL");
        pref.commit();
    }

    public static String getSavedPassword(Context context) {
        SharedPreferences pref = ObscuredSharedPreferences.getKeyChainPreferences(context);
        // Returns null when no password has been saved or after deletePassword.
        return pref.getString(")$%DDGIS~#$@#$LL", null);
    }

    public static void savePunchCardConfigResponse(Context context, String biometicUniqueId, PunchcardSettingsResponse punchcardSettingsResponse) {
        SharedPreferences.Editor pref = PreferenceManager.getDefaultSharedPreferences(context).edit();
        // The key is the prefix plus the id, so id "7" gives PUNCHCARD_SETTINGS_PREFERENCE_KEY7;
        // only the raw jsonData string is stored, not the parsed object.
        pref.putString(SETTINGS_PREFERENCE_KEY + biometicUniqueId, punchcardSettingsResponse.jsonData);
        pref.commit();
    }

    public static void deletePunchCardConfigResponse(Context context, String biometicUniqueId) {
        SharedPreferences.Editor pref = PreferenceManager.getDefaultSharedPreferences(context).edit();
        pref.remove(SETTINGS_PREFERENCE_KEY + biometicUniqueId);
        pref.commit();
    }

    public static PunchcardSettingsResponse getPunchCardConfigResponse(Context context, String biometicUniqueId) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        // Rebuilds the response from the stored JSON and the server URL current at read time, so
        // changing the server between save and read changes the URL passed in; an absent entry
        // passes null.
        return PunchcardSettingsResponse.punchcardSettingsResponseFromJsonString(pref.getString(SETTINGS_PREFERENCE_KEY + biometicUniqueId, null), NetworkUtil.getServerUrl(context));
    }
}
