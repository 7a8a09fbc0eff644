package app.ui

import android.content.Context
import android.view.LayoutInflater

// The extension forms of InputMethodUtils' helpers, as the Kotlin callers write them.

fun Context.getThemedInflater(): LayoutInflater = InputMethodUtils.getThemedInflater(this)

fun Context.isPortrait(): Boolean = InputMethodUtils.isPortrait(this)
