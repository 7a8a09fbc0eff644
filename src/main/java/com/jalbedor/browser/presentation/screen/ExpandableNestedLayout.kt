package com.jalbedor.browser.presentation.screen

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.collections.BrowserComponentHolder
import app.di.BrowserComponentImpl
import app.keyboard.factory.ViewsHandler
import app.ui.InputMethodUtils
import com.calsara.keemojikeyboard.keyboard.R
import com.qualeren.sdk.search.SearchAnimationUpdateListener
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.round

/**
 * A layout that can be dragged or flung to the top (expanded) or to the bottom (collapsed) based
 * on the direction of the user's gesture.
 */
class ExpandableNestedLayout(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, DEFAULT_VALUE) {
    companion object {
        const val DEFAULT_VALUE = 0
        /**
         * Only an exact match with one of the two targets changes state or fires a listener; a
         * height between them leaves both untouched.
         */
        fun dispatchExpandState(expandableNestedLayout: ExpandableNestedLayout) {
            val height = expandableNestedLayout.viewsHandler.getCurrentViewHeight()
            // When maxExpandHeight equals alphaNumericHeight, the expand branch wins because it is
            // checked first.
            when (height) {
                expandableNestedLayout.maxExpandHeight -> {
                    expandableNestedLayout.expanded = true
                    expandableNestedLayout.expandListener?.invoke()
                }
                expandableNestedLayout.alphaNumericHeight -> {
                    expandableNestedLayout.expanded = false
                    expandableNestedLayout.collapseListener?.invoke()
                }
            }
        }
    }

   lateinit var viewsHandler: ViewsHandler

    enum class PagePosition {
        TOP,
        BOTTOM,
        MIDDLE,
    }

    /** Keeps track of whether or not current container is expanded. */
     var expanded = false

    /** Position of the browser page; limits when touch events are intercepted. */
    var browserPagePosition: PagePosition? = null

    private var expandListener: (() -> Unit)? = null
    private var collapseListener: (() -> Unit)? = null

    var animator: ValueAnimator? = null

    // Raw Y position of the last touch-down event.
    var touchDownY = -1
    var moveStartY = -1
    private var dragStartHeight = -1

    // The moving vertical distance larger than this is considered as "moving".
    val dragThreshold =
        resources.getDimension(R.dimen.mocha_expandable_recycler_delta_threshold)

    // The fling speed (in pixels per second) faster than this is considered appropriate for
    // expanding or collapsing.
    val flingThreshold =
        resources.getDimensionPixelSize(R.dimen.mocha_expandable_recycler_fling_threshold)

    // The height of expanded browser views is the height of parent minus this amount that is used
    // as an invisible delta space for swiping.
    private val maxExpandHeight: Int
        get() {
            val invisibleDelta =
                resources.getDimensionPixelSize(R.dimen.mocha_expandable_top_offset)
            // With no parent view, this layout's own height is used as is, without subtracting the
            // top offset.
            val parentHeight =
                (viewsHandler.getCurrentView()?.parent as? View)?.height ?: return height

            // For example, a 1000 px parent and a 48 px offset give an expanded height of 952 px.
            return parentHeight - invisibleDelta
        }

    // The height of collapsed/alphanumeric keyboard
    private val alphaNumericHeight: Int
        get() {
            return viewsHandler.getPadding()
        }

    private val initialDragHeight: Int
        get() = viewsHandler.getCurrentViewHeight()

    // Posted when an animation ends or the height is already at its target; updates the expanded
    // state and notifies the expand or collapse listener.
    private val settleRunnable = Runnable { dispatchExpandState(this) }

    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * In the layout preview the component holder is not set up, so viewsHandler stays
     * uninitialized and any access to it throws.
     */
    init {
        if (!isInEditMode) {
            val component = BrowserComponentHolder.browserComponent
            (component as BrowserComponentImpl).apply {
                viewsHandler =  this.appComponent.getViewsHandler()
            }
        }
    }

