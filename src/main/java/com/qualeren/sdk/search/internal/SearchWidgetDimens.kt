package com.qualeren.sdk.search.internal

import android.graphics.Rect
import android.view.View
import com.calsara.keemojikeyboard.keyboard.R
import app.keyboard.factory.Editor

/**
 * Exposes dimensions used by the search widget view, such as the browser address bar heights.
 */
internal class SearchWidgetDimens(val mochaSearchWidget: View, val listener: Editor?) {
    /**
     * Whole pixel sizes, read once at construction, so later resource changes are not picked up.
     */
    val browserAddressBarHeightSamsung: Int
    val browserAddressBarHeightDefault: Int

    init {
        val resources = mochaSearchWidget.context.resources
        resources.getDimensionPixelSize(R.dimen.mocha_quick_link_width)
        resources.getDimensionPixelSize(R.dimen.mocha_search_widget_suggestion_height)

        browserAddressBarHeightSamsung =
            resources.getDimensionPixelSize(R.dimen.mocha_search_widget_browser_address_bar_height_samsung)

        browserAddressBarHeightDefault =
            resources.getDimensionPixelSize(R.dimen.mocha_search_widget_browser_address_bar_height_default)
    }

    /**
     * The height that takes the widget from its bottom edge, on the toolbar, up to just below the
     * browser's address bar, which is taller in Samsung's browser.
     */
    fun calculateHeight(): Int {
        val addressBarHeight =
            if (listener?.getEditorInfo()?.packageName == "com.sec.android.app.sbrowser") browserAddressBarHeightSamsung
            else browserAddressBarHeightDefault
        val frame = Rect()
        mochaSearchWidget.getWindowVisibleDisplayFrame(frame)
        val location = IntArray(2)
        mochaSearchWidget.getLocationOnScreen(location)
        return (location[1] + mochaSearchWidget.height - frame.top - addressBarHeight).coerceAtLeast(0)
    }
}
