/*
 * Paints a theme's download state onto a view. Completed draws the overlay button with the applied
 * icon on top. Failed draws the overlay with the download icon. Downloading fills the view, then
 * draws a percentage label and a clockwise progress arc around it. Any other state draws nothing.
 * Assigning `state` invalidates the view, so onDraw re-renders from the current value. The arc
 * width, font and text size are read once from styled attributes in init.
 */
package com.calsara.keyboard.features.mainApp.themes.themes

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.calsara.keemojikeyboard.keyboard.R
import app.main.ThemeItem.DownloadState

class ThemeStateView(
    context: Context,
    attrs: AttributeSet,
) : View(context, attrs) {
    private val fillPaint: Paint = Paint()
    private val textPaint: Paint =
        Paint().apply {
            isAntiAlias = true
        }
    private val arcPaint: Paint =
        Paint().apply {
            style = Paint.Style.STROKE
            isAntiAlias = true
        }
    private val bounds: Rect = Rect()

    companion object {
        // Passed as both defStyleAttr and defStyleRes; zero tells obtainStyledAttributes not to
        // look up any default style.
        const val DEFAULT_INDEX = 0
    }

    /**
     * The setter invalidates on every assignment, even when the value is unchanged.
     */
    var state: DownloadState = DownloadState.Idle
        set(value) {
            field = value
            invalidate()
        }

    init {
        val values =
            context.obtainStyledAttributes(
                attrs,
                intArrayOf(
                    R.attr.main_app_themes_state_downloading_arc_width,
                    R.attr.main_app_themes_state_downloading_text_font,
                    R.attr.main_app_themes_state_downloading_text_size,
                ),
                DEFAULT_INDEX,
                DEFAULT_INDEX,
            )

        // The indices 0, 1 and 2 follow the order of the attribute array above: arc width, font,
        // text size. A missing dimension falls back to 1 pixel.
        arcPaint.strokeWidth = values.getDimension(0, 1f)
        fillPaint.color = context.getColor(R.color.mocha_ma_themes_buttons_loading_background_color)

        // TypedArray.getFont exists only from API 26. Below that, the font resource id is resolved
        // through ResourcesCompat. An id of -1 means the attribute is absent, which leaves the
        // typeface null.
        textPaint.typeface =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                values.getFont(1)
            } else {
                values.getResourceId(1, -1).takeIf { id ->
                    id != -1
                }?.let { id -> ResourcesCompat.getFont(context, id) }
            }
        textPaint.textSize = values.getDimension(2, 1f)

        // Recycled only after the last read, since the TypedArray cannot be read afterwards.
        values.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        // Copying the property into a local allows the smart cast to Downloading below.
        when (val state = state) {
            DownloadState.Completed -> {
                ContextCompat.getDrawable(context, R.drawable.main_app_themes_overlay_button)
                    ?.let { drawIconSized(canvas, it) }
                ContextCompat.getDrawable(context, R.drawable.mocha_ma_themes_buttons_applied_type_icon)
                    ?.let { drawCentered(canvas, it) }
            }
            DownloadState.Failed -> {
                ContextCompat.getDrawable(context, R.drawable.main_app_themes_overlay_button)
                    ?.let { drawIconSized(canvas, it) }
                ContextCompat.getDrawable(context, R.drawable.mocha_ma_themes_buttons_download_type_icon)
                    ?.let { drawCentered(canvas, it) }
            }
            is DownloadState.Downloading -> {
                val downloaded = state.downloaded
                // `bounds` is reused: here it holds the whole view for the background fill, and
                // the text measurement below then overwrites it. The fill must therefore come
                // first.
                getDrawingRect(bounds)
                canvas.drawRect(bounds, fillPaint)
                // `downloaded` is used as a fraction where 1 is complete, and it is truncated
                // rather than rounded. For example, 0.427 gives "42%".
                val percentageText = "${(100 * downloaded).toInt()}%"
                textPaint.color = context.getColor(R.color.mocha_ma5)
                arcPaint.color = context.getColor(R.color.mocha_ma5)
                textPaint.getTextBounds(percentageText, 0, percentageText.length, bounds)
                // The text is centred horizontally. Its baseline sits half a text height below the
                // centre, so the glyphs straddle the middle. For example, with a height of 200 and
                // a text height of 30, the baseline is at 115.
                canvas.drawText(
                    percentageText,
                    width * 0.5f - bounds.width() * 0.5f,
                    height * 0.5f - bounds.height() * 0.5f + bounds.height(),
                    textPaint,
                )

                // The arc's square is three text sizes wide and centred; a text size of 40 gives a
                // 120-pixel square. The sweep starts at -90 degrees (12 o'clock), so downloaded =
                // 0.25 draws a 90-degree quarter.
                val arcSize = textPaint.textSize * 3
                val arcX = width * 0.5f - arcSize * 0.5f
                val arcY = height * 0.5f - arcSize * 0.5f
                canvas.drawArc(arcX, arcY, arcX + arcSize, arcY + arcSize, -90f, 360f * downloaded, false, arcPaint)
            }
            else -> {
                return
            }
        }
    }

    /**
     * Uses the drawable's intrinsic size, so the icon keeps its natural dimensions whatever the
     * view size.
     */
    fun drawCentered(canvas: Canvas, drawable: Drawable) {
        val imgWidth = drawable.intrinsicWidth
        val imgHeight = drawable.intrinsicHeight
        val left = (width * 0.5f - imgWidth * 0.5f).toInt()
        val top = (height * 0.5f - imgHeight * 0.5f).toInt()
        drawable.setBounds(left, top, left + imgWidth, top + imgHeight)
        drawable.draw(canvas)
    }

    /**
     * Forces the drawable into a square of the theme-button dimension, centred using integer
     * division.
     */
    fun drawIconSized(canvas: Canvas, drawable: Drawable) {
        val imgSize = context.resources.getDimensionPixelSize(R.dimen.mocha_settings_theme_button_size)
        val left = (width - imgSize) / 2
        val top = (height - imgSize) / 2
        drawable.setBounds(left, top, left + imgSize, top + imgSize)
        drawable.draw(canvas)
    }
}
