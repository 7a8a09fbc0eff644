/*
 * Draws one item of an expanded button list: a tinted rounded background with a centered icon, an
 * optional notification dot cut into its top-right corner, and a text label below it. All sizes
 * come from dimension resources. onMeasure keeps the width the parent gives and sets the height to
 * the dot's outer radius plus the background height, the gap and the label height, and onDraw lays
 * things out on the same vertical stack. The title and notification setters invalidate directly.
 * The icon is re-tinted through applyTint whenever the icon, useTint or the enabled state changes.
 */
package com.qualeren.keyboard.framework.internal.buttons.expand

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Drawable
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.withTranslation
import com.calsara.keemojikeyboard.keyboard.R
import app.di.AppHolder

class ExpandedButtonView(
    context: Context,
    attrs: AttributeSet?,
) : View(context, attrs) {

    private val theme = AppHolder.component.toolbarTheme()

    private val labelPaint = TextPaint().apply {
        isAntiAlias = true
        textAlign = Paint.Align.CENTER
        color = theme.colors().foreground()
        textSize = resources.getDimension(R.dimen.mocha_expanded_buttons_item_label_text_size)
    }

    private val backgroundWidth =
        resources.getDimension(R.dimen.mocha_expanded_buttons_item_background_width)
    private val backgroundHeight =
        resources.getDimension(R.dimen.mocha_expanded_buttons_item_background_height)
    /**
     * Serves both as the background's top inset and as the radius of the cleared ring around the
     * dot, so a dot centred on the background's top edge still fits inside the view.
     */
    private val outerRadius =
        resources.getDimension(R.dimen.mocha_expanded_buttons_item_notification_outer_radius)
    private val notificationRadius =
        resources.getDimension(R.dimen.mocha_expanded_buttons_item_notification_radius)
    private val labelGap =
        resources.getDimension(R.dimen.mocha_expanded_buttons_item_label_background_gap)

    /**
     * CLEAR erases whatever lies under the shape, which leaves a transparent ring between the dot
     * and the background.
     */
    private val clearPaint = Paint().apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        isAntiAlias = true
    }

    private val notificationPaint = Paint().apply {
        color = theme.colors().foreground()
        isAntiAlias = true
    }

    private val background = run {
        // Background tinted with the foreground color at 10% of its alpha.
        val foreground = theme.colors().foreground()
        // Example: an opaque foreground (alpha 255) gives 255 * 10 * 0.01 = 25.5, truncated to
        // alpha 25.
        val chips = ColorUtils.setAlphaComponent(
            foreground,
            (Color.alpha(foreground) * 10 * 0.01f).toInt()
        )
        // The !! throws if the drawable resource cannot be loaded, so a missing resource fails at
        // construction.
        val backgroundDrawable =
            ContextCompat.getDrawable(theme.context as Context, R.drawable.mocha_more_item_background)!!
        // The tint is skipped only when the result equals Color.TRANSPARENT (0), and the drawable
        // then keeps its own colours.
        if (chips != Color.TRANSPARENT) backgroundDrawable.setTint(chips)
        backgroundDrawable
    }

    /**
     * A new layout is built on every read, wrapped to the current measuredWidth, so it is only
     * meaningful after measuring.
     */
    private val titleLayout: StaticLayout?
        get() = title?.let {
            StaticLayout.Builder.obtain(it, 0, it.length, labelPaint, measuredWidth).build()
        }

    var title: String? = null
        set(value) {
            field = value
            invalidate()
        }

    private var iconDrawable: Drawable? = null

    var icon: Drawable?
        get() = iconDrawable
        set(value) {
            iconDrawable = value
            applyTint()
        }

    var hasNotifications: Boolean = false
        set(value) {
            field = value
            invalidate()
        }

    var useTint: Boolean = false
        set(value) {
            field = value
            applyTint()
        }

    init {
        // A software layer renders this view into its own bitmap, so the CLEAR paint erases only
        // this view's pixels.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    private fun applyTint() {
        // mutate() gives this drawable its own state, so the tint and the alpha (127, about half,
        // when disabled) do not leak into other users of the same resource.
        iconDrawable = iconDrawable?.mutate()?.apply {
            setTint(theme.colors().foreground())
            alpha = if (isEnabled) 255 else 127
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // Example: measuredWidth 100 and backgroundWidth 60 give left = 20, which centres the
        // background.
        val left = (measuredWidth - backgroundWidth) / 2
        val centerX = measuredWidth / 2f
        val top = outerRadius + backgroundHeight + labelGap
        // The label paint uses CENTER alignment, so each line is centred on the translated origin;
        // that is why the origin sits at centerX rather than at the left edge.
        canvas.withTranslation(x = centerX, y = top) {
            titleLayout?.draw(canvas)
        }
        canvas.withTranslation(x = left, y = outerRadius) {
            background.setBounds(0, 0, backgroundWidth.toInt(), backgroundHeight.toInt())
            background.draw(canvas)
            icon?.let {
                it.setBounds(
                    ((backgroundWidth - it.intrinsicWidth) / 2).toInt(),
                    ((backgroundHeight - it.intrinsicHeight) / 2).toInt(),
                    ((backgroundWidth + it.intrinsicWidth) / 2).toInt(),
                    ((backgroundHeight + it.intrinsicHeight) / 2).toInt(),
                )
                it.draw(this)
            }
            if (hasNotifications) {
                // The ring is cleared first and the smaller dot drawn after it, leaving a gap of
                // outerRadius minus notificationRadius around the dot.
                drawCircle(backgroundWidth, 0f, outerRadius, clearPaint)
                drawCircle(backgroundWidth, 0f, notificationRadius, notificationPaint)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // super.onMeasure runs first so that measuredWidth, which titleLayout wraps to, is already
        // set.
        val height = outerRadius + backgroundHeight + labelGap +
            (titleLayout?.height?.toFloat() ?: 0f)
        setMeasuredDimension(measuredWidth, height.toInt())
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        applyTint()
    }

}
