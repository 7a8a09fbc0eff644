/*
 * Reads and writes one version string per model name in SharedPreferences under the key name plus
 * "-version"; writes use apply, so they are asynchronous.
 */
package com.qualeren.sdk.ml.internal.framework.preferences

import android.content.SharedPreferences

class ModelVersionPreferences(private val preferences: SharedPreferences) {

    fun getVersion(name: String): String? = preferences.getString("$name-version", null)

    fun setVersion(name: String, version: String) = preferences.edit().putString("$name-version", version).apply()
}
