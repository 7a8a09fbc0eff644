/*
 * Shows a theme's download state as a small badge. Assigning state triggers a redraw, and onDraw
 * picks a background color and an icon by that state. Both drawables are loaded through the
 * context held by styles, and their colors are read from styles.currentStyles() on every draw. The
 * round background is sized to a fixed dimension resource and the icon keeps its intrinsic size;
 * both are centered in the view.
 */
package com.qualeren.keyboard.themesButton.internal.list

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.qualeren.keyboard.themesButton.internal.ThemeView.State as DownloadState
import app.theme.ui.ThemeLoaderDrawables
import app.themes.button.appliedBackgroundColor
import app.themes.button.availableBackgroundColor
import app.themes.button.stateIconColor
import com.calsara.keemojikeyboard.keyboard.R

/**
 * Draws one of two state icons over a tinted round background. Every state other than Selected and
 * Downloadable draws nothing.
 */
class ThemeStateView(
    context: Context,
    style: AttributeSet?,
) : View(context, style) {

    /**
     * Defaults to Available, so a new view draws nothing until another state is assigned.
     */
    var state: DownloadState = DownloadState.Available
        set(value) {
            field = value
            // Schedules onDraw so the badge follows the new state; without it the old icon stays
            // on screen until some other redraw.
            invalidate()
        }

    /**
     * Must be assigned before the first draw in the Selected or Downloadable state.
     */
    lateinit var styles: ThemeLoaderDrawables

    private fun drawCentered(canvas: Canvas, drawable: Drawable) {
        val w = drawable.intrinsicWidth
        val h = drawable.intrinsicHeight
        // Integer division centers the drawable, rounding down when the spare space is odd: a 101
        // px wide view and a 24 px icon give x = 38. A drawable larger than the view gets a
        // negative offset and overflows both edges.
        val x = (width - w) / 2
        val y = (height - h) / 2
        drawable.setBounds(x, y, x + w, y + h)
        drawable.draw(canvas)
    }

    private fun drawAtIconSize(canvas: Canvas, drawable: Drawable) {
        // The background is forced to a square of this size whatever its intrinsic size, and the
        // dimension is read again on every draw.
        val size = context.resources.getDimensionPixelSize(
            R.dimen.mocha_themes_button_background_icon_size,
        )
        val x = (width - size) / 2
        val y = (height - size) / 2
        drawable.setBounds(x, y, x + size, y + size)
        drawable.draw(canvas)
    }

    override fun onDraw(canvas: Canvas) {
        when (state) {
            // The background is drawn before the icon so the icon paints on top of it.
            DownloadState.Selected -> {
                // draw background behind the icon
                drawAtIconSize(
                    canvas,
                    ContextCompat.getDrawable(
                        styles.context,
                        R.drawable.mocha_themes_button_background,
                    )!!.mutate().apply {
                        // mutate keeps this tint off other drawables loaded from the same
                        // resource; a color of 0 leaves the resource's own color.
                        val c = styles.currentStyles().appliedBackgroundColor
                        if (c != 0) setTint(c)
                    },
                )
                drawCentered(
                    canvas,
                    ContextCompat.getDrawable(
                        styles.context,
                        R.drawable.mocha_themes_button_applied,
                    )!!.apply {
                        // Same zero check as for the background; both states use this one icon
                        // color.
                        val c = styles.currentStyles().stateIconColor
                        if (c != 0) setTint(c)
                    },
                )
            }

            DownloadState.Downloadable -> {
                // draw background behind the icon
                drawAtIconSize(
                    canvas,
                    ContextCompat.getDrawable(
                        styles.context,
                        R.drawable.mocha_themes_button_background,
                    )!!.mutate().apply {
                        // Mirrors the Selected branch but uses the available background color and
                        // the downloadable icon.
                        val c = styles.currentStyles().availableBackgroundColor
                        if (c != 0) setTint(c)
                    },
                )
                drawCentered(
                    canvas,
                    ContextCompat.getDrawable(
                        styles.context,
                        R.drawable.mocha_themes_button_downloadable,
                    )!!.apply {
                        val c = styles.currentStyles().stateIconColor
                        if (c != 0) setTint(c)
                    },
                )
            }

            else -> Unit
        }
    }
}
