package com.qualeren.keyboard.picker

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker

/**
 * A wheel of text options (the settings picker dialogue); the value is the index of the option.
 */
class MochaListPicker(context: Context, attrs: AttributeSet?) : NumberPicker(context, attrs) {

    fun setSelectedTextColor(color: Int) {
        textColor = color
    }

    fun setDisplayedValues(options: List<String>) {
        displayedValues = null
        minValue = 0
        maxValue = options.size - 1
        displayedValues = options.toTypedArray()
    }

    fun setOnValueChangeListener(listener: OnValueChangeListener) {
        setOnValueChangedListener(listener)
    }
}
