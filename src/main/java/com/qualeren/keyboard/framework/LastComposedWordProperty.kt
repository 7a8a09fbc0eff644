package com.qualeren.keyboard.framework

import com.qualeren.keyboard.inputmethod.latin.LastComposedWord
import com.qualeren.keyboard.inputmethod.latin.inputlogic.InputLogic

/**
 * PROPERTY:
 * Last composed word property proxy getter.
 */
internal val InputLogic.lastComposedWord: LastComposedWord
    get() = mLastComposedWord
