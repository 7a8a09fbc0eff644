/*
 * RecyclerView that also acts as a vertical drag handle for resizing its panel. The panel's height
 * moves between a collapsed value (viewsHandler padding) and an expanded value (the current view's
 * parent height minus a top offset). In portrait it intercepts vertical drags and moves the height
 * through viewsHandler.setPosition. On release it either flings or snaps with a ValueAnimator,
 * then posts settleRunnable. That runnable enables content scrolling and calls onExpanded at the
 * top end, or disables scrolling and calls onCollapsed at the bottom end. The layout manager must
 * implement ScrollControl, and init must run before any touch, expand or collapse.
 */
package com.qualeren.keyboard.framework.internal

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.keyboard.factory.ViewsHandler
import app.ui.InputMethodUtils
import com.calsara.keemojikeyboard.keyboard.R
import ime.ViewAnimationListener

class ExpandableRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs),
    RecyclerView.OnItemTouchListener {
    /**
     * This is the same object as the layout manager. Content scrolling is on only when the panel
     * is fully expanded or the device is in landscape.
     */
    private var scrollControl: ScrollControl? = null
    /**
     * Assigned only by init. Touching or resizing before init throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewsHandler: ViewsHandler
    private var onExpanded: (() -> Unit)? = null
    private var onCollapsed: (() -> Unit)? = null
    var animator: ValueAnimator? = null
    /**
     * Raw screen Y of the last ACTION_DOWN. It serves both the intercept threshold and the release
     * velocity.
     */
    private var downRawY = -1
    /**
     * -1 means no drag has started; it is reset on ACTION_UP and ACTION_CANCEL.
     */
    private var dragStartY = -1
    /**
     * The threshold is measured in pixels and compared against raw Y deltas.
     */
    private val deltaThreshold: Float = resources.getDimension(R.dimen.mocha_expandable_recycler_delta_threshold)
    private val flingThreshold: Int = resources.getDimensionPixelSize(R.dimen.mocha_expandable_recycler_fling_threshold)
    /**
     * The panel height captured at the first move of a drag. moveHeight offsets from it.
     */
    private var startHeight = -1
    val settleHandler = Handler(Looper.getMainLooper())
    /**
     * The runnable is removed at the start of every intercepted or handled touch, so a pending
     * settle never fires mid-drag.
     */
    val settleRunnable = Runnable { notifyExpandState(this) }

    /**
     * For example, a parent height of 1200 with an offset of 100 gives 1100. With no current view,
     * or a non-View parent, it falls back to this view's own height.
     */
    private fun getMaxExpandHeight(): Int {
        val offset = resources.getDimensionPixelSize(R.dimen.mocha_expandable_top_offset)
        val view = viewsHandler.getCurrentView()
        val parentView = view?.parent as? View
        return if (parentView != null) {
            parentView.height - offset
        } else {
            height
        }
    }

    private fun getAlphaNumericHeight(): Int {
        return viewsHandler.getPadding()
    }

    init {
        addOnItemTouchListener(this)
        setItemAnimator(null)
    }

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        // In landscape nothing is intercepted and the list scrolls normally.
        if (!InputMethodUtils.isPortrait(context)) {
            return false
        }
        // Cancelling an Animator also runs its end listener, which posts settleRunnable. The
        // removal on the next line must therefore come after the cancel.
        animator?.cancel()
        settleHandler.removeCallbacks(settleRunnable)

        val currentRawY = e.rawY.toInt()
        return when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                downRawY = currentRawY
                false
            }
            MotionEvent.ACTION_MOVE -> {
                val deltaY = currentRawY - downRawY
                // When expanded, only a downward drag past the threshold with the list already at
                // its top is taken over. Scrolling is switched off so the drag collapses the
                // panel. Other drags scroll the list.
                if (scrollControl?.isScrollEnabled() == true) {
                    if (deltaY > deltaThreshold && !canScrollVertically(-1)) {
                        scrollControl?.setScrollEnabled(false)
                        return true
                    }
                    return false
                }
                // When scrolling is off, a drag past the threshold in either direction resizes the
                // panel. For example, with a threshold of 10px, a 15px move up is intercepted.
                if (Math.abs(deltaY) > deltaThreshold) {
                    return true
                }
                false
            }
            else -> false
        }
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        settleHandler.removeCallbacks(settleRunnable)
        when (e.action) {
            MotionEvent.ACTION_MOVE -> {
                // The first move after interception only records the anchor point. Later moves
                // resize relative to it, so the height does not jump to the finger's absolute
                // position.
                if (dragStartY == -1) {
                    dragStartY = e.rawY.toInt()
                    startHeight = viewsHandler.getCurrentViewHeight()
                } else {
                    moveHeight(e)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val currentHeight = moveHeight(e)
                dragStartY = -1

                val deltaY = e.rawY.toInt() - downRawY
                // Time from the down event to the release, in seconds. The velocity is in px/s and
                // is positive when the finger moved down. For example, 300px in 0.2s gives 1500.
                val timeDelta = (e.eventTime - e.downTime) / 1000f
                val velocity = Math.rint((deltaY / timeDelta).toDouble()).toFloat().toInt()

                var targetHeight = 0
                val duration: Long

                // A fast fling goes to the end in its direction; otherwise snap to the nearer end
                when {
                    // A downward fling collapses the panel, taking as long as the remaining
                    // distance at that speed would. For example, 600px at 1500 px/s gives 400ms.
                    velocity > flingThreshold -> {
                        targetHeight = getAlphaNumericHeight()
                        duration = (Math.abs(currentHeight - targetHeight).toFloat() / Math.abs(velocity) * 1000).toLong()
                    }
                    velocity < -flingThreshold -> {
                        targetHeight = getMaxExpandHeight()
                        duration = (Math.abs(currentHeight - targetHeight).toFloat() / Math.abs(velocity) * 1000).toLong()
                    }
                    else -> {
                        // Snapping compares the view's own height, not the dragged height. For
                        // example, with max 1100, height 700 and min 300, both distances are 400,
                        // and ties collapse.
                        val distanceToMax = getMaxExpandHeight() - height
                        val distanceToMin = height - getAlphaNumericHeight()
                        targetHeight = if (distanceToMax < distanceToMin) getMaxExpandHeight() else getAlphaNumericHeight()
                        duration = 500L
                    }
                }

                if (currentHeight == targetHeight) {
                    // With nothing to animate, the settle is posted directly so the callbacks
                    // still fire.
                    settleHandler.post(settleRunnable)
                } else {
                    animateHeight(currentHeight, targetHeight, duration)
                }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // A rotation makes scrolling follow orientation again and returns the list to its first
        // item.
        scrollControl?.setScrollEnabled(!InputMethodUtils.isPortrait(context))
        layoutManager?.scrollToPosition(0)
    }

    /**
     * Requests from children to stop interception are ignored, so drag detection keeps working
     * over any child.
     */
    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

    override fun setLayoutManager(layout: RecyclerView.LayoutManager?) {
        // In layout preview no layout manager is set at all.
        if (isInEditMode) {
            return
        }
        if (layout is ScrollControl) {
            val control = layout as ScrollControl
            // The initial scroll state is on in landscape and off in portrait, matching a
            // collapsed start.
            control.setScrollEnabled(!InputMethodUtils.isPortrait(context))
            scrollControl = control
            super.setLayoutManager(layout)
        } else {
            throw IllegalArgumentException("LayoutManager must implement ControlScrollLayoutManager")
        }
    }

    fun animateHeight(fromHeight: Int, toHeight: Int, duration: Long) {
        animator?.cancel()
        val anim = ValueAnimator.ofInt(fromHeight, toHeight)
        animator = anim
        anim.duration = duration
        // Each animated value is handed to this listener, which drives the panel height.
        anim.addUpdateListener(ViewAnimationListener(this, 0))
        anim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                // Settling happens only after the animation ends. A cancel also ends up here
                // because of Animator's cancel contract.
                settleHandler.post(settleRunnable)
            }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
        })
        anim.start()
    }

    // Reports the state once the height rests at either end
    private fun notifyExpandState(recyclerView: ExpandableRecyclerView) {
        // The match against each end is exact. A height between the ends changes neither the
        // scroll state nor the callbacks.
        val currentHeight = recyclerView.viewsHandler.getCurrentViewHeight()
        if (currentHeight == recyclerView.getMaxExpandHeight()) {
            recyclerView.scrollControl?.setScrollEnabled(true)
            recyclerView.onExpanded?.invoke()
        } else if (currentHeight == recyclerView.getAlphaNumericHeight()) {
            recyclerView.scrollControl?.setScrollEnabled(false)
            recyclerView.onCollapsed?.invoke()
        }
    }

    /**
     * Must be called before the view receives touches or any expand or collapse call.
     */
    fun init(viewsHandler: ViewsHandler, onExpanded: (() -> Unit)?, onCollapsed: (() -> Unit)?) {
        this.viewsHandler = viewsHandler
        this.onExpanded = onExpanded
        this.onCollapsed = onCollapsed
    }

    fun collapse(animate: Boolean) {
        // Without animation the height jumps straight to collapsed. The settle is still posted so
        // onCollapsed fires.
        if (animate.not()) {
            animator?.cancel()
            viewsHandler.setPosition(getAlphaNumericHeight(), false)
            settleHandler.post(settleRunnable)
        } else {
            animateHeight(viewsHandler.getCurrentViewHeight(), getAlphaNumericHeight(), 500L)
        }
    }

    fun expand() {
        animateHeight(viewsHandler.getCurrentViewHeight(), getMaxExpandHeight(), 500L)
    }

    /**
     * Moving the finger up grows the panel. For example, startHeight 400 with a drag from 900 to
     * 800 gives 500, clamped between collapsed and expanded.
     */
    private fun moveHeight(event: MotionEvent): Int {
        val newHeight = Math.max(
            getAlphaNumericHeight(),
            Math.min(startHeight + dragStartY - event.rawY.toInt(), getMaxExpandHeight())
        )
        viewsHandler.setPosition(newHeight, false)
        return newHeight
    }

    /**
     * Lets the parent view toggle content scrolling on whichever layout manager it holds.
     */
    interface ScrollControl {
        fun setScrollEnabled(enabled: Boolean)
        fun isScrollEnabled(): Boolean
    }

    class ControlScrollGridLayoutManager(context: Context, spanCount: Int, orientation: Int) :
        GridLayoutManager(context, spanCount, orientation, false), ScrollControl {

        /**
         * Scrolling starts off. Combining with super keeps the base orientation check, so only the
         * layout's own axis ever scrolls.
         */
        private var scrollable = false

        override fun canScrollHorizontally(): Boolean {
            return scrollable && super.canScrollHorizontally()
        }

        override fun canScrollVertically(): Boolean {
            return scrollable && super.canScrollVertically()
        }

        override fun setScrollEnabled(enabled: Boolean) {
            scrollable = enabled
        }

        override fun isScrollEnabled(): Boolean {
            return scrollable
        }
    }

    class ControlScrollLinearLayoutManager(context: Context) : LinearLayoutManager(context), ScrollControl {
        /**
         * Same gating as the grid variant: off by default, and combined with the base orientation
         * check.
         */
        private var scrollable = false

        override fun canScrollHorizontally(): Boolean {
            return scrollable && super.canScrollHorizontally()
        }

        override fun canScrollVertically(): Boolean {
            return scrollable && super.canScrollVertically()
        }

        override fun setScrollEnabled(enabled: Boolean) {
            scrollable = enabled
        }

        override fun isScrollEnabled(): Boolean {
            return scrollable
        }
    }

    class ControlScrollStaggeredGridLayoutManager(spanCount: Int) : StaggeredGridLayoutManager(spanCount, VERTICAL), ScrollControl {
        /**
         * Same gating for the vertical staggered grid. Horizontal scrolling stays false because
         * the base manager is vertical.
         */
        private var scrollable = false

        override fun canScrollHorizontally(): Boolean {
            return scrollable && super.canScrollHorizontally()
        }

        override fun canScrollVertically(): Boolean {
            return scrollable && super.canScrollVertically()
        }

        override fun setScrollEnabled(enabled: Boolean) {
            scrollable = enabled
        }

        override fun isScrollEnabled(): Boolean {
            return scrollable
        }
    }

    companion object {
        private const val DEFAULT_STATE = 0
    }
}
