package com.qualeren.keyboard.inputmethod.latin.settings

/**
 * A screen that has a title to show.
 */
interface Titled {
    val title: String
}
