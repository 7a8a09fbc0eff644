/*
 * Toolbar image button that adds two extras to the normal icon drawing. While the button is
 * activated, it paints a highlight tab behind the icon. While hasNotification is set and the
 * button is activated or enabled, it paints a notification dot at the icon's top-right. Both use
 * CLEAR paints on a software layer to cut transparent shapes. The highlight colour comes from the
 * getPressedBackgroundColor lambda, which must be assigned before the first activated draw.
 */
package com.qualeren.keyboard.framework.toolbar.internal

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.calsara.keemojikeyboard.keyboard.R
import app.di.AppHolder

class ButtonView(
    context: Context,
    attrs: AttributeSet?,
) : AppCompatImageView(context, attrs) {

    private val theme = AppHolder.component.toolbarTheme()

    private val notificationPaint = Paint().apply {
        isAntiAlias = true
    }

    private val clearPaint = Paint().apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        isAntiAlias = true
    }

    /**
     * Used to clear a ring around the notification dot, separating it from the icon beneath.
     */
    private val outerPaint = Paint().apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        isAntiAlias = true
    }

    private val pressedPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
    }

    private val path = Path()

    init {
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    var hasNotification: Boolean = false
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        if (isActivated) {
            val path = path
            // Reading the lateinit lambda before it is assigned throws
            // UninitializedPropertyAccessException.
            pressedPaint.color = getPressedBackgroundColor().toInt()
            path.reset()

            val topOffset = resources.getDimension(
                R.dimen.mocha_toolbar_button_highlight_top_offset
            )
            val pressedHeight = height - topOffset
            // Example: height 40 and topOffset 8 give pressedHeight 32 and radius 8.
            val radius = pressedHeight * .25f
            // A full-width strip of height radius along the bottom; the two clears below carve its
            // ends into concave fillets that join the tab smoothly to the bottom edge.
            canvas.drawRect(
                /* left = */ 0f,
                /* top = */ height - radius,
                /* right = */ width.toFloat(),
                /* bottom = */ height.toFloat(),
                /* paint = */ pressedPaint,
            )

            // Clear the outer edges first, then draw the rounded rect in its
            // final shape.

            canvas.drawRoundRect(
                /* left = */ -radius,
                /* top = */ 0f,
                /* right = */ radius,
                /* bottom = */ height.toFloat(),
                /* rx = */ radius,
                /* ry = */ radius,
                /* paint = */ clearPaint,
            )
            // Mirror of the left clear, centred on the right edge.
            canvas.drawRoundRect(
                /* left = */ width - radius,
                /* top = */ 0f,
                /* right = */ width + radius,
                /* bottom = */ height.toFloat(),
                /* rx = */ radius,
                /* ry = */ radius,
                /* paint = */ clearPaint,
            )

            // Draw the rounded background, starting from the top offset.
            canvas.drawRoundRect(
                /* left = */ radius,
                /* top = */ topOffset,
                /* right = */ width - radius,
                /* bottom = */ height.toFloat(),
                /* rx = */ radius,
                /* ry = */ radius,
                /* paint = */ pressedPaint,
            )
        }
        // The icon is drawn after the highlight so it sits on top, and before the dot so the dot
        // covers it.
        super.onDraw(canvas)
        if (hasNotification && (isActivated || isEnabled)) {
            val resources = context.resources
            val innerRadius =
                resources.getDimension(R.dimen.mocha_toolbar_button_notification_inner_circle_radius)
            val outerRadius =
                resources.getDimension(R.dimen.mocha_toolbar_button_notification_outer_circle_radius)
            // With the icon centred, this is the x of the icon's right edge; it relies on a
            // drawable being set.
            val x = (canvas.width + drawable.intrinsicWidth) / 2f
            val y = resources.getDimension(R.dimen.mocha_toolbar_button_padding_vertical)
            notificationPaint.color = theme.colors().notification()
            // The outer ring is cleared before the inner dot is filled, which leaves a transparent
            // border around the dot.
            canvas.drawCircle(x, y, outerRadius, outerPaint)
            canvas.drawCircle(x, y, innerRadius, notificationPaint)
        }
    }

    lateinit var getPressedBackgroundColor: () -> Int
}
