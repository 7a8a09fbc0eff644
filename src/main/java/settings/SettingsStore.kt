/*
 * Fetches the context's default shared preferences once, at construction, and exposes them for
 * callers to read and edit.
 */
package settings

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

/**
 * The keyboard's default shared preferences.
 */
class SettingsStore(context: Context) {
    val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
}
