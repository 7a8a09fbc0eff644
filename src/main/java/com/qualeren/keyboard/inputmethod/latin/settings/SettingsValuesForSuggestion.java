package com.qualeren.keyboard.inputmethod.latin.settings;

/**
 * The settings a dictionary lookup is made with; the dictionaries here read none of them.
 */
public final class SettingsValuesForSuggestion {
}
