/*
 * Supplies the colours and background drawable used by the search views, combining the injected
 * theme with the dark-mode preference. The colour getters are recomputed on every read, so they
 * follow theme or preference changes, while the gradient is built once at construction.
 */
package com.qualeren.sdk.search.internal.theme

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import app.theme.ThemeRepository
import app.theme.ThemeStyles
import com.calsara.keemojikeyboard.keyboard.R
import com.qualeren.sdk.internal.framework.data.PreferenceStore
import com.qualeren.sdk.internal.withOpacity
import javax.inject.Inject

internal class SearchStyles @Inject constructor(
    private val theme: ThemeRepository,
    val preferences: PreferenceStore,
    context: Context
) {
    /**
     * Top-to-bottom gradient from gradientGreyStart to white passed through withOpacity(0); every
     * reader of this field gets the same drawable instance.
     */
    val gradientBackground = GradientDrawable(
        GradientDrawable.Orientation.TOP_BOTTOM,
        intArrayOf(
            context.getColor(R.color.gradientGreyStart),
            Color.WHITE.withOpacity(0)
        )
    )

    /**
     * White when dark mode is enabled, otherwise the theme's toolbarItemsColor.
     */
    val primaryColor: Int
        get() = if (preferences.isDarkModeEnabled()) Color.WHITE else themeColors.toolbarItemsColor

    /**
     * Derived from primaryColor with withOpacity(50), so it switches with dark mode as well.
     */
    val secondaryTextColor: Int
        get() = primaryColor.withOpacity(50)

    val themeColors: ThemeStyles
        get() = theme.styles
}
