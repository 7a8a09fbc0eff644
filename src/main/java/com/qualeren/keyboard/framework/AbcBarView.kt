/*
 * Builds a fixed-height bottom bar for the input method, laid out in code with ConstraintSet. An
 * abc button sits at the start, followed by a divider and an optional context view, with a
 * backspace button that starts hidden at the end. The bar needs a live IME from ImeProvider: the
 * constructor wires the backspace touch listener to it, and each attach registers the bar as a
 * lifecycle observer, so creating it outside the input method throws. Colors come from a new
 * ThemeColorProvider on each read and are reapplied at construction, on attach and on each
 * lifecycle start.
 */
package com.qualeren.keyboard.framework

import app.analytics2.AnalyticsEvent
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.calsara.keemojikeyboard.keyboard.R
import com.qualeren.keyboard.inputmethod.keyboard.DeleteKeyOnTouchListener
import app.di.AppHolder
import ime.ImeProvider
import app.keyboard.factory.LifecycleListener
import app.theme3.ThemeColorProvider

class AbcBarView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, -1), LifecycleListener {

    /**
     * Exposes the backspace so callers can show it; setContextView reads its visibility to choose
     * where the context view ends.
     */
    val backspace: ImageButton
        get() = backspaceButton

    private val backspaceButton: ImageButton
    private val abcButton: ImageButton
    private val divider: View
    /**
     * The one view placed between the divider and the end, or null; setContextView adds it and
     * removes it.
     */
    private var contextView: View? = null

    /**
     * Resolved on every access, so any use after the IME is gone throws, including the read during
     * construction.
     */
    private val mochaIme: MochaIME
        get() = ImeProvider.mochaIme ?: throw RuntimeException(
            "IME is destroyed\n" +
                    "This view depends on MochaIME, can't be used simply in activity/fragment"
        )

    /**
     * Builds a new provider from the app component's preferences on each read, so updateColors
     * always uses the current values.
     */
    private val styles: ThemeColorProvider
        get() {
            val component =
                AppHolder.component
            return ThemeColorProvider(component.pcPreferencesProvider.get(), component.context)
        }

    init {
        val verticalPadding = resources.getDimensionPixelSize(
            R.dimen.mocha_abc_bar_padding_vertical
        )
        // Keeps the horizontal padding from XML and replaces only the top and bottom padding.
        setPadding(paddingLeft, verticalPadding, paddingRight, verticalPadding)

        abcButton = ImageButton(context).also {
            it.layoutParams = generateDefaultLayoutParams().apply {
                width = ConstraintLayout.LayoutParams.WRAP_CONTENT
                height = resources.getDimensionPixelSize(
                    R.dimen.mocha_bottom_navigation_button_height
                )
                marginStart = resources.getDimensionPixelSize(
                    R.dimen.mocha_bottom_navigation_padding_horizontal
                )
            }
            it.background = ColorDrawable(Color.TRANSPARENT)
            // ConstraintSet addresses children by id, so each child created in code needs a
            // generated one.
            it.id = generateViewId()
            it.setImageResource(R.drawable.mocha_keyboard_emoji_abc)
            it.setOnClickListener {
                this.onAbcClicked()
            }
        }
        addView(abcButton)

        divider = View(context).also {
            // Stays hidden until setContextView is called.
            it.visibility = View.GONE
            it.layoutParams = generateDefaultLayoutParams().apply {
                width = resources.getDimensionPixelSize(
                    R.dimen.mocha_bottom_navigation_divider_width
                )
                height = resources.getDimensionPixelSize(
                    R.dimen.mocha_bottom_navigation_divider_height
                )
                marginStart = resources.getDimensionPixelSize(
                    R.dimen.mocha_bottom_navigation_divider_start_margin
                )
            }
            it.id = generateViewId()
        }
        addView(divider)

        backspaceButton = ImageButton(context).also {
            it.visibility = View.GONE
            val listener = DeleteKeyOnTouchListener(context)
            it.setOnTouchListener(listener)
            // Reading mochaIme here makes construction fail when no IME is running.
            listener.mMochaIME = mochaIme
            it.layoutParams = generateDefaultLayoutParams().apply {
                width = ConstraintLayout.LayoutParams.WRAP_CONTENT
                height = resources.getDimensionPixelSize(
                    R.dimen.mocha_bottom_navigation_button_height
                )
            }
            it.background = null
            it.id = generateViewId()
            it.setImageResource(R.drawable.mocha_keyboard_theme_default_backspace)
        }
        addView(backspaceButton)

        // clone copies the children's current layout params before connections are added; a target
        // id of 0 equals ConstraintSet.PARENT_ID, so these edges pin to the bar itself.
        val constraintSet = ConstraintSet()
        constraintSet.clone(this)
        constraintSet.connect(abcButton.id, ConstraintSet.TOP, 0, ConstraintSet.TOP)
        constraintSet.connect(abcButton.id, ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM)
        constraintSet.connect(abcButton.id, ConstraintSet.START, 0, ConstraintSet.START)
        constraintSet.connect(divider.id, ConstraintSet.TOP, 0, ConstraintSet.TOP)
        constraintSet.connect(divider.id, ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM)
        constraintSet.connect(
            divider.id,
            ConstraintSet.START,
            abcButton.id,
            ConstraintSet.END
        )
        constraintSet.connect(
            backspaceButton.id,
            ConstraintSet.TOP,
            0,
            ConstraintSet.TOP
        )
        constraintSet.connect(
            backspaceButton.id,
            ConstraintSet.BOTTOM,
            0,
            ConstraintSet.BOTTOM
        )
        // Backspace is pinned only at the end and has no start constraint.
        constraintSet.connect(
            backspaceButton.id,
            ConstraintSet.END,
            0,
            ConstraintSet.END
        )
        constraintSet.applyTo(this)

        updateColors()
    }

