package com.qualeren.keyboard.inputmethod.latin.settings;

import android.content.SharedPreferences;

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
        mInstantDelivery = new InstantDelivery(prefs.getBoolean("instant_delivery", false));
    }

    public static final class InstantDelivery {
        public final boolean enabled;

        InstantDelivery(final boolean enabled) {
            this.enabled = enabled;
        }
    }
}
