package com.qualeren.sdk.internal.framework.data

import android.content.SharedPreferences
import android.content.SharedPreferences.OnSharedPreferenceChangeListener
import com.qualeren.sdk.internal.framework.api.response.ApiClientConfig
import ie.f0_2

/**
 * Provides properties backed by [SharedPreferences] for internal SDK config values.
 */
class PreferenceStore(storeSerializerProvider: f0_2, private val preferences: SharedPreferences) {

    internal val clientConfigStore = storeSerializerProvider.a(ApiClientConfig::class.java)

    private val syncPreferenceStore = storeSerializerProvider.a(SyncPreference::class.java)

    val installTime: LongPreference = LongPreference(preferences, "sdk_install_time")
    val firstRunTime: LongPreference = LongPreference(preferences, "sdk_first_run_time")
    val privateSearchOn: BooleanPreference = BooleanPreference(preferences, "private_search_on")
    val privateSearchInfo: BooleanPreference = BooleanPreference(preferences, "private_search_info")
    val clientConfig: StringPreference = StringPreference(preferences, "client_config")
    val channelOverride: StringPreference = StringPreference(preferences, "channel_override")
    val userLocale: StringPreference = StringPreference(preferences, "user_locale")
    val userAccessId: StringPreference = StringPreference(preferences, "user_access_id")
    val userAccessToken: StringPreference = StringPreference(preferences, "user_access_token")
    val userRefreshToken: StringPreference = StringPreference(preferences, "user_refresh_token")
    val userEmail: StringPreference = StringPreference(preferences, "user_email")
    val userRegisterPassword: StringPreference = StringPreference(preferences, "user_register_password")
    val uiDarkModeState: BooleanPreference =
        BooleanPreference(preferences, "ui_dark_mode_state")

    /**
     * Relays changes from Android's [SharedPreferences] to every registered [PreferenceChangeListener].
     */
    private val preferenceListener = OnSharedPreferenceChangeListener { _, key ->
        listeners.forEach { listener -> listener.onPreferenceChanged(key) }
    }

    @JvmField
    internal val listeners: MutableSet<PreferenceChangeListener> = LinkedHashSet()

    init {
        preferences.registerOnSharedPreferenceChangeListener(preferenceListener)
    }

    /**
     * Returns an instance of [SyncPreference] if a value for [key] is in
     * preferences and can be deserialized, otherwise `null`.
     */
    internal fun getSyncPreference(key: String): SyncPreference? {
        val value: String = preferences.getString(key, null) ?: return null
        return try {
            syncPreferenceStore.b(value)
        } catch (e: Exception) {
            null
        }
    }

    /** Stores [syncPreference] as JSON under its key. */
    internal fun saveSyncPreference(syncPreference: SyncPreference) {
        preferences.edit().putString(syncPreference.key, syncPreferenceStore.e(syncPreference)).apply()
    }

    /**
     * Returns a [StringPreference] for [key], set to [defaultValue] if it had no value.
     */
    fun getStringPreference(key: String, defaultValue: String? = null): StringPreference {
        val pref = StringPreference(preferences, key)
        if (pref.value == null && defaultValue != null) {
            // Set default value only if the existing value is null
            pref.value = defaultValue
        }
        return pref
    }

    /**
     * Returns a [LongPreference] for [key].
     */
    fun long(key: String): LongPreference = LongPreference(preferences, key)

    /**
     * Returns a [BooleanPreference] for [key], set to `true` if it had no value.
     */
    fun getBooleanPreference(key: String): BooleanPreference {
        val defaultValue: Boolean? = true
        val pref = BooleanPreference(preferences, key)
        if (pref.value == null && defaultValue != null) {
            // Set default value only if the existing value is null
            pref.value = defaultValue
        }
        return pref
    }

    /**
     * Removes all sync preferences.
     */
    fun clearAll() {
        for (pref in SyncDataType.values()) {
            preferences.edit().remove(pref.syncKey).apply()
        }
    }

    /**
     * Removes the sync preference stored under [key], so that data type syncs from the start.
     */
    fun reset(key: String) {
        preferences.edit().remove(key).apply()
    }

    /**
     * Returns the stored [ApiClientConfig], or null if there is none.
     */
    internal fun getClientConfig(): ApiClientConfig? =
        clientConfig.value?.let(clientConfigStore::b)

    fun isDarkModeEnabled(): Boolean = uiDarkModeState.value ?: false

    fun setAccessId(id: String) {
        userAccessId.value = id
    }

    fun setAccessToken(id: String) {
        userAccessToken.value = id
    }
    fun setRefreshToken(id: String) {
        userRefreshToken.value = id
    }

    fun setEmail(id: String) {
        userEmail.value = id
    }

    fun setRegisterPassword(id: String) {
        userRegisterPassword.value = id
    }


    fun interface PreferenceChangeListener {
        /**
         * @param key Preference key that changed.
         */
        fun onPreferenceChanged(key: String?)
    }

    class LongPreference(private val preferences: SharedPreferences, private val key: String) {
        var value: Long?
            get() = if (preferences.contains(key)) {
                preferences.getLong(key, 0)
            } else {
                null
            }
            set(value) {
                preferences.edit().putLong(key, value ?: 0).apply()
            }

        fun get(): Long? = value

        fun set(value: Long?) {
            this.value = value
        }
    }

    class BooleanPreference(private val preferences: SharedPreferences, private val key: String) {
        var value: Boolean?
            get() = if (preferences.contains(key)) {
                preferences.getBoolean(key, false)
            } else {
                null
            }
            set(value) {
                preferences.edit().putBoolean(key, value ?: false).apply()
            }

        fun get(): Boolean? = value

        fun set(value: Boolean?) {
            this.value = value
        }
    }

    class StringPreference(private val preferences: SharedPreferences, private val key: String) {
        var value: String?
            get() = preferences.getString(key, null)
            set(value) {
                preferences.edit().putString(key, value).apply()
            }

        fun get(): String? = value

        fun set(value: String?) {
            this.value = value
        }
    }
}
