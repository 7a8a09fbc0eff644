/*
 * Page indicator for the activation benefits slider. Dot radius and selected color come from the
 * given attributes, with the slider indicator style supplying defaults through a theme wrapper.
 * The unselected color is derived from the selected one.
 */
package com.qualeren.keyboard.framework.activation.internal.benefits

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import androidx.core.graphics.ColorUtils
import com.calsara.keemojikeyboard.keyboard.R
import com.pageindicator.PageIndicatorView

class SliderIndicatorView(
    context: Context,
    attrs: AttributeSet?
) : PageIndicatorView(context, attrs) {

    init {
        setDynamicCount(true)
        val ta = ContextThemeWrapper(context, R.style.mocha_activation_benefits_slider_indicator)
            .obtainStyledAttributes(
                attrs,
                intArrayOf(
                    R.attr.mocha_activation_benefits_slider_dot_radius,
                    R.attr.mocha_activation_benefits_slider_dot_color
                ),
                0, 0
            )

        val density = Resources.getSystem().displayMetrics.density
        // The attribute is read in pixels and divided by the system density to get dp, since
        // setRadius takes whole dp. For example, 9px at density 3 gives 3. A missing attribute
        // gives 1px, which truncates to 0 on dense screens.
        setRadius((ta.getDimension(0, 1f) / density).toInt())
        // A missing color falls back to 0, which is fully transparent.
        setSelectedColor(ta.getColor(1, 0))
        // For example, an opaque selected color with alpha 255 gives unselected dots an alpha of
        // 51.
        val c = getSelectedColor()
        // Unselected dots use the selected color at 20% of its alpha
        setUnselectedColor(ColorUtils.setAlphaComponent(c, (Color.alpha(c) * 20 * 0.01f).toInt()))
        // The typed array is recycled only after every value has been read from it.
        ta.recycle()
    }
}
