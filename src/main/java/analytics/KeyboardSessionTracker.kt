/*
 * Turns keyboard lifecycle and key callbacks into analytics. onResume reports the field's input
 * type, device state and settings as user properties and emits keyboard_open. Key codes passed to
 * setTabIndex and counter names passed to setUserId build up per-session state. onPause emits
 * keyboard_close with the duration, counters, character count and, in a browser context, search
 * widget impressions, then clears that state. onAttach has to run before onPause for the browser
 * data to appear, and onCreate reports orientation changes only after one session has opened.
 */
package analytics

import android.content.Context
import android.content.res.Configuration
import android.os.Handler
import android.text.InputType
import android.view.inputmethod.EditorInfo
import androidx.core.view.inputmethod.EditorInfoCompat
import com.qualeren.keyboard.inputmethod.latin.RichInputMethodManager
import com.qualeren.keyboard.inputmethod.latin.settings.Settings
import com.qualeren.keyboard.inputmethod.latin.settings.SettingsValues
import com.qualeren.sdk.KeyboardContext
import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.internal.framework.data.SdkPreferences
import app.keyboard.factory.Editor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import app.home.ScreenTrackingRunnable
import app.theme.ThemeRepository
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsScreen
import app.analytics2.AnalyticsSink
import app.analytics2.EventTracker
import app.ui.Log2
import app.ui.InputMethodUtils.getEnabledInputMethodIds
import kotlin.reflect.KProperty1
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class KeyboardSessionTracker(
    private val context: Context,
    @JvmField internal val analytics: AnalyticsSink,
    private val editor: Editor,
    private val themesRepo: ThemeRepository,
    private val handler: Handler,
    private val eventFactory: TimedEventFactory
) : EventTracker {
    /**
     * Null until the first open, which keeps the orientation check in onCreate silent.
     */
    private var lastOrientation: String? = null
    /**
     * Kept across sessions so the next onResume can spot a false open that follows a URI field; it
     * is not updated when an open is ignored.
     */
    private var lastKeyboardType: KeyboardType? = null
    /**
     * Set on each counted open; onPause subtracts it from eventFactory's clock to get the session
     * length.
     */
    private var sessionStartMillis: Long = -1
    /**
     * Its Job is cancelled in onDestroy, which ends any coroutine started in this scope.
     */
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Main + Job())
    /**
     * Counts keys with codes of 32 and above; reset on open and after close.
     */
    private var charCount = 0
    @JvmField internal var sessionOpen = false
    @JvmField internal var lastScreen: AnalyticsScreen? = null
    /**
     * Set when an open is ignored so that the matching onPause emits nothing.
     */
    private var skipNextClose = false

    /**
     * Counter name to count for the open session, copied into keyboard_close and then cleared.
     */
    private val eventCounters = mutableMapOf<String, Int>()
    private var lastWasAutocorrect = false
    /**
     * Set by onAttach; only BROWSER adds the "extra" field to keyboard_close.
     */
    private var keyboardContext: KeyboardContext? = null

    /**
     * A data class, so the check in onResume compares values rather than instances.
     */
    private data class KeyboardType(val inputClass: String, val variation: String) {
        companion object {
            val TEXT_URI = KeyboardType("text", "uri")
            val NO_CLASS_NORMAL = KeyboardType("0", "normal")
        }
    }

    /**
     * Marks the session open before the false-positive check, so sessionOpen is true even for an
     * open that is then ignored.
     */
    override fun onResume() {
        sessionOpen = true

        // Masks off the input class; for example TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_URI gives
        // "text".
        fun convertClass(inputType: Int): String {
            return when (val inputClass = inputType and InputType.TYPE_MASK_CLASS) {
                InputType.TYPE_CLASS_TEXT -> "text" 
                InputType.TYPE_NULL -> "0" 
                InputType.TYPE_CLASS_NUMBER -> "number" 
                InputType.TYPE_CLASS_DATETIME -> "datetime" 
                InputType.TYPE_CLASS_PHONE -> "phone" 
                else -> "unknown$inputClass"
            }
        }

        // Masks off the variation, so the same input type gives "uri"; classes without a named
        // variation give "normal".
        fun convertVariation(inputType: Int): String {
            return when (val variation = inputType and InputType.TYPE_MASK_VARIATION) {
                InputType.TYPE_NULL -> "normal" 
                InputType.TYPE_TEXT_VARIATION_WEB_EDIT_TEXT -> "webEdit" 
                InputType.TYPE_TEXT_VARIATION_URI -> "uri" 
                InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS -> "emailAddress" 
                InputType.TYPE_TEXT_VARIATION_EMAIL_SUBJECT -> "emailSubject" 
                InputType.TYPE_TEXT_VARIATION_FILTER -> "filter" 
                InputType.TYPE_TEXT_VARIATION_LONG_MESSAGE -> "long" 
                InputType.TYPE_TEXT_VARIATION_PASSWORD -> "password" 
                InputType.TYPE_TEXT_VARIATION_PERSON_NAME -> "personName" 
                InputType.TYPE_TEXT_VARIATION_PHONETIC -> "phonetic" 
                InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS -> "postalAddress" 
                InputType.TYPE_TEXT_VARIATION_SHORT_MESSAGE -> "short" 
                InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD -> "visiblePassword" 
                InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD -> "webPassword" 
                InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS -> "webEmail" 
                else -> "unknown$variation"
            }
        }

        val new = KeyboardType(
            convertClass(editor.getEditorInfo().inputType),
            convertVariation(editor.getEditorInfo().inputType)
        )

        // An open with class "0"/"normal" right after a "text"/"uri" field is dropped together
        // with its close, and the stored type stays text/uri.
        if (lastKeyboardType == KeyboardType.TEXT_URI && new == KeyboardType.NO_CLASS_NORMAL) {
            Log2.info("Ignoring false positive keyboard open")
            skipNextClose = true
            return
        }
        lastKeyboardType = new

        // Keeps the image/ subtype, prefixes video/ subtypes with "v/" and sorts by length. For
        // example image/gif, video/mp4 and application/pdf give "gif,v/mp4,application/pdf"; an
        // empty list gives "none".
        val mimeTypes = EditorInfoCompat.getContentMimeTypes(editor.getEditorInfo()).takeIf { it.isNotEmpty() }?.map { mimeType ->
            when {
                mimeType.startsWith("image/") -> mimeType.substring(6)
                mimeType.startsWith("video/") -> "v/" + mimeType.substring(6)
                else -> mimeType
            }
        }?.sortedBy { it.length }?.joinToString(",")
            ?: "none"
        // For example "text#uri#none".
        analytics.onUserProperty("android_keyboard_type", new.inputClass + "#" + new.variation + "#" + mimeTypes)
        lastOrientation = orientationName(context)
        analytics.onUserProperty("orientation", lastOrientation)
        analytics.onUserProperty("keyboards_count", getEnabledInputMethodIds(context).size.toString())
        analytics.onUserProperty("keyboard_language", RichInputMethodManager.getInstance().getCurrentRichSubtype().mSubtype.getLocale())
        analytics.onUserProperty("keyboard_theme_id", themesRepo.currentTheme.id)
        // Each setting is reported by its code: upper case when enabled, lower case when disabled
        analytics.onUserProperty("keyboard_settings",
            listOf<Pair<KProperty1<SettingsValues, Boolean>, String>>(
                SettingsValues::mAutoCap to "AP",
                SettingsValues::mUseDoubleSpacePeriod to "DS",
                SettingsValues::mVibrateOn to "VK",
                SettingsValues::mSoundOn to "SK",
                SettingsValues::mKeyPreviewPopupOn to "PK",
                SettingsValues::mBlockPotentiallyOffensive to "BO",
                SettingsValues::mAutoCorrectEnabled to "AC",
                SettingsValues::mSuggestionsEnabledPerUserSettings to "WP",
                SettingsValues::mUsePersonalizedDicts to "PS",
                SettingsValues::mUseContactsDict to "CS",
                SettingsValues::mShouldAddNumbersRow to "NR"
            )
            .map { (field, key) -> if (field(Settings.instance.current)) key else key.lowercase() }.joinToString("")
        )
        analytics.onUserProperty("keyboard_context_app", editor.getEditorInfo().packageName)
           analytics.onUserProperty("keyboard_size", Settings.readKeyboardSize(SdkPreferences.getPreferences(context)))
        sessionStartMillis = System.currentTimeMillis()
        // A null package name emits neither activation event.
        editor.getEditorInfo().packageName?.let {
            if (it == context.packageName) {
                analytics.onEventWithFlag(AnalyticsEvent("keyboard_activated_our_app"), true)
            } else {
                analytics.onEventWithFlag(AnalyticsEvent("keyboard_activated_other_app"), true)
            }
        }
        // Routes text changes to onTextTyped for this session; onPause detaches it.
        editor.addTextChangedListener(::onTextTyped)
        charCount = 0
        // Increments the stored session number; a missing or non-numeric value counts as 0, so the
        // first session is "1".
        analytics.onUserProperty(
            "keyboard_session_id",
            (
                (analytics.readProperty("keyboard_session_id")?.toIntOrNull() ?: 0) + 1
            )
                .toString()
        )
        analytics.onEvent(AnalyticsEvent("keyboard_open"))
    }

    // An emptied text field counts as the user clearing the text
    private fun onTextTyped(text: CharSequence) {
        if (text.isEmpty()) {
            // Feeds the shared counter map, so it appears as clear_text_count on keyboard_close.
            setUserId("clear_text_count")
        }
    }

    override fun onPause() {
        // Consumes the flag set by an ignored open, leaving this session's state untouched.
        if (skipNextClose) {
            skipNextClose = false
            return
        }
        // Takes snapshots before the event is built, because the fields are reset just after.
        val sessionStartMillis = this.sessionStartMillis
        val keyboardContext = this.keyboardContext
        val eventCounters = this.eventCounters
        val charCount = this.charCount
        val mochaSearchWidgetImpressions = MochaSdk.mochaSearchWidgetImpressions
        this.analytics.onEvent(AnalyticsEvent("keyboard_close").apply {
            // Truncated to whole seconds: 61,500 ms gives 61.
            val sessionDuration = (eventFactory.timeProvider() - sessionStartMillis)
                .toDuration(DurationUnit.MILLISECONDS).toLong(DurationUnit.SECONDS)
            this.putLong("session_duration_seconds", sessionDuration)
            eventCounters.forEach {
                this.putInt(it.key, it.value)
            }
            this.putInt("char_count", charCount)
            if (keyboardContext == KeyboardContext.BROWSER) {
                // Five counts joined by '#', in the order total, quick link, product, brand,
                // suggestion.
                val keyboard_suggestion = java.lang.String.format(
                    "%d#%d#%d#%d#%d",
                    mochaSearchWidgetImpressions.totalCount,
                    mochaSearchWidgetImpressions.quickLinkCount,
                    mochaSearchWidgetImpressions.productCount,
                    mochaSearchWidgetImpressions.brandCount,
                    mochaSearchWidgetImpressions.suggestionCount,
                )
                this.putString("extra", keyboard_suggestion)
            }
        })
        // Resets every per-session field so the next onResume starts from zero.
        sessionOpen = false
        lastScreen = null
        editor.removeTextChangedListener(::onTextTyped)
        eventCounters.clear()
        lastWasAutocorrect = false
        this.charCount = 0
    }

    /**
     * Used as a named counter: each call adds one to the count for that name.
     */
    override fun setUserId(userId: String) {
        eventCounters[userId] = (eventCounters[userId] ?: 0) + 1
        // Only a backspace that comes directly after an autocorrect also counts toward
        // backspace_after_autocorrect_count. For example autocorrect, backspace, backspace gives 2
        // backspaces and 1 after-autocorrect, because the recursive call clears the flag.
        if (lastWasAutocorrect && userId == "backspace_count") {
            setUserId("backspace_after_autocorrect_count")
        }
        // Any other counter in between clears the flag.
        lastWasAutocorrect = userId == "autocorrect_count"
    }

    override fun onDestroy() {
        coroutineScope.cancel()
    }

    override fun onCreate() {
        // Returns at once while no session has opened.
        lastOrientation?.let {
            val newOrientation = orientationName(context)
            // Emits orientation_changed with the old and new names only when they differ, then
            // re-reports the orientation property.
            if (it != newOrientation) {
                analytics.onEvent(AnalyticsEvent("orientation_changed").apply {
                    this.putString("from", it)
                    this.putString("to", newOrientation)
                })
                lastOrientation = orientationName(context)
            }
        } ?: return
        lastOrientation = orientationName(context)
        analytics.onUserProperty("orientation", lastOrientation)
    }

    override fun setTabIndex(code: Int) {
        // Code 10 counts as a send or a search only when the editor's IME action is SEND or
        // SEARCH; any other action counts nothing.
        if (code == 10) {
            when {
                editor.getEditorInfo().imeOptions.and(EditorInfo.IME_MASK_ACTION) == EditorInfo.IME_ACTION_SEND -> {
                    setUserId("send_count")
                }
                editor.getEditorInfo().imeOptions.and(EditorInfo.IME_MASK_ACTION) == EditorInfo.IME_ACTION_SEARCH -> {
                    setUserId("search_count")
                }
            }
        } else if (code == -5) {
            setUserId("backspace_count")
        } else if (code == -3 || code == -14) {
            val screen = lastScreen ?: return
            if (screen == AnalyticsScreen.KEYBOARD_SYMBOLS || screen == AnalyticsScreen.KEYBOARD_SYMBOLS_SHIFTED) {
                analytics.onEvent(AnalyticsEvent.buttonTapped("abc", screen))
            }
        } else if (code in 32..Int.MAX_VALUE) {
            charCount += 1
        }
    }

    /**
     * Every orientation other than portrait, including undefined, is reported as "landscape".
     */
    private fun orientationName(context: Context) = when (context.resources.configuration.orientation) {
        Configuration.ORIENTATION_PORTRAIT -> "portrait"
        else -> "landscape"
    }

    override fun logInfo(locale: String) {
        analytics.onUserProperty("keyboard_language", locale)
    }

    override fun onStart() {
    }

    override fun onStop() {
    }

    /**
     * Asks the search module for the keyboard context of the current editor; onPause reads the
     * stored result.
     */
    override fun onAttach() {
        keyboardContext = MochaSdk.Search().updateEditorInfo(editor.getEditorInfo())
    }

    override fun setCount(count: Int) {
        // Posts the tracking to the handler's thread rather than running it on the caller.
        handler.post(
            ScreenTrackingRunnable(
                this,
                count,
                1
            )
        )
    }
}
