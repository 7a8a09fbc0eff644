/*
 * Supplies the user's locale as language_COUNTRY, cached in PreferenceStore.userLocale, and keeps
 * it current on system locale changes. A receiver registered at construction listens for
 * ACTION_LOCALE_CHANGED. On each change it re-detects the locale, stores it and posts it to
 * localeFlow.
 */
package com.qualeren.sdk.internal.framework.data

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.telephony.TelephonyManager
import logging.Logger
import com.qualeren.sdk.internal.defaultLocale
import dg.MutableValue
import java.util.Locale

internal class LocaleTracker(private val context: Context, private val preferences: PreferenceStore) {

    /**
     * Returns user's locale as a string in the format `en_US`: the language code and the
     * country code joined by `_`. The detected value is stored when none was saved yet.
     */
    val locale: String
        get() {
            var locale = preferences.userLocale.value
            if (locale == null) {
                locale = detectLocale()
                preferences.userLocale.value = locale
            }
            return locale
        }

    internal val localeFlow = MutableValue<String>()

    /**
     * It is read once at construction and is not updated by the receiver.
     */
    internal var currentLocale: String? = preferences.userLocale.value

    /**
     * Broadcast receiver for ACTION_LOCALE_CHANGED
     */
    private val localeReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            val newLocale = detectLocale()
            Logger.log("User locale changed to $newLocale")
            preferences.userLocale.value = newLocale
            localeFlow.post(newLocale)
        }
    }

    internal fun detectLocale(): String {
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // An empty SIM country counts as no SIM country.
        val detectedLocale = telephony.simCountryIso?.takeIf(String::isNotEmpty)
        val locale = defaultLocale()
        return if (detectedLocale != null) {
            // With language "en" and SIM country "gb", this gives "en_GB".
            joinLocale(locale.language, detectedLocale.uppercase(Locale.US))
        } else {
            joinLocale(locale.language, locale.country)
        }
    }

    private fun joinLocale(language: String, country: String): String {
        return "${language}_${country}"
    }

    /**
     * Initializers run in declaration order, so localeReceiver is already set when it is
     * registered here.
     */
    init {
        context.registerReceiver(localeReceiver, IntentFilter(Intent.ACTION_LOCALE_CHANGED))
    }

    protected fun finalize() {
        context.unregisterReceiver(localeReceiver)
    }
}
