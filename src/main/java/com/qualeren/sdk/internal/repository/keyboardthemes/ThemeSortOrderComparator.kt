/*
 * Orders keyboard themes by ascending sortedOrder.
 */
package com.qualeren.sdk.internal.repository.keyboardthemes

import com.qualeren.sdk.KeyboardTheme

import java.util.Comparator

internal class ThemeSortOrderComparator : Comparator<KeyboardTheme> {
    override fun compare(o1: KeyboardTheme, o2: KeyboardTheme): Int {
        // For example, a theme with sortedOrder 1 sorts before one with 3.
        return o1.sortedOrder compareTo o2.sortedOrder
    }
}