    /**
     * Cancelling a started animator also fires its onAnimationEnd, so the old animator posts
     * settleRunnable as well.
     */
    fun animateHeight(from: Int, to: Int, duration: Long) {
        animator?.cancel()
        val newAnimator = ValueAnimator.ofInt(from, to)
        animator = newAnimator
        newAnimator.apply {
                this.duration = duration
                addUpdateListener(SearchAnimationUpdateListener(this@ExpandableNestedLayout, 1))
                addListener(
                    object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {}

                        override fun onAnimationCancel(animation: Animator) {}

                        override fun onAnimationEnd(animation: Animator) {
                            // Posted rather than called directly, so the state is read after the
                            // animator has delivered its final value.
                            mainHandler.post(settleRunnable)
                        }

                        override fun onAnimationRepeat(animation: Animator) {}
                    },
                )
                start()
            }
    }

    fun animateToExpanded() {
        // An expansion already in progress is not restarted.
        if (animator?.isRunning == true) return
        animateHeight(viewsHandler.getCurrentViewHeight(), maxExpandHeight, 500L)
    }

    fun collapse() {
        animateHeight(viewsHandler.getCurrentViewHeight(), alphaNumericHeight, 500L)
    }

    // Sets the height to user dragging height within the valid range
    private fun clampHeight(yPos: Int): Int {
        // Bounds the height to the range from alphaNumericHeight to maxExpandHeight; with limits
        // 300 and 900, a value of 1200 becomes 900 and 100 becomes 300.
        val dragged = if (moveStartY == -1) initialDragHeight else dragStartHeight + moveStartY - yPos
        val height = max(alphaNumericHeight, min(dragged, maxExpandHeight))
        viewsHandler.setPosition(height, false)
        return height
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Landscape never intercepts, so children get every touch.
        if (!InputMethodUtils.isPortrait(context)) return false

        // If this recycler view is already expanded and in the bottom page, don't intercept any
        // event.
        if (
            expanded && (browserPagePosition != null && browserPagePosition != PagePosition.TOP)
        ) {
            return false
        }
        // If this recycler view is collapsed (middle) and in the top page, don't intercept any
        // event.
        if (
            !expanded &&
            (browserPagePosition != null && browserPagePosition != PagePosition.BOTTOM)
        ) {
            return false
        }
        // Don't intercept any events if there is active animation.
        if (animator?.isRunning == true) return false

        // Drops a pending settle so an old expand or collapse dispatch cannot land in the middle
        // of a new drag.
        animator?.cancel()
        mainHandler.removeCallbacks(settleRunnable)

        val yPos = ev.getRawY().toInt()
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // touchDownY is the origin for deltaY here and for the velocity in onTouchEvent.
                touchDownY = yPos
                return false
            }
            MotionEvent.ACTION_UP -> return false
            MotionEvent.ACTION_MOVE -> {
                val deltaY = yPos - touchDownY
                // If this layout is expanded/collapsed (dragged to top/bottom), makes the user
                // dragging event intercepted and triggers onTouchEvent() of this class to dispatch
                // the animation.
                // The power of minus one in canScrollVertically() means whether this view can
                // scroll up, so the purpose of checking if in scrolling up is to prevent recycler
                // items blocking the expansion of this layout.
                if (expanded) {
                    // Raw Y grows downward, so a positive delta is a downward drag; it is taken
                    // only when the content is scrolled to its top.
                    if (deltaY > dragThreshold && !canScrollVertically(-1)) {
                        expanded = false
                        return true
                    }
                    return false
                } else if (abs(deltaY) > dragThreshold) {

                    return true
                }
            }
        }

        // Other actions, and collapsed moves under the threshold, are intercepted only while
        // expanded.
        return expanded
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        mainHandler.removeCallbacks(settleRunnable)
        val yPos = ev.rawY.toInt()
        when (ev.action) {
            MotionEvent.ACTION_MOVE -> {
                // A moveStartY of -1 marks a new drag: the first move only records its start, and
                // later moves apply the drag offset within the height bounds.
                if (moveStartY == -1) {
                    moveStartY = yPos
                    dragStartHeight = initialDragHeight
                } else {
                    clampHeight(yPos)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val finalHeight = clampHeight(yPos)
                moveStartY = -1
                val deltaY = ev.rawY.toInt() - touchDownY
                // Speed over the whole gesture in px/s, for example 300 px in 150 ms gives 2000
                // px/s. A zero duration gives an infinite velocity, or NaN that toInt turns into
                // 0.
                val duration = ev.eventTime - ev.downTime
                val yVelocity = round(deltaY / (duration / 1000f))
                val yVelocityInt = yVelocity.toInt()
                var newHeight: Int
                var animateDuration: Long
                var hasReachedVelocityThreshold = false
                when {
                    // A positive velocity is a downward fling and collapses the layout.
                    yVelocityInt > flingThreshold -> {
                        // If the fling was down reset the layout.
                        newHeight = viewsHandler.getPadding()
                        hasReachedVelocityThreshold = true
                    }
                    yVelocityInt < -flingThreshold -> {
                        // If the fling was up, expand the layout.
                        newHeight = maxExpandHeight
                        hasReachedVelocityThreshold = true
                    }
                    else -> {
                        // If velocity is close to zero, expand or reset depending on placement.
                        newHeight =
                            if ((maxExpandHeight - height) < (height - alphaNumericHeight)) {
                                maxExpandHeight
                            } else {
                                alphaNumericHeight
                            }
                    }
                }
                // Already at the target, so the state is settled without animating.
                if (finalHeight == newHeight) {
                    mainHandler.post(settleRunnable)
                } else {
                    animateDuration =
                        if (hasReachedVelocityThreshold) {
                            (abs(finalHeight - newHeight).toFloat() / abs(yVelocityInt) * 1000).toLong()
                        } else {
                            500L
                        }

                    animateHeight(finalHeight, newHeight, animateDuration)
                }
            }
            else -> {}
        }
        return expanded
    }

    /** Allows for a callback to be set that gets fired when this layout collapses. */
    fun setOnCollapseListener(listener: () -> Unit) {
        this.collapseListener = listener
    }

    /** Allows for a callback to be set that gets fired when this layout expands. */
    fun setOnExpandListener(listener: () -> Unit) {
        this.expandListener = listener
    }
}
