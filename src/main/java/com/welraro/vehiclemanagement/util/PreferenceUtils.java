package com.welraro.vehiclemanagement.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the app's settings, all kept in one SharedPreferences file.
 */
public class PreferenceUtils {

    private static final String FILE_NAME = "vehicle_management";

    private static SharedPreferences getPreferences(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app.
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores the value by its type (Boolean, Integer or String); a null value removes
     * the key.
     */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else {
            // Any other type, including Long and Float, is stored as its toString text and must be
            // read back as a String.
            editor.putString(key, value.toString());
        }
        // apply writes to disk in the background, while reads see the new value at once.
        editor.apply();
    }

    /**
     * Returns the stored value typed like the default, or the default when the key is not stored.
     */
    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences preferences = getPreferences(context);
        if (defaultValue instanceof Boolean) {
            return preferences.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return preferences.getInt(key, (Integer) defaultValue);
        }
        // A default of any other type, or null, reads a String. The default's type must match how
        // the key was stored, or the getter throws ClassCastException.
        return preferences.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    public static String getString(Context context, String key, String defaultValue) {
        return getPreferences(context).getString(key, defaultValue);
    }

    public static void clear(Context context) {
        getPreferences(context).edit().clear().apply();
    }
}
