/*
 * Reports whether SharedPreferences holds a String under the key; a missing or null key yields
 * false.
 */
package com.qualeren.keyboard.inputmethod.latin.settings

import android.content.SharedPreferences

class SettingsValidator(private val sharedPreferences: SharedPreferences) {
    fun isStringValue(key: String?): Boolean {
        val prefs = sharedPreferences.all
        val pref = prefs[key]
        return pref?.javaClass == String::class.java
    }
}
