/*
 * Static wrapper around one SharedPreferences file named after the package. init must run first,
 * because every getter and putter uses the prefs and editor it sets; later init calls keep the
 * first file. Missing longs read as -1 and missing strings as empty.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor editor;
    public static int mode = Context.MODE_PRIVATE;

    public static final PreferenceStore INSTANCE = new PreferenceStore();

    public static Long getLongPref(String key) {
        return prefs.getLong(key, -1L);
    }

    public static String getStringPref(String key) {
        return prefs.getString(key, "");
    }

    public static PreferenceStore init(Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(
                    context.getPackageName(), mode
            );
            editor = prefs.edit();
        }
        return PreferenceStore.INSTANCE;
    }

    public static void putLongPref(String key, long value) {
        editor.putLong(key, value);
        // commit writes to storage before returning.
        editor.commit();
    }

    public static void putStringPref(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }
}
