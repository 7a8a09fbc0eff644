/*
 * Stacks a placeholder ImageView under an image ImageView and switches between them while an image
 * path loads through Glide. loadImage shows the placeholder, pulses its alpha between 1 and 0.5,
 * and starts a Glide request with this view as the listener. The overrides a and h each stop the
 * pulse; a also brings the image layer to front. A private state records the phase, so reattaching
 * to a window restarts the pulse only while loading is under way. An optional aspect ratio, set
 * from XML attributes or in code, fixes one dimension from the other during measuring.
 */
package com.qualeren.keyboard.utils

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import com.calsara.keemojikeyboard.keyboard.R
import e3.h_2
import o2.r_2

internal class PlaceholderImageView : FrameLayout, h_2<Drawable> {

    /**
     * Runs 500 ms per leg, back and forth, until cancelled. The listener reads placeholderView,
     * which is assigned after this line, but the listener only runs once the animator has been
     * started.
     */
    private val animator = ValueAnimator.ofFloat(1f, 0.5f).apply {
        repeatMode = ValueAnimator.REVERSE
        repeatCount = ValueAnimator.INFINITE
        duration = 500
        addUpdateListener {
            placeholderView.alpha = it.animatedValue as Float
        }
    }
    /**
     * Added before image, so it is drawn beneath image in the frame.
     */
    val placeholderView: ImageView = ImageView(context).apply {
        scaleType = ImageView.ScaleType.FIT_XY
    }.also(::addView)
    val image: ImageView = ImageView(context).apply {
        scaleType = ImageView.ScaleType.FIT_XY
    }.also(::addView)
    /**
     * LoadStarted is not the state onAttachedToWindow checks, so a freshly built view does not
     * pulse.
     */
    private var state = LoadState.LoadStarted

    // height / width ratio in (0, 1], or -1 to measure normally
    var aspectRatio: Float = -1f
        set(value) {
            // Values like -1.5 or 1.2 throw before the field changes, so a rejected value leaves
            // the previous ratio in place.
            if (value != -1f && (value <= 0f || value > 1f))
                throw IllegalArgumentException()
            field = value
            requestLayout()
        }

    constructor(context: Context?) : super(context) {
        if (isInEditMode)
            // Shows a lock drawable only in the layout editor preview.
            image.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.mocha_ic_lock, this.context.theme))
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        if (isInEditMode)
            image.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.mocha_ic_lock, this.context.theme))

        val typedArray = context.obtainStyledAttributes(
            attrs,
            intArrayOf(R.attr.mocha_utils_placeholder_aspect_ratio),
            0,
            0
        )
        // A missing attribute falls back to -1, which means normal measuring; assigning through
        // the setter validates the XML value and can throw.
        aspectRatio = typedArray.getFloat(0, -1f)
        typedArray.recycle()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Resumes the pulse only if loading was still in progress, since detaching always cancels
        // it.
        if (state == LoadState.ShowPlaceholderWithProgressBar)
            animator?.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (aspectRatio == -1f) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        // A zero width derives the width from the height: height 300 at ratio 0.5 gives width 600.
        if (width == 0) {
            super.onMeasure(
                MeasureSpec.makeMeasureSpec((height / aspectRatio).toInt(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY),
            )
        } else {
            // Otherwise the height follows the width, truncated: width 400 at ratio 0.75 gives
            // height 300. Both dimensions become EXACTLY, whatever mode the parent gave.
            super.onMeasure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec((width * aspectRatio).toInt(), MeasureSpec.EXACTLY),
            )
        }
    }

    fun showPlaceholder(drawable: Drawable, shouldShowLoading: Boolean) {
        // The placeholder layer is shown either way; the flag only decides whether it pulses or is
        // reset to full alpha.
        state = if (shouldShowLoading) LoadState.ShowPlaceholderWithProgressBar else LoadState.ShowPlaceholderGone
        placeholderView.setImageDrawable(drawable)
        showImageLayer(false)
        if (shouldShowLoading) {
            // The isRunning check keeps an active pulse from restarting at alpha 1.
            if (!animator.isRunning) animator.start()
        } else {
            animator.cancel()
            placeholderView.alpha = 1f
        }
    }

    private fun showImageLayer(shouldShowImage: Boolean) {
        if (shouldShowImage) {
            placeholderView.visibility = View.INVISIBLE
            image.visibility = View.VISIBLE
        } else {
            image.visibility = View.INVISIBLE
            placeholderView.visibility = View.VISIBLE
        }
    }

    fun loadImage(placeholderDrawable: Drawable, path: String?, scaleType: ImageView.ScaleType = ImageView.ScaleType.FIT_XY) {
        // A null or empty path skips Glide and leaves a static, fully opaque placeholder.
        if (path.isNullOrEmpty()) {
            animator?.cancel()
            placeholderView.alpha = 1f
            state = LoadState.ShowPlaceholderGone
            placeholderView.setImageDrawable(placeholderDrawable)
            showImageLayer(false)
        } else {
            showPlaceholder(placeholderDrawable, true)

            // this is passed as the listener, and Glide's into(image) puts the loaded drawable on
            // image itself.
            Glide
                .with(context)
                .asDrawable()
                .load(path)
                .listener(this)
                .into(image)

            image.scaleType = scaleType
        }
    }

    override fun h(error: r_2?) {
        // The placeholder stays visible at full alpha, and leaving the loading state keeps a later
        // reattach from restarting the pulse.
        state = LoadState.ShowPlaceholderGone
        placeholderView.alpha = 1f
        animator.cancel()
    }

    fun showDrawable(drawable: Drawable) {
        // Bypasses Glide for a drawable already in hand and marks the load finished.
        state = LoadState.Loaded
        showImageLayer(true)
        image.setImageDrawable(drawable)
        image.scaleType = ImageView.ScaleType.FIT_XY
        animator.cancel()
    }

    override fun a(drawable: Drawable?) {
        // Brings the image layer to front and marks the load finished, which also keeps a reattach
        // from pulsing.
        state = LoadState.Loaded
        showImageLayer(true)
        animator.cancel()
    }

    /**
     * Stops the pulse of the placeholder.
     */
    fun cancelReveal() {
        // State is left unchanged, so reattaching while loading starts the pulse again.
        animator.cancel()
    }

    private enum class LoadState {
        LoadStarted, Loaded, ShowPlaceholderGone, ShowPlaceholderWithProgressBar,
    }

    companion object {
        fun loadImageFitXy(view: PlaceholderImageView, placeholderDrawable: Drawable, path: String?) {
            // Same as calling loadImage with its default scale type.
            view.loadImage(placeholderDrawable, path, ImageView.ScaleType.FIT_XY)
        }

        /** The placeholder pulse's update step, as the animator's listener runs it. */
        fun updateAlpha(view: PlaceholderImageView, animator: ValueAnimator) {
            // Casts the animated value exactly as the animator's own listener does, so the
            // animator must produce Float values, as one made by ValueAnimator.ofFloat does.
            view.placeholderView.alpha = animator.animatedValue as Float
        }
    }
}
