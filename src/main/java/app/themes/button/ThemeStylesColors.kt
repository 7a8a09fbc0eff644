package app.themes.button

import app.theme.ThemeStyles

// Colours of the themes list messages, taken from the theme's styles.
internal val ThemeStyles.textColor get() = keyboardTextColor

internal fun ThemeStyles.errorTextColor() = keyboardTextColor

internal fun ThemeStyles.separatorColor() = keyboardTextColor

internal fun ThemeStyles.feedbackTextColor() = mainColorForeground

internal fun ThemeStyles.feedbackBackgroundColor() = badStatusColor
