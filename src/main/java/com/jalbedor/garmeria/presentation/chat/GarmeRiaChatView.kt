/*
 * Lets a RecyclerView double as a resizable panel: at either end of its content, vertical drags
 * are taken over and turned into heights for the view that viewsHandler manages.
 * onInterceptTouchEvent decides when to take a gesture, and onTouchEvent follows it through
 * applyDragHeight. On release, it flings or snaps with animateHeight to either the collapsed
 * height from getPadding() or the expanded height. Arrival is reported by posting settleRunnable
 * to the main thread, which calls onMaxExpand or onAlphaNumericExpand. viewsHandler is lateinit
 * and must be assigned before the first touch or height read.
 */
package com.jalbedor.garmeria.presentation.chat

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calsara.keemojikeyboard.keyboard.R
import app.keyboard.factory.ViewsHandler
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Listens to its own touches so vertical drags resize viewsHandler.getCurrentViewHeight() between
 * alphaNumericHeight and maxExpandHeight.
 */
class GarmeRiaChatView(
    context: Context,
    attrs: AttributeSet?,
) : RecyclerView(context, attrs, 0), RecyclerView.OnItemTouchListener {

    private val deltaThreshold: Float =
        resources.getDimension(R.dimen.mocha_expandable_recycler_delta_threshold)
    /**
     * Speed in pixels per second above which a release counts as a fling rather than a snap to the
     * nearer height.
     */
    private val flingThreshold: Int =
        resources.getDimensionPixelSize(R.dimen.mocha_expandable_recycler_fling_threshold)

    /**
     * Kept so that a new gesture or a new animation can cancel the one still running.
     */
    var animator: ValueAnimator? = null
    private var downRawY = NO_VALUE
    /**
     * Set on the first move this view handles and cleared on release; together with
     * dragStartHeight, it anchors applyDragHeight.
     */
    private var dragStartRawY = NO_VALUE
    private var dragStartHeight = NO_VALUE
    /**
     * Set when a child asks not to be intercepted, and cleared on each ACTION_DOWN, so it lasts
     * for one gesture.
     */
    private var interceptDisabled = false

    lateinit var viewsHandler: ViewsHandler
    val settleRunnable: Runnable
    val mainHandler: Handler
    var onMaxExpand: (() -> Any?)? = null
    var onAlphaNumericExpand: (() -> Any?)? = null

    /**
     * Parent height of the current view minus the top offset, e.g. a parent of 1200 with an offset
     * of 200 gives 1000; it falls back to this view's own height when there is no current view or
     * its parent is not a View.
     */
    private val maxExpandHeight: Int
        get() {
            val currentViewsParent = viewsHandler.getCurrentView()?.parent as? View
            return currentViewsParent?.height?.minus(
                resources.getDimensionPixelSize(R.dimen.mocha_expandable_top_offset)
            ) ?: height
        }
    private val alphaNumericHeight: Int
        get() = viewsHandler.getPadding()

    init {
        // Runs the height callbacks later through mainHandler, so a pending run can still be
        // dropped with removeCallbacks.
        this.settleRunnable = Runnable { dispatchHeightCallbacks(this) }
        this.mainHandler = Handler(Looper.getMainLooper())
        // Registering itself as an item touch listener routes this view's own touch stream through
        // the two handlers below before RecyclerView scrolls.
        addOnItemTouchListener(this)
        itemAnimator = null
    }

    override fun onInterceptTouchEvent(
      rv: RecyclerView,
      e: MotionEvent,
    ): Boolean {
        // Cancelling ends the animation, and Android then calls onAnimationEnd, which posts
        // settleRunnable; removing the callbacks right after drops that post, so a new touch fires
        // no callbacks.
        animator?.cancel()
        mainHandler.removeCallbacks(settleRunnable)

        if (e.action == MotionEvent.ACTION_DOWN) {
            interceptDisabled = false
        }
        if (interceptDisabled) {
            return false
        }
        val rawY = e.rawY.toInt()

        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                downRawY = rawY
            }

            MotionEvent.ACTION_MOVE -> {
                // Positive when the finger has moved down since ACTION_DOWN, negative when it has
                // moved up.
                val deltaFromDown = rawY - downRawY

                // The finger moves up while the list cannot scroll further down, so the drag is
                // taken for resizing.
                if (deltaFromDown < 0 && !canScrollVertically(1)) {
                    return true
                }
                // The finger moves down while the list is already at its top, so the drag is
                // likewise taken for resizing.
                if (deltaFromDown > 0 && !canScrollVertically(-1)) {
                    return true
                }

                if (deltaFromDown > deltaThreshold && !canScrollVertically(-1)) {
                    return true
                }
            }
        }
        return false
    }

    @SuppressLint("BinaryOperationInTimber")
    override fun onTouchEvent(
      rv: RecyclerView,
      e: MotionEvent,
    ) {
        mainHandler.removeCallbacks(settleRunnable)

        when (e.action) {
            MotionEvent.ACTION_DOWN -> { }

            MotionEvent.ACTION_MOVE -> {
                // The first move only records the anchors, and the height starts to change from
                // the next move.
                if (dragStartRawY == NO_VALUE) {
                    dragStartRawY = e.rawY.toInt()
                    dragStartHeight = viewsHandler.getCurrentViewHeight()
                    return
                }
                applyDragHeight(e)
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Only gestures this view has dragged reach the settle logic, because
                // dragStartRawY is otherwise NO_VALUE.
                if (dragStartHeight != NO_VALUE && dragStartRawY != NO_VALUE) {
                    applyDragHeight(e)

                    val touchDiff = viewsHandler.getCurrentViewHeight()
                    // Clearing only the raw-Y anchor is enough, because the next drag sets both
                    // anchors again on its first move.
                    dragStartRawY = NO_VALUE

                    val touchSlop = e.rawY.toInt() - downRawY
                    val timeInSeconds = ((e.eventTime - e.downTime) / 1000.0f)
                    // Pixels per second, positive for downward motion, e.g. 300 px down in 0.15 s
                    // gives 2000.
                    val velocity = Math.rint((touchSlop / timeInSeconds).toDouble()).toFloat().toInt()

                    val isFling: Boolean
                    val finalSpot =
                        when {
                            // A fast downward release collapses to the alphanumeric height, and a
                            // fast upward one expands fully.
                            velocity > flingThreshold -> {
                                isFling = true
                                alphaNumericHeight
                            }

                            velocity < -flingThreshold -> {
                                isFling = true
                                maxExpandHeight
                            }

                            else -> {
                                isFling = false
                                val diffToTop = maxExpandHeight - touchDiff
                                val diffToBottom = touchDiff - alphaNumericHeight
                                // Snaps to the nearer end, with ties going down. With ends of 300
                                // and 1000, a height of 600 gives 400 versus 300 and picks 300,
                                // while 700 picks 1000.
                                if (diffToTop < diffToBottom) {
                                    maxExpandHeight
                                } else {
                                    alphaNumericHeight
                                }
                            }
                        }

                    /*
                     * When the height already sits at the target, only the settle callbacks are
                     * dispatched.
                     */
                    when {
                        // The drag alone reached the target; nothing is posted when the height
                        // never changed.
                        touchDiff == finalSpot && dragStartHeight != touchDiff -> {
                            mainHandler.post(settleRunnable)
                        }
                        touchDiff != finalSpot -> {
                            /*
                             * When flinging, the duration follows from the distance and the velocity.
                             * Otherwise, use a constant duration.
                             */
                            val flingDuration =
                                when {
                                    // For example, 400 px left to travel at 2000 px/s gives 200
                                    // ms.
                                    isFling -> {
                                        val heightDiff = abs(touchDiff - finalSpot).toFloat()
                                        val velocityAbs = abs(velocity)
                                        ((heightDiff / velocityAbs) * 1000).toLong()
                                    }
                                    else -> DEFAULT_DURATION
                                }
                            animateHeight(touchDiff, finalSpot, flingDuration)
                        }
                    }
                }
            }
            else -> { /* no-op */ }
        }
    }

    /**
     * RecyclerView forwards a child's disallow request here, and the flag makes
     * onInterceptTouchEvent pass on the rest of that gesture.
     */
    override fun onRequestDisallowInterceptTouchEvent(disallow: Boolean) {
        interceptDisabled = disallow
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // After a configuration change, the list returns to its first position.
        layoutManager?.scrollToPosition(0)
    }

    fun animateHeight(
      from: Int,
      to: Int,
      duration: Long,
    ) {
        // Cancelling the previous animator runs its end listener, which posts settleRunnable as
        // well.
        animator?.cancel()
        animator =
            ValueAnimator.ofInt(from, to).apply {
                this.duration = duration
                addUpdateListener {
                    viewsHandler.setPosition(it.animatedValue as Int, false)
                }
                addListener(
                    object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {}

                        override fun onAnimationEnd(animation: Animator) {
                            // The runnable is posted rather than called, so the callbacks run
                            // later and a new touch can still remove them.
                            mainHandler.post(settleRunnable)
                        }

                        override fun onAnimationCancel(animation: Animator) {}

                        override fun onAnimationRepeat(animation: Animator) {}
                    },
                )
            }
        animator?.start()
    }

    fun animateToMaxExpand() {
        animateHeight(viewsHandler.getCurrentViewHeight(), maxExpandHeight, DEFAULT_DURATION)
    }

    private fun applyDragHeight(e: MotionEvent) {
        // Moving the finger up makes yDiff positive and grows the height: with an anchor Y of 900
        // and a start height of 400, a finger at 700 gives 600 before clamping.
        val yDiff = dragStartRawY - e.rawY.toInt()
        val desiredHeight = dragStartHeight + yDiff
        // Clamps the height between alphaNumericHeight and maxExpandHeight; if alphaNumericHeight
        // is larger, the outer max makes it win.
        val setHeight = max(alphaNumericHeight, min(desiredHeight, maxExpandHeight))
        viewsHandler.setPosition(setHeight, false)
    }

    companion object {
        private const val DEFAULT_DURATION: Long = 500
        /**
         * Int.MIN_VALUE marks the raw-Y and height fields as unset.
         */
        const val NO_VALUE = Int.MIN_VALUE

        private fun dispatchHeightCallbacks(view: GarmeRiaChatView) {
            val currentHeight = view.viewsHandler.getCurrentViewHeight()
            // Fires a callback only when the height equals one end exactly. If both ends are
            // equal, only onMaxExpand runs, and heights in between fire nothing.
            when (currentHeight) {
                view.maxExpandHeight -> view.onMaxExpand?.invoke()
                view.alphaNumericHeight -> view.onAlphaNumericExpand?.invoke()
            }
        }

        fun animateToAlphaNumeric(view: GarmeRiaChatView) {
            view.animateHeight(view.viewsHandler.getCurrentViewHeight(), view.alphaNumericHeight, DEFAULT_DURATION)
        }
    }
}
