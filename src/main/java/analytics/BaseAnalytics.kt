/*
 * Collects analytics user properties and events and fans them out to registered listeners.
 * Properties persist in a private preferences file under a "property_" key prefix, so
 * readProperty, the replay in register and onUserProperty all depend on prefixKey. Construction
 * runs in a fixed order: register the logging listener, migrate legacy preferences, hand this sink
 * to PropertiesInstaller, seed install-time and per-launch properties, post the default-keyboard
 * and first-open events, then start lifecycle observation. Events go through the handler wrapped
 * in OnceEventDispatcher, while properties and errors reach listeners synchronously.
 */
package analytics

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import androidx.core.content.edit
import com.qualeren.sdk.internal.framework.data.SdkPreferences
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsSink
import app.analytics2.LoggingListener
import app.ui.InputMethodUtils
import app.ui.Log2
import java.util.Locale
import java.util.UUID

class BaseAnalytics(
    context: Context,
    propertiesInstaller: PropertiesInstaller,
    defaultEventsSender: AnalyticsPreferences,
    lifecycleObserver: LifecycleObserver,
    logsAnalyticsConsumer: LoggingListener,
    handler: Handler,
) : AnalyticsSink {

    private val handler = handler

    /**
     * Listeners in registration order; duplicates are kept, so a listener registered twice
     * receives everything twice.
     */
    private val consumers = ArrayList<AnalyticsSink.Listener>()

    /**
     * Holds the "property_" values and the migrated "only_once_" flags; whether it is empty
     * decides if migration runs.
     */
    @JvmField val prefs: SharedPreferences =
        SdkPreferences.getNamedPreferences(context, NAME, Context.MODE_PRIVATE)

    init {
        // Registered first so the logging listener sees every property written through
        // onUserProperty below; migrated values go straight into prefs and are not announced to
        // it.
        register(logsAnalyticsConsumer)

        // Migrates the values kept by the older analytics preferences
        if (prefs.all.isEmpty()) {
            val oldPrefs = context.getSharedPreferences("analytics", Context.MODE_PRIVATE)

            // Runs only while the new file is empty and the legacy file has data.
            if (oldPrefs.all.isNotEmpty()) {
                prefs.edit {
                    for ((oldKey, oldValue) in oldPrefs.all) {
                        // The legacy first-open flag is not copied; instead app_first_open is
                        // cleared so the first-open event below is not sent.
                        if (oldKey == "kmAnalytics_only_once_our_app_first_open") {
                            defaultEventsSender.preferences.edit()
                                .putBoolean("app_first_open", false)
                                .apply()
                        } else {
                            // Example: "kmAnalytics_only_once_rate" becomes "only_once_rate" when
                            // its value is a Boolean; other value types are dropped.
                            val newKey = oldKey.removePrefix("kmAnalytics_only_once_")

                            if (newKey != oldKey) {
                                if (oldValue is Boolean) {
                                    putBoolean("only_once_$newKey", oldValue)
                                }
                            } else {
                                // Example: "kmAnalytics_up_theme" with a String value becomes
                                // "property_theme"; keys matching neither prefix are skipped.
                                val newKeyUp = oldKey.removePrefix("kmAnalytics_up_")

                                if (newKeyUp != oldKey && oldValue is String) {
                                    putString(prefixKey(newKeyUp), oldValue)
                                }
                            }
                        }
                    }

                    // The legacy user id key matches neither prefix, so it is copied separately to
                    // "property_user_id".
                    val userId = oldPrefs.getString("kmAnalytics_user_id", null)

                    if (userId != null) {
                        putString(prefixKey("user_id"), userId)
                    }
                }
            }
        }

        // Must come before every install call, because install reads through this lateinit
        // reference.
        propertiesInstaller.analytics = this

        // Generated only when absent, so a migrated or earlier id survives; the value is an
        // uppercased random UUID.
        if (readProperty("user_id") == null) {
            propertiesInstaller.analytics.onUserProperty(
                "user_id",
                UUID.randomUUID().toString().uppercase(Locale.ROOT)
            )
        }

        // install writes only missing values, so install_* properties keep their first-run values
        // across launches.
        propertiesInstaller.install("install_date", UtcDateSupplier)
        propertiesInstaller.install(
            "install_version",
            VersionNameSupplier(propertiesInstaller)
        )

        if (propertiesInstaller.analytics.readProperty("install_platform_version") == null) {
            propertiesInstaller.analytics.onUserProperty(
                "install_platform_version",
                Build.VERSION.RELEASE
            )
        }

        propertiesInstaller.install("install_is_jailbroken", ScreenModel(propertiesInstaller))
        propertiesInstaller.install(
            "install_ui_appearance",
            UiAppearanceProvider(propertiesInstaller)
        )

        val testVariant = propertiesInstaller.monetizationConfig.testVariant

        if (propertiesInstaller.analytics.readProperty("install_variant") == null) {
            propertiesInstaller.analytics.onUserProperty("install_variant", testVariant.name)
        }

        // Unlike the install_* properties, keyboards_count and analytics_version are overwritten
        // on every construction.
        onUserProperty(
            "keyboards_count",
            InputMethodUtils
                .getEnabledInputMethodIds(propertiesInstaller.context)
                .size
                .toString()
        )

        val currentInputMethodId =
            InputMethodUtils.getDefaultInputMethodId(propertiesInstaller.context)

        // Skipped when no default input method is found, leaving the property unset for a later
        // launch to fill.
        if (
            currentInputMethodId != null &&
            propertiesInstaller.analytics.readProperty("install_default_keyboard") == null
        ) {
            propertiesInstaller.analytics.onUserProperty(
                key = "install_default_keyboard",
                value = currentInputMethodId
            )
        }

        onUserProperty("analytics_version", "2.3")

        val defaultInputMethodId = InputMethodUtils.getDefaultInputMethodId(
            defaultEventsSender.context
        )

        if (defaultInputMethodId != null) {
            // Posted on every construction whenever a default input method exists, unlike the
            // first-open event below.
            onEventWithFlag(
                AnalyticsEvent("our_app_default_keyboard").apply {
                    putString("name", defaultInputMethodId)
                },
                true
            )
        }

        // Defaults to true, so only a fresh install (or one without the legacy flag) sends the
        // event; the flag is cleared before the event is built and posted.
        if (defaultEventsSender.preferences.getBoolean("app_first_open", true)) {
            defaultEventsSender.preferences.edit()
                .putBoolean("app_first_open", false)
                .apply()

            onEventWithFlag(
                event = AnalyticsEvent("our_app_first_open").apply {
                    // Each enabled input method becomes installed_keyboard_0, installed_keyboard_1
                    // and so on.
                    for ((index, it) in InputMethodUtils.getEnabledInputMethodIds(
                        defaultEventsSender.context
                    ).withIndex()) {
                        putString("installed_keyboard_${index}", it)
                    }

                    // Lists activities that handle a VIEW of an https URL and keeps only the first
                    // result; if that one maps to null, default_browser is omitted even when a
                    // later entry is recognized.
                    defaultEventsSender.context.packageManager
                        .queryIntentActivities(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://www.google.com")
                            ),
                            PackageManager.MATCH_DEFAULT_ONLY
                        )
                        .map {
                            when (val packageName = it.activityInfo.packageName) {
                                "com.brave.browser" -> "brave"
                                "com.microsoft.emmx" -> "edge"
                                "com.opera.browser" -> "opera"
                                "com.android.chrome" -> "chrome"
                                "com.sec.android.app.sbrowser" -> "samsung"
                                "com.vivaldi.browser" -> "vivaldi"
                                "com.duckduckgo.mobile.android" -> "duckduckgo"
                                else -> {
                                    Log2.logInfoAlias("Found undetected default browser $packageName")

                                    null
                                }
                            }
                        }
                        .firstOrNull()
                        ?.let { putString("default_browser", it) }
                },
                false
            )
        }

        lifecycleObserver.observe(this)
    }

    /**
     * Listeners receive the unprefixed key; a null value removes the stored entry instead of
     * writing it.
     */
    override fun onUserProperty(key: String, value: String?) {
        val prefixed = prefixKey(key)

        if (value == null) {
            prefs.edit { remove(prefixed) }
        } else {
            prefs.edit { putString(prefixed, value) }
        }

        consumers.forEach { it.onUserProperty(key, value) }
    }

    override fun onEvent(event: AnalyticsEvent) {
        onEventWithFlag(event, false)
    }

    /**
     * Events are posted to the handler rather than delivered on the caller's stack; the flag and
     * this sink travel with the event into OnceEventDispatcher.
     */
    override fun onEventWithFlag(event: AnalyticsEvent, flag: Boolean) {
        handler.post(
            OnceEventDispatcher(flag, this, event)
        )
    }

    /**
     * Errors bypass the handler and reach listeners immediately.
     */
    override fun onError(throwable: Throwable) {
        consumers.forEach { it.onError(throwable) }
    }

    override fun readProperty(key: String): String? =
        prefs.getString(prefixKey(key), null)

    override fun register(consumer: AnalyticsSink.Listener) {
        consumers.add(consumer)

        // Replays stored String properties with the prefix stripped, so a late listener starts
        // with the current state; only_once_ flags and non-String entries are skipped.
        for ((key, value) in prefs.all) {
            if (value is String && key.startsWith("property_")) {
                consumer.onUserProperty(key.removePrefix("property_"), value)
            }
        }
    }

    /**
     * Delivers synchronously to every listener in registration order, without going through the
     * handler.
     */
    fun dispatchEvent(event: AnalyticsEvent) {
        consumers.forEach { it.onEvent(event) }
    }

    /**
     * Example: "user_id" becomes "property_user_id", the same prefix register strips when
     * replaying.
     */
    fun prefixKey(key: String) = "property_$key"

    private companion object {

        const val NAME = "BaseAnalytics"
    }
}
