/*
 * Builds the data behind the keyboard's settings screens: a main list linking to language,
 * input-preference and text-correction lists, where every item carries lambdas that read or write
 * its value. Switch and picker values live in the SDK's private SharedPreferences, and each change
 * ends in reloadSettings, which makes the running IME reload its settings, reset caches and drop
 * cached keyboard layouts. Opening a sub-list stores a one-shot back action in navigationEvents,
 * and running it posts dismissEvent. The language list is built on first open from
 * RichInputMethodManager subtypes, and its toggles save the active subtypes back through that
 * manager before the IME is reloaded.
 */
package com.qualeren.keyboard.inputmethod.latin.settings

import android.content.Context
import android.content.Intent
import android.view.inputmethod.InputMethodSubtype

import androidx.lifecycle.a0_2
import androidx.lifecycle.MutableLiveData

import com.calsara.keemojikeyboard.keyboard.R
import com.qualeren.keyboard.framework.MochaIME
import com.qualeren.keyboard.inputmethod.keyboard.KeyboardLayoutSet
import com.qualeren.keyboard.inputmethod.keyboard.KeyboardSwitcher
import com.qualeren.keyboard.inputmethod.latin.LatinIME
import com.qualeren.keyboard.inputmethod.latin.RichInputMethodManager
import com.qualeren.keyboard.inputmethod.latin.common.CollectionUtils
import com.qualeren.keyboard.inputmethod.latin.settings.SettingItemData.ChevronLinkData
import com.qualeren.keyboard.inputmethod.latin.settings.SettingItemData.HeaderData
import com.qualeren.keyboard.inputmethod.latin.settings.SettingItemData.LinkData
import com.qualeren.keyboard.inputmethod.latin.settings.SettingItemData.PickerItemData
import com.qualeren.keyboard.inputmethod.latin.settings.SettingItemData.SwitchItemLangData
import com.qualeren.keyboard.inputmethod.latin.settings.SettingItemData.SwitchItemPrefData
import com.qualeren.keyboard.inputmethod.latin.utils.AdditionalSubtypeUtils
import com.qualeren.sdk.internal.framework.data.SdkPreferences
import app.analytics2.AnalyticsSink
import app.analytics2.AnalyticsScreen
import app.analytics2.AnalyticsEvent
import app.keyboard.factory.ToolbarHost
import app.keyboard.drawable.KeyboardDrawables

import java.util.ArrayList

/**
 * Implementation of the settings model.
 * The language list is built lazily the first time it is opened.
 */
