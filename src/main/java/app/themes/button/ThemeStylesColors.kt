package app.themes.button

import app.theme.ThemeStyles

// Colours of the themes list messages, taken from the theme's styles.
internal val ThemeStyles.textColor get() = keyboardTextColor

internal fun ThemeStyles.errorTextColor() = keyboardTextColor

internal fun ThemeStyles.separatorColor() = keyboardTextColor

internal fun ThemeStyles.feedbackTextColor() = mainColorForeground

internal fun ThemeStyles.feedbackBackgroundColor() = badStatusColor

// Round badge behind the state icon of a theme in the list, and the icon's own tint.
internal val ThemeStyles.appliedBackgroundColor get() = mainElementsColor

internal val ThemeStyles.availableBackgroundColor get() = secondaryElementsColor

internal val ThemeStyles.stateIconColor get() = mainColorForeground
