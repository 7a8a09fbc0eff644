package com.qualeren.keyboard.inputmethod.latin.utils

import android.content.Context
import android.provider.Settings
import android.view.inputmethod.InputMethodManager

/**
 * Reads the system's input method state afresh on each call (no cached values).
 */
object UncachedInputMethodManagerUtils {
    /**
     * True when an input method of this package is among the enabled ones in system settings.
     */
    @JvmStatic
    fun isThisImeEnabled(context: Context, imm: InputMethodManager): Boolean {
        val packageName = context.packageName
        return imm.enabledInputMethodList.any { it.packageName == packageName }
    }

    /**
     * True when this package's input method is the selected (default) one.
     */
    @JvmStatic
    fun isThisImeCurrent(context: Context, imm: InputMethodManager): Boolean {
        val packageName = context.packageName
        val info = imm.inputMethodList.firstOrNull { it.packageName == packageName } ?: return false
        val currentImeId = Settings.Secure.getString(context.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD)
        return info.id == currentImeId
    }
}
