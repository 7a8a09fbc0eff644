/*
 * Persists three longs from the last NTP answer (offset, server time and uptime), each under its
 * own key. Getters read the preferences directly and return 0 when a key is absent; each setter
 * saves only its own key.
 */
package sb

import android.content.SharedPreferences
import app.time.KronosStorage

/**
 * Keeps the last NTP answer in shared preferences.
 */
class b_2(private val preferences: SharedPreferences) : KronosStorage {
    override var offsetMs: Long
        get() = preferences.getLong(KEY_OFFSET, 0L)
        set(value) {
            // apply() writes in the background, so setting all three values makes three separate
            // edits.
            preferences.edit().putLong(KEY_OFFSET, value).apply()
        }

    override var ntpTimeMs: Long
        get() = preferences.getLong(KEY_NTP_TIME, 0L)
        set(value) {
            preferences.edit().putLong(KEY_NTP_TIME, value).apply()
        }

    override var uptimeMs: Long
        get() = preferences.getLong(KEY_UPTIME, 0L)
        set(value) {
            preferences.edit().putLong(KEY_UPTIME, value).apply()
        }

    override fun clear() {
        // Clears every key in these preferences, not only the three below, so each getter then
        // returns 0.
        preferences.edit().clear().apply()
    }

    private companion object {
        const val KEY_OFFSET = "com.lyft.kronos.cached_offset"
        const val KEY_NTP_TIME = "com.lyft.kronos.cached_current_time"
        const val KEY_UPTIME = "com.lyft.kronos.cached_elapsed_time"
    }
}