    private fun onAbcClicked() {
        // The controller is used only for analytics: if it or its analytics value is null, no
        // event is sent, but the navigator below is still cleared, which is the button's actual
        // action.
        val themeId = mochaIme.getNavigator().getController()

        themeId?.getAnalytics()?.let {
            AppHolder.component.getAnalyticsSink().onEvent(
                AnalyticsEvent.EventFactory.buttonTapped(
                    "abc",
                    it
                )
            )
        }

        val navigator = mochaIme.getNavigator()
        navigator.clear()
    }

    fun updateColors() {
        background = ColorDrawable(styles.getMainBackground())
        backspaceButton.imageTintList = ColorStateList.valueOf(styles.getPrimaryColor())
        abcButton.imageTintList = ColorStateList.valueOf(styles.getPrimaryColor())
        divider.setBackgroundColor(styles.getDimmedPrimaryColor())
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        updateColors()
        // Registered again on each attach; onDetachedFromWindow removes it, keeping one
        // registration per attachment.
        mochaIme.getLifecycleOwner().addObserver(this)
    }

    override fun onDetachedFromWindow() {
        // Pairs with addObserver in onAttachedToWindow, so a detached bar receives no lifecycle
        // callbacks.
        mochaIme.getLifecycleOwner().removeObserver(this)
        super.onDetachedFromWindow()
    }

    override fun onCreate() {

    }

    override fun onAttach() {

    }

    override fun onResume() {

    }

    override fun onPause() {

    }

    /**
     * The only lifecycle callback that does work: it refreshes colors on start, so preference
     * changes made while stopped show up when the bar returns.
     */
    override fun onStart() {
        updateColors()
    }

    override fun onStop() {

    }

    override fun onDestroy() {

    }

    /**
     * Ignores the parent's height and mode: width keeps the offered size but becomes EXACTLY, and
     * height is always the bar-height dimension, so an AT_MOST 1080 by 900 spec becomes EXACTLY
     * 1080 by that dimension.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val actualWidthMeasureSpec =
            MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY)
        val actualHeightMeasureSpec =
            MeasureSpec.makeMeasureSpec(
                resources.getDimensionPixelSize(
                    R.dimen.mocha_abc_bar_height
                ), MeasureSpec.EXACTLY
            )
        super.onMeasure(actualWidthMeasureSpec, actualHeightMeasureSpec)
    }

    companion object {
        /**
         * Lets Java code reach the private click handler as a static call on the class.
         */
        @JvmStatic
        fun onAbcClicked(view: AbcBarView) = view.onAbcClicked()
    }

    fun setContextView(view: View?) {
        // Passing the view already shown does nothing, which avoids a needless remove and re-add
        // cycle.
        if (view == contextView) {
            return
        }

        if (view == null) {
            contextView?.let {
                removeView(it)
            }
        } else {
            contextView?.let { removeView(it) }
            // A view without an id gets a generated one so ConstraintSet can address it; a view
            // that already has an id keeps it.
            if (view.id == View.NO_ID) {
                view.id = generateViewId()
            }
            // Zero width and height mean match-constraint, so the view fills the space between its
            // start and end anchors.
            view.layoutParams = LayoutParams(0, 0)
            addView(view)
        }

        contextView = view
        // Reset for the null case, where the divider stays INVISIBLE and still takes its width;
        // the block below makes it visible again when a view is present.
        divider.visibility = View.INVISIBLE

        contextView?.let {
            val viewId = it.id

            divider.visibility = View.VISIBLE

            val constraintSet = ConstraintSet()
            constraintSet.clone(this)
            constraintSet.connect(viewId, ConstraintSet.TOP, 0, ConstraintSet.TOP)
            constraintSet.connect(viewId, ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM)
            constraintSet.connect(
                viewId,
                ConstraintSet.START,
                divider.id,
                ConstraintSet.END
            )
            // Backspace visibility is checked only at this call, so showing or hiding it later
            // does not re-anchor the context view.
            if (backspaceButton.visibility == View.VISIBLE) {
                constraintSet.connect(
                    viewId,
                    ConstraintSet.END,
                    backspaceButton.id,
                    ConstraintSet.START
                )
            } else {
                constraintSet.connect(viewId, ConstraintSet.END, 0, ConstraintSet.END)
            }
            constraintSet.applyTo(this)
        }
    }
}
