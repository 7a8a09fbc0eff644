package com.qualeren.keyboard.inputmethod.latin.settings;

import android.content.SharedPreferences;

import java.util.Arrays;

/**
 * The settings read once from the preferences for the current field; replaced as a whole when the
 * settings are reloaded.
 */
public final class SettingsValues {
    public final InputAttributes mInputAttributes;
    public final boolean mHideToolbarWhileTyping;
    public final boolean mAutoCap;
    public final boolean mUseDoubleSpacePeriod;
    public final boolean mVibrateOn;
    public final boolean mSoundOn;
    public final boolean mKeyPreviewPopupOn;
    public final boolean mBlockPotentiallyOffensive;
    public final boolean mAutoCorrectEnabled;
    public final boolean mSuggestionsEnabledPerUserSettings;
    public final boolean mUsePersonalizedDicts;
    public final boolean mUseContactsDict;
    public final boolean mShouldAddNumbersRow;
    /** Keypress vibration in ms; -1: the system's key haptic. */
    public final int mKeypressVibrationDuration;
    /** Keypress sound volume, a fraction; -1: the system's. */
    public final float mKeypressSoundVolume;
    /** Hold time in ms before a long press acts (the delete key's repeat). */
    public final int mKeyLongpressTimeout;
    /** Key height against the medium keyboard size (xs to xl, a tenth apart). */
    public final float mKeyHeightScale;
    /** Whether picked vibes are sent into the field straight away (AbstractEditorScreen). */
    public final InstantDelivery mInstantDelivery;

    public SettingsValues(final SharedPreferences prefs, final InputAttributes inputAttributes) {
        mInputAttributes = inputAttributes;
        mHideToolbarWhileTyping = prefs.getBoolean("hide_toolbar_while_typing", true);
        mAutoCap = prefs.getBoolean("auto_cap", true);
        mUseDoubleSpacePeriod = prefs.getBoolean("pref_key_use_double_space_period", true);
        mVibrateOn = prefs.getBoolean("vibrate_on", true);
        mSoundOn = prefs.getBoolean("sound_on", false);
        mKeyPreviewPopupOn = prefs.getBoolean("popup_on", true);
        mBlockPotentiallyOffensive = prefs.getBoolean("pref_key_block_potentially_offensive", true);
        mAutoCorrectEnabled = prefs.getBoolean("pref_key_auto_correction", true);
        mSuggestionsEnabledPerUserSettings = prefs.getBoolean("show_suggestions", true);
        mUsePersonalizedDicts = prefs.getBoolean("pref_key_use_personalized_dicts", true);
        mUseContactsDict = prefs.getBoolean("pref_key_use_contacts_dict", true);
        mShouldAddNumbersRow = prefs.getBoolean("numbers_row", false);
        mKeypressVibrationDuration = prefs.getInt("pref_vibration_duration_settings", -1);
        mKeypressSoundVolume = prefs.getFloat("pref_keypress_sound_volume", -1f);
        mKeyLongpressTimeout = prefs.getInt("pref_key_longpress_timeout", 400);
        final int size = Arrays.asList("xs", "s", "m", "l", "xl").indexOf(Settings.readKeyboardSize(prefs));
        mKeyHeightScale = size < 0 ? 1f : 0.8f + 0.1f * size;
        mInstantDelivery = new InstantDelivery(prefs.getBoolean("instant_delivery", false));
    }

    public static final class InstantDelivery {
        public final boolean enabled;

        InstantDelivery(final boolean enabled) {
            this.enabled = enabled;
        }
    }
}
