/*
 * The constructor assigns the static preferences field, so one must be built before any code reads
 * PrefHelper.preferences, which is null until then.
 */
package app.screens;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Opens the app's preferences into one static field, which the screens and requests read.
 */
public class PrefHelper {
    public static SharedPreferences preferences;

    public PrefHelper(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }
}
