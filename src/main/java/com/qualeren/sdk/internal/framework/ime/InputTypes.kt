package com.qualeren.sdk.internal.framework.ime

import android.text.InputType

/**
 * The variation bits of an input type.
 */
internal fun getVariation(inputType: Int): Int = inputType and InputType.TYPE_MASK_VARIATION

/**
 * True when the input type is of the text class.
 */
internal fun isClassText(inputType: Int): Boolean =
    (inputType and InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_TEXT
