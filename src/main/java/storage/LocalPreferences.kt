package storage

import android.content.SharedPreferences

/**
 * The chat feature's own preferences (the user id, the current topic).
 */
class LocalPreferences(val sharedPreferences: SharedPreferences)
