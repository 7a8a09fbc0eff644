/*
 * Data-class theme-list item holding only an animating flag, false by default.
 */
package com.qualeren.keyboard.themesButton.internal

import app.theme.ui.ThemeItem

data class ThemePlaceholderView(val animating: Boolean = false) : ThemeItem