internal class SettingsModel(
    context: Context,
    styles: KeyboardDrawables,
    private val analytics: AnalyticsSink,
    private val keyboardComponents: ToolbarHost
) : SettingsContract.Model {

    /**
     * Posted with Unit after a language toggle so the observer redraws the list; nothing in this
     * class reads it back.
     */
    override val loadingState = MutableLiveData<Unit>()
    /**
     * Posted only from inside the back action that setBackToMainSettingsAction installs.
     */
    override val dismissEvent = MutableLiveData<Unit>()
    /**
     * Holds the pending back action while a sub-list is open; the action resets this to null, so
     * it runs once per opening.
     */
    override val navigationEvents = MutableLiveData<() -> Unit>()

    /**
     * Given the remove-all-languages message text when the user tries to switch off the last
     * active language.
     */
    override val searchQuery = a0_2<String>()

    /**
     * Store for every switch and picker in this class; the system-locale mode flag is kept apart,
     * in richInputMethodManager.mPrefs.
     */
    private val prefs = context.getSharedPreferences(SdkPreferences.getPreferencesName(), Context.MODE_PRIVATE)

    /**
     * Each link lambda logs the screen, installs the back action and returns the sub-list to show.
     * inputSettings and textCorrectionSettings are declared below this list, but the lambdas run
     * only on tap, after construction, so they are initialised by then. Reading
     * languageSettings.value is what triggers the lazy language build.
     */
    private val mainSettings: List<SettingItemData> = listOf(
        // headers
        HeaderData(
            title = context.getString(R.string.mocha_go_to_settings),
            small = false
        ),
        // links
        LinkData(
            icon = styles.tintedDrawable(R.drawable.mocha_iks_languages),
            title = context.getString(R.string.mocha_language_selection_title),
            linkedSettings = {
                analytics.onEvent(AnalyticsEvent.screenShown(AnalyticsScreen.LANGUAGES))
                setBackToMainSettingsAction()
                languageSettings.value
            }
        ),
        LinkData(
            icon = styles.tintedDrawable(R.drawable.mocha_iks_input_settings),
            title = context.getString(R.string.mocha_settings_screen_preferences),
            linkedSettings = {
                analytics.onEvent(AnalyticsEvent.screenShown(AnalyticsScreen.KEYBOARD_SETTINGS))
                setBackToMainSettingsAction()
                inputSettings
            }
        ),
        LinkData(
            icon = styles.tintedDrawable(R.drawable.mocha_iks_text_correction),
            title = context.getString(R.string.mocha_settings_screen_correction),
            linkedSettings = {
                analytics.onEvent(AnalyticsEvent.screenShown(AnalyticsScreen.TEXT_CORRECTION))
                setBackToMainSettingsAction()
                textCorrectionSettings
            }
        )
    )

    /**
     * Always the main list; the sub-lists are reachable only through the link lambdas.
     */
    override val settingItems: List<SettingItemData> get() = mainSettings

    /**
     * Switches fall back to a hard-coded or resource default when their key is absent. The first
     * two pickers and the long-press picker go through getCurrentPickerIndex and setPickerValue,
     * which store the number read from the option text. The volume and keyboard-size pickers carry
     * their own load and save code.
     */
    private val inputSettings = mutableListOf<SettingItemData>().apply {
        addAll(
            listOf(
                // headers
                HeaderData(context.getString(R.string.mocha_settings_screen_preferences), false),
                // switches
                SwitchItemPrefData(
                    key = "auto_cap",
                    title = context.getString(R.string.mocha_auto_cap),
                    description = context.getString(R.string.mocha_auto_cap_summary),
                    loadValue = { isSwitchOn(this, true) },
                    saveValue = { value -> updateSwitchSetting(this, value) }
                ),
                SwitchItemPrefData(
                    key = "pref_key_use_double_space_period",
                    title = context.getString(R.string.mocha_use_double_space_period),
                    description = context.getString(R.string.mocha_use_double_space_period_summary),
                    loadValue = { isSwitchOn(this, true) },
                    saveValue = { value -> updateSwitchSetting(this, value) }
                ),
                SwitchItemPrefData(
                    key = "vibrate_on",
                    title = context.getString(R.string.mocha_vibrate_on_keypress),
                    loadValue = { isSwitchOn(this, context.resources.getBoolean(R.bool.mocha_config_default_vibration_enabled)) },
                    saveValue = { value -> updateSwitchSetting(this, value) }
                ),
                SwitchItemPrefData(
                    key = "sound_on",
                    title = context.getString(R.string.mocha_sound_on_keypress),
                    loadValue = { isSwitchOn(this, context.resources.getBoolean(R.bool.mocha_config_default_sound_enabled)) },
                    saveValue = { value -> updateSwitchSetting(this, value) }
                ),
                SwitchItemPrefData(
                    key = "popup_on",
                    title = context.getString(R.string.mocha_popup_on_keypress),
                    loadValue = { isSwitchOn(this, context.resources.getBoolean(R.bool.mocha_config_default_key_preview_popup)) },
                    saveValue = { value -> updateSwitchSetting(this, value) }
                ),
                // pickers
                PickerItemData(
                    key = "pref_vibration_duration_settings",
                    title = context.getString(R.string.mocha_prefs_keypress_vibration_duration_settings),
                    textOptions = listOf(
                        context.getString(R.string.mocha_settings_system_default),
                        "0ms",
                        "20ms",
                        "40ms",
                        "50ms",
                        "60ms",
                        "80ms",
                        "100ms"
                    ),
                    defaultOptionIndex = 0,
                    loadIndex = { getCurrentPickerIndex(this) },
                    saveIndex = { value -> setPickerValue(this, value) }
                ),
                PickerItemData(
                    key = "pref_keypress_sound_volume",
                    title = context.getString(R.string.mocha_prefs_keypress_sound_volume_settings),
                    defaultOptionIndex = 0,
                    textOptions = listOf(
                        context.getString(R.string.mocha_settings_system_default),
                        "0%",
                        "20%",
                        "40%",
                        "50%",
                        "60%",
                        "80%",
                        "100%"
                    ),
                    loadIndex = {
                        val value = prefs.getFloat(this.key, -1f)
                        if(value != -1f) {
                            // Volume is stored as a fraction, so 0.5 becomes 50, and the first
                            // option whose text contains "50" is "50%" at index 4. If no option
                            // matches, firstOrNull gives null and indexOf(null) returns -1.
                            this.textOptions.indexOf(this.textOptions.firstOrNull { it.contains((100 * value).toInt().toString()) })
                        } else {
                            // -1f marks an absent key, which is the state left after the default
                            // option is saved.
                            this.defaultOptionIndex
                        }
                    },
                    saveIndex = { value ->
                        val editor = prefs.edit()
                        if(value != this.defaultOptionIndex) {
                            // Leading digits of the option over 100; "80%" gives 80 and is stored
                            // as 0.8f.
                            editor.putFloat(this.key, this.textOptions[value].takeWhile { it.isDigit() }.toFloat() / 100)
                        } else {
                            // The default is never written; removing the key makes loadIndex see
                            // -1f and fall back to defaultOptionIndex.
                            editor.remove(this.key)
                        }
                        editor.apply()
                        reloadSettings(null)
                    }
                ),
                PickerItemData(
                    key = "pref_key_longpress_timeout",
                    title = context.getString(R.string.mocha_prefs_key_longpress_timeout_settings),
                    defaultOptionIndex = 4,
                    textOptions = listOf(
                        "0ms",
                        "100ms",
                        "200ms",
                        "300ms (${context.getString(R.string.mocha_settings_system_default)})",
                        "400ms",
                        "500ms",
                        "600ms",
                        "700ms"
                    ),
                    loadIndex = { getCurrentPickerIndex(this) },
                    saveIndex = { value -> setPickerValue(this, value) }
                ),
                SwitchItemPrefData(
                    key = "numbers_row",
                    title = context.getString(R.string.mocha_numbers_row),
                    loadValue = { isSwitchOn(this, false) },
                    saveValue = { value -> updateSwitchSetting(this, value) }
                ),
                PickerItemData(
                    key = "pref_keyboard_size",
                    title = context.getString(R.string.mocha_settings_screen_keyboard_size),
                    defaultOptionIndex = 2,
                    textOptions = listOf(
                        context.getString(R.string.mocha_settings_keyboard_size_xs),
                        context.getString(R.string.mocha_settings_keyboard_size_s),
                        context.getString(R.string.mocha_settings_keyboard_size_m),
                        context.getString(R.string.mocha_settings_keyboard_size_l),
                        context.getString(R.string.mocha_settings_keyboard_size_xl)
                    ),
                    loadIndex = {
                        val valueTag = prefs.getString(this.key, "m")
                        if (valueTag != null) {
                            // The stored tag is mapped to the same localised label used in
                            // textOptions, then to its index. The default tag "m" and any unknown
                            // tag both give the medium label, index 2, which matches
                            // defaultOptionIndex.
                            this.textOptions.indexOf(
                                when (valueTag) {
                                    "xs" -> context.getString(R.string.mocha_settings_keyboard_size_xs)
                                    "s" -> context.getString(R.string.mocha_settings_keyboard_size_s)
                                    "l" -> context.getString(R.string.mocha_settings_keyboard_size_l)
                                    "xl" -> context.getString(R.string.mocha_settings_keyboard_size_xl)
                                    else -> context.getString(R.string.mocha_settings_keyboard_size_m)
                                }
                            )
                        } else {
                            this.defaultOptionIndex
                        }
                    },
                    saveIndex = { value ->
                        val editor = prefs.edit()
                        editor.putString(this.key, when (this.textOptions[value]) {
                            // The chosen option text is matched against each localised label to
                            // pick a tag. Unlike the other pickers, a tag is always written, even
                            // for the default "m".
                            context.getString(R.string.mocha_settings_keyboard_size_xs) -> "xs"
                            context.getString(R.string.mocha_settings_keyboard_size_s) -> "s"
                            context.getString(R.string.mocha_settings_keyboard_size_l) -> "l"
                            context.getString(R.string.mocha_settings_keyboard_size_xl) -> "xl"
                            else -> "m"
                        }).apply()
                        reloadSettings(null)
                    }
                )
            )
        )
    }

    /**
     * The action posts dismissEvent and then clears itself, so a second invocation of an already
     * used action cannot happen through this LiveData.
     */
    private fun setBackToMainSettingsAction() {
        navigationEvents.value = {
            dismissEvent.value = Unit
            navigationEvents.value = null
        }
    }

    /**
     * The chevron link opens the system personal dictionary screen. FLAG_ACTIVITY_NEW_TASK is set
     * because the context need not be an Activity, and starting an activity from a non-Activity
     * context requires that flag. It returns an empty list, so no sub-list is opened. The switches
     * follow the same load and save pattern as the input list.
     */
    private val textCorrectionSettings: List<SettingItemData> = listOf(
        // headers
        HeaderData(context.getString(R.string.mocha_settings_screen_correction), false),
        // links
        ChevronLinkData(
            icon = styles.tintedDrawable(R.drawable.mocha_iks_personal_dictionary),
            title = context.getString(R.string.mocha_edit_personal_dictionary),
            linkedSettings = {
                val intent = Intent(android.provider.Settings.ACTION_USER_DICTIONARY_SETTINGS)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
                emptyList<SettingItemData>()
            }
        ),
        // switches
        SwitchItemPrefData(
            key = "pref_key_block_potentially_offensive",
            title = context.getString(R.string.mocha_prefs_block_potentially_offensive_title),
            description = context.getString(R.string.mocha_prefs_block_potentially_offensive_summary),
            loadValue = { isSwitchOn(this, context.resources.getBoolean(R.bool.mocha_config_block_potentially_offensive)) },
            saveValue = { value -> updateSwitchSetting(this, value) }
        ),
        SwitchItemPrefData(
            key = "pref_key_auto_correction",
            title = context.getString(R.string.mocha_auto_correction),
            description = context.getString(R.string.mocha_auto_correction_summary),
            loadValue = { isSwitchOn(this, true) },
            saveValue = { value -> updateSwitchSetting(this, value) }
        ),
        SwitchItemPrefData(
            key = "show_suggestions",
            title = context.getString(R.string.mocha_prefs_show_suggestions),
            description = context.getString(R.string.mocha_prefs_show_suggestions_summary),
            loadValue = { isSwitchOn(this, true) },
            saveValue = { value -> updateSwitchSetting(this, value) }
        ),
        SwitchItemPrefData(
            key = "pref_key_use_personalized_dicts",
            title = context.getString(R.string.mocha_use_personalized_dicts),
            description = context.getString(R.string.mocha_use_personalized_dicts_summary),
            loadValue = { isSwitchOn(this, true) },
            saveValue = { value -> updateSwitchSetting(this, value) }
        ),
        SwitchItemPrefData(
            key = "pref_key_use_contacts_dict",
            title = context.getString(R.string.mocha_use_contacts_dict),
            description = context.getString(R.string.mocha_use_contacts_dict_summary),
            loadValue = { isSwitchOn(this, true) },
            saveValue = { value -> updateSwitchSetting(this, value) }
        )
    )

    // Reloads the keyboard settings and optionally switches to the given subtype.
    fun reloadSettings(locale: InputMethodSubtype?) {
        // The cast is unchecked; keyboardComponents must be that IME instance, or a
        // ClassCastException is thrown.
        val ime: LatinIME = keyboardComponents as MochaIME
        // Makes the IME re-read the preferences that the item lambdas have just written.
        ime.loadSettings()
        val mHandler = ime.mHandler
        mHandler.postResetCaches(true, 1)
        if (locale != null) {
            // Passes the subtype as the object of handler message 11 only when one is given;
            // switch and picker changes pass null and skip this.
            mHandler.obtainMessage(11, locale).sendToTarget()
        }
        // Cached layouts are cleared only when the switcher already holds a layout set.
        if (KeyboardSwitcher.instance.keyboardLayoutSet != null) {
            KeyboardLayoutSet.clearKeyboardCache()
        }
    }

    /**
     * Shared manager instance used for subtype lookup, saving and the system-mode flag.
     */
    private val richInputMethodManager = RichInputMethodManager.getInstance()

    /**
     * An unset flag reads as true, so system-locale mode is on until the user turns it off.
     */
    private val isSystemMode: Boolean
        get() = richInputMethodManager.mPrefs.getBoolean("system_locales_mode", true)

    /**
     * With useSystemSubtype true, the first subtype matching the system locales is used. When that
     * finds nothing, or when the flag is false, it falls back to the current rich subtype's
     * mSubtype, so the reload always receives that or a system match.
     */
    private fun onLanguageChanged(useSystemSubtype: Boolean) {
        reloadSettings(
            (if (useSystemSubtype) {
                richInputMethodManager.getSubtypesForLocaleList(richInputMethodManager.getSystemLocales()).firstOrNull()
            } else {
                null
            }) ?: richInputMethodManager.currentRichSubtype.mSubtype
        )
    }

    /**
     * Built once on the first languageSettings.value and reused after that, so the SettingsSubtype
     * objects and their active flags persist across later openings of the screen.
     */
    private val languageSettings = lazy {

        // Supplies one row per entry, while the subtypes loaded below decide which rows start
        // checked.
        val enabledSubtypes = richInputMethodManager.loadSupportSubtypes()
        val currentIMSubtype = richInputMethodManager.loadCustomSubtypes()

        // keys of the subtypes that are currently in use
        val customChecked = AdditionalSubtypeUtils.toRawSubtypes(ArrayList<SettingsSubtype>().apply {
            // The loaded subtypes are wrapped and converted to raw form so that their keys can be
            // taken with the same getSubtypeKey used on the rows.
            currentIMSubtype.forEach { customSubtype ->
                add(SettingsSubtype(customSubtype))
            }
        })
        val customSubtypes = mutableListOf<SettingsSubtype>()
        // Despite its name, this set holds the keys of the saved subtypes, and rows whose key is
        // in it start active. A null or empty raw list leaves it empty, so every row starts
        // unchecked.
        val excludedCustomSubtypes = mutableSetOf<String>().apply {
            if (!CollectionUtils.isNullOrEmpty(customChecked)) {
               customChecked.forEach { customSubtypeSettings ->
                   add(
                       AdditionalSubtypeUtils.getSubtypeKey(customSubtypeSettings)
                   )
               }
            }
        }
        // Each supported subtype becomes a SettingsSubtype, marked active when its key is among
        // the saved ones.
        enabledSubtypes.forEach { enabledSubtype ->
            customSubtypes.add(
                SettingsSubtype(enabledSubtype).apply {
                    setActive(
                        excludedCustomSubtypes.contains(AdditionalSubtypeUtils.getSubtypeKey(enabledSubtype))
                    )
                }
            )
        }
        // Rows are ordered by their display string, the same text used as each row's title.
        customSubtypes.sortBy { customSubtype ->
            customSubtype.toString()
        }

        // Two headers, the system-mode switch, an active-languages header, then one switch per
        // subtype. Enabling system mode saves the subtypes for the system locales. A reload runs
        // both before and after that save, so the second reload sees what was just stored.
        // loadingState then refreshes the list, which matters because every language row's
        // isEnabled depends on the mode.
        listOf(
            // headers
            HeaderData(context.getString(R.string.mocha_language_selection_title), false),
            HeaderData(context.getString(R.string.mocha_keyboard_name), true),
            // system decides keyboard languages
            SwitchItemLangData(
                title = context.getString(R.string.mocha_language_settings_system_mode_title),
                isEnabled = { true },
                isChecked = { isSystemMode },
                handleSwitch = { isEnabled ->
                    analytics.onEvent(AnalyticsEvent.buttonTapped("use_system_language", AnalyticsScreen.KEYBOARD_SETTINGS, isEnabled.toString()))
                    richInputMethodManager.mPrefs.edit().putBoolean("system_locales_mode", isEnabled).apply()
                    onLanguageChanged(true)
                    if (isEnabled) {
                        // The true argument is passed as the save call's second flag; the
                        // per-language path passes the current isSystemMode there instead.
                        richInputMethodManager.saveSubtypes(
                            richInputMethodManager.getSubtypesForLocaleList(richInputMethodManager.getSystemLocales()),
                            true
                        )
                    }
                    onLanguageChanged(true)
                    loadingState.value = Unit
                }
            ),
            HeaderData(context.getString(R.string.mocha_language_settings_active_mode_title), true),
            // languages
        ) + customSubtypes.map { customSubtype ->
            SwitchItemLangData(
                title = customSubtype.toString(),
                isEnabled = { !isSystemMode },
                isChecked = {
                    customSubtype.isActive()
                },
                handleSwitch = { isEnabled ->
                    analytics.onEvent(AnalyticsEvent.buttonTapped("enable_${customSubtype}_language", AnalyticsScreen.KEYBOARD_SETTINGS, isEnabled.toString()))
                    customSubtype.setActive(isEnabled)
                    if (customSubtypes.none { cs ->
                            cs.isActive()
                    }) {
                        // Turning off the only active language is undone: the row is set active
                        // again and the message is posted, and nothing is saved. For example, with
                        // one language checked, unchecking it leaves it checked.
                        customSubtype.setActive(true)
                        searchQuery.value = context.getString(R.string.mocha_remove_all_languages_settings_message)
                        loadingState.value = Unit
                    } else {
                        // When at least one language stays active, the IME is reloaded, only the
                        // active subtypes are saved, and the IME is reloaded again so it picks up
                        // the saved list. Unchecking one of three active languages saves the other
                        // two.
                        onLanguageChanged(false)
                        richInputMethodManager.saveSubtypes(AdditionalSubtypeUtils.toRawSubtypes(customSubtypes.filter { it.isActive() }), isSystemMode)
                        onLanguageChanged(false)
                    }
                }
            )
        }
    }

    /**
     * Returns the given default when the key has never been written.
     */
    private fun isSwitchOn(data: SwitchItemPrefData, default: Boolean) =
        prefs.getBoolean(data.key, default)

    /**
     * commit() writes synchronously and returns whether it succeeded; the apply block runs on that
     * Boolean. The change is logged in every case, but the IME reloads only on success, and the
     * Boolean is what the function returns.
     */
    private fun updateSwitchSetting(data: SwitchItemPrefData, value: Boolean) =
        prefs.edit().putBoolean(data.key, value).commit().apply {
            analytics.onEvent(AnalyticsEvent.buttonTapped(data.key, AnalyticsScreen.KEYBOARD_SETTINGS, value.toString()))
            if (this) reloadSettings(null)
        }

    /**
     * -1 marks an absent key. Otherwise the first option whose text contains the stored number is
     * chosen: in the long-press list 200 matches "200ms" at index 2, and 300 matches the "300ms
     * (…)" label at index 3. No match yields -1 from indexOf(null).
     */
    private fun getCurrentPickerIndex(data: PickerItemData): Int {
        val value = prefs.getInt(data.key, -1)
        return if (value != (-1)) {
            data.textOptions.indexOf(data.textOptions.firstOrNull { it.contains(value.toString()) })
        } else {
            data.defaultOptionIndex
        }
    }

    /**
     * The default option removes the key, so it is never parsed. This matters for the vibration
     * list, whose index 0 label has no leading digits.
     */
    private fun setPickerValue(data: PickerItemData, value: Int) {
        val editor = prefs.edit()
        if (value != data.defaultOptionIndex) {
            // Leading digits of the option text; "40ms" stores 40 and "300ms (…)" stores 300.
            editor.putInt(data.key, data.textOptions[value].takeWhile { it.isDigit() }
                .toInt())
        } else {
            editor.remove(data.key)
        }
        // apply() updates the in-memory preferences at once, so the reload that follows already
        // reads the new value.
        editor.apply()
        reloadSettings(null)
    }
}
