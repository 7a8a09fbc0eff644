/*
 * Shows a horizontally scrolling keyboard toolbar. One ConstraintLayout holds a row of toolbar
 * buttons plus a suggestion strip, a clipboard chip and a switcher button, and `state` decides
 * which of them show. setButtonsWithMoreButton (or setButtonsWithoutMoreButton when the flag is
 * off) builds one view per button model, chains the views start-to-end with constraints, and
 * stores a listener on each model so later model changes restyle its view. When there are more
 * buttons than fit, the extra ones sit behind an expand button whose icon and badge reflect them.
 * A leading ReturnButton becomes a two-child ViewSwitcher whose shown child follows the
 * navigator's visibility, which is reported through a listener added in setNavigator and removed
 * on detach.
 */
package com.qualeren.keyboard.framework.toolbar.internal

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsScreen
import app.analytics2.AnalyticsSink
import config.ToolbarFlags
import app.di.AppHolder
import app.home2.VibeClickListener
import keyboard.expandedbuttons.ExpandedButtonsViewModel
import keyboard.expandedbuttons.ExpandedButtonsModel
import toolbar.ToolbarStyles
import app.keyboard.factory.Navigator
import app.keyboard.factory.ReturnButton
import app.keyboard.factory.Toolbar2
import app.keyboard.factory.ToolbarButton
import com.calsara.keemojikeyboard.keyboard.R
import com.qualeren.keyboard.inputmethod.latin.RichInputMethodManager
import com.qualeren.keyboard.inputmethod.latin.common.LocaleUtils
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaToolbarButtonExpandBinding
import com.qualeren.keyboard.inputmethod.latin.suggestions.SuggestionStripView
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import kotlin.math.round

/**
 * The scroll view only hosts `container`. Property initializers run in declaration order, so
 * `container` must come before the views that add themselves to it.
 */
class ToolbarView(context: Context, attrs: AttributeSet) : HorizontalScrollView(context, attrs) {

    /**
     * Only its isOpen flag is read, in updateExpandButtonState, which every button rebuild reaches
     * through updateAllSwitchers, so it must be assigned before buttons are set.
     */
    lateinit var expandedButtonScreenState: ExpandedButtonsViewModel

    internal lateinit var navigator: Navigator
    /**
     * Receives the hidden buttons and the expanded flag, and is bound to the expand button view
     * through setState.
     */
    lateinit var expandButton: ExpandedButtonsModel
    /**
     * Fetched once at construction and used for every colour, icon, background and the context
     * that drawables are loaded from.
     */
    private val textStyles: ToolbarStyles =
        AppHolder.component
            .toolbarTheme()

    /**
     * Buttons that get their own view. Both lists are replaced on each rebuild; hiddenButtons is
     * written only by setButtonsWithMoreButton.
     */
    private var visibleButtons: List<ToolbarButton> = emptyList()
    private var hiddenButtons: List<ToolbarButton> = emptyList()

    /**
     * Invoked from the switcher and expand button click listeners. A tap before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onSwitcherButtonPressed: () -> Unit
    lateinit var onExpandPressed: () -> Unit
    /**
     * While null, tapping the clipboard chip does nothing.
     */
    var onClipboardClicked: (() -> Unit)? = null

    /**
     * With the more-button flag the row matches the scroll view's width. Otherwise it wraps its
     * children, so it can grow past the screen and scroll.
     */
    private val container: ConstraintLayout = ConstraintLayout(context).also {
        val viewWidth = if (ToolbarFlags.moreButtonEnabled) {
            ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            ViewGroup.LayoutParams.WRAP_CONTENT
        }
        it.layoutParams = ViewGroup.LayoutParams(viewWidth, ViewGroup.LayoutParams.MATCH_PARENT)
        addView(it)
    }

    private lateinit var allButtons: List<ToolbarButton>

    /**
     * Holds the current row: ButtonViews, an optional leading ViewSwitcher and an optional expand
     * button. The state setter iterates it, so buttons must be set before state leaves EmptyState.
     */
    lateinit var buttonViews: List<View>

    /**
     * Only its end is pinned here. The state setter adds the start constraint that fits the
     * current state.
     */
    val suggestionsView: SuggestionStripView =
        (LayoutInflater.from(context).inflate(R.layout.mocha_suggestions, container, false) as SuggestionStripView)
            .also {
                it.id = View.generateViewId()
                container.addView(it)
                ConstraintSet().apply {
                    clone(container)
                    connect(it.id, END, ConstraintSet.PARENT_ID, END)
                    applyTo(container)
                }
            }

    /**
     * Gets no constraints until ClipboardState places it. The icon is mutated before tinting so
     * the tint stays off other users of the same drawable.
     */
    private val clipboardView =
        (LayoutInflater.from(context).inflate(R.layout.mocha_toolbar_clipboard, container, false) as TextView)
            .also {
                it.id = View.generateViewId()
                val webIcon: Drawable? =
                    ContextCompat.getDrawable(context, R.drawable.mocha_toolbar_clipboard)?.mutate()
                webIcon?.setTint(textStyles.textColor())
                it.setCompoundDrawablesWithIntrinsicBounds(webIcon, null, null, null)
                it.setOnClickListener {
                    onClipboardClicked?.let { callback ->
                        callback()
                    }
                }
                it.setTextColor(textStyles.textColor())
                container.addView(it)
            }

    /**
     * One instance is kept so the same object reaches both addListener and removeListener.
     */
    private val navigationListener = NavigationListener()
    /**
     * Mirrors the navigator. While true, setNavigatorVisible shows the ViewSwitcher's second
     * child.
     */
    var navigatorVisible = false

    /**
     * Pinned to the parent's start, top and bottom. The suggestion strip and the clipboard chip
     * are attached to its side, and its vertical padding comes from its own dimension.
     */
    private val switcherButton: ButtonView =
        createButton(container).also {
            val padding = resources.getDimensionPixelSize(R.dimen.mocha_toolbar_button_switcher_padding_vertical)
            it.setPadding(it.paddingLeft, padding, it.paddingRight, padding)
            it.id = View.generateViewId()
            container.addView(it)
            it.setOnClickListener { onSwitcherButtonPressed() }
            ConstraintSet().apply {
                clone(container)
                connect(it.id, START, ConstraintSet.PARENT_ID, START)
                connect(it.id, TOP, ConstraintSet.PARENT_ID, TOP)
                connect(it.id, BOTTOM, ConstraintSet.PARENT_ID, BOTTOM)
                applyTo(container)
            }
        }

    /**
     * Setting an equal state returns early, so visibility and constraints are only redone on real
     * changes. EmptyState matches no branch and leaves visibilities as they were.
     */
    var state: Toolbar2.ToolbarState = Toolbar2.ToolbarState.EmptyState
        set(value) {
            if (field == value) {
                return
            }
            field = value
            // The layout is mirrored only when exactly one of the view direction and the keyboard
            // subtype's language is RTL. For example, an LTR layout with an RTL subtype gives
            // true, while both RTL gives false.
            val isRtl = context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
            val isLocaleRtl =
                LocaleUtils.RTL_LANGUAGES.contains(RichInputMethodManager.getInstance().getCurrentRichSubtype().locale.language)

            // Shows the switcher and suggestions and hides the row, placing the strip on the side
            // of the switcher chosen by the xor above.
            if (value == Toolbar2.ToolbarState.HiddenState) {
                switcherButton.visibility = VISIBLE
                suggestionsView.visibility = VISIBLE
                clipboardView.visibility = GONE

                ConstraintSet().apply {
                    clone(container)
                    if (isLocaleRtl xor isRtl) {
                        connect(suggestionsView.id, END, switcherButton.id, START)
                        connect(suggestionsView.id, START, ConstraintSet.PARENT_ID, START)
                    } else {
                        connect(suggestionsView.id, START, switcherButton.id, END)
                        connect(suggestionsView.id, END, ConstraintSet.PARENT_ID, END)
                    }
                    applyTo(container)
                }
                buttonViews.forEach { it.visibility = GONE }
            } else if (value == Toolbar2.ToolbarState.LoadingState) {
                switcherButton.visibility = GONE
                suggestionsView.visibility = GONE
                suggestionsView.clear()
                clipboardView.visibility = GONE

                buttonViews.forEach { it.visibility = VISIBLE }
            } else if (value == Toolbar2.ToolbarState.ErrorState) {
                switcherButton.visibility = GONE
                suggestionsView.visibility = VISIBLE

                buttonViews.forEach { it.visibility = GONE }
                clipboardView.visibility = GONE

                ConstraintSet().apply {
                    clone(container)
                    connect(
                        suggestionsView.id,
                        START,
                        ConstraintSet.PARENT_ID,
                        START,
                    )
                    applyTo(container)
                }
            } else if (value is Toolbar2.ToolbarState.ClipboardState) {
                val analyticsSink: AnalyticsSink = AppHolder.component.getAnalyticsSink()
                val ps = AnalyticsScreen.SUGGESTION_BOX_PS
                val event = AnalyticsEvent("ui_screen_shown")
                event.putString("name", ps.screenName)
                ps.screenType?.let { type -> event.putString("type", type) }
                analyticsSink.onEvent(event)

                switcherButton.visibility = VISIBLE
                clipboardView.visibility = VISIBLE

                buttonViews.forEach { it.visibility = GONE }

                suggestionsView.visibility = GONE

                clipboardView.text = value.text

                ConstraintSet().apply {
                    clone(container)
                    if (isLocaleRtl xor isRtl) {
                        connect(clipboardView.id, END, switcherButton.id, START)
                        connect(clipboardView.id, START, ConstraintSet.PARENT_ID, START)
                    } else {
                        connect(clipboardView.id, START, switcherButton.id, END)
                        connect(clipboardView.id, END, ConstraintSet.PARENT_ID, END)
                    }
                    applyTo(container)
                }
            }
            // Reapplies the theme background after any change.
            updateSafeArea()
        }

    /**
     * Runs after the property initializers above it, so the container and its children already
     * exist.
     */
    init {
        setHorizontalScrollBarEnabled(false)
        isFillViewport = true
    }

    /**
     * A new list is built on each read, so it reflects the current theme. States match in order:
     * activated gives activeTint, disabled gives the tint at 30% of its alpha (alpha 255 becomes
     * 76), and anything else gives the plain tint.
     */
    private val buttonTint: ColorStateList
        get() =
            ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_activated),
                    intArrayOf(-android.R.attr.state_enabled),
                    intArrayOf()
                ),
                intArrayOf(
                    textStyles.icons().activeTint(),
                    textStyles.icons().tint().let { color ->
                        ColorUtils.setAlphaComponent(color, (Color.alpha(color) * 30 * 0.01f).toInt())
                    },
                    textStyles.icons().tint(),
                )
            )

    /**
     * Copies the current visibility before listening. The switcher itself is updated by the next
     * rebuild or the next visibility change.
     */
    fun setNavigator(navigator: Navigator) {
        this.navigator = navigator

        navigatorVisible = navigator.isVisible()

        navigator.addListener(navigationListener)
    }

    /**
     * Reads the lateinit navigator, so setNavigator must have run before the view detaches.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        navigator.removeListener(navigationListener)
    }

    /**
     * Old views are removed first. createButton adds each new view to the container, so the views
     * exist when the ConstraintSet is cloned.
     */
    private fun setButtonsWithoutMoreButton(buttons: List<ToolbarButton>) {
        if (::buttonViews.isInitialized) {
            buttonViews.forEach { container.removeView(it) }
        }
        allButtons = buttons
        visibleButtons = buttons

        val views =
            buttons.mapIndexed { index, button ->
                createButton(index, button)
            }

        ConstraintSet().apply {
            clone(container)
            views.forEachIndexed { index, view ->
                connect(view.id, TOP, ConstraintSet.PARENT_ID, TOP)
                connect(view.id, BOTTOM, ConstraintSet.PARENT_ID, BOTTOM)
                // Each view's start is attached to the previous view's end, and the first view's
                // start to the parent start.
                views.getOrNull(index - 1)?.id?.let { nextViewId ->
                    connect(view.id, START, nextViewId, END)
                } ?: connect(view.id, START, ConstraintSet.PARENT_ID, START)
            }
            applyTo(container)
        }

        buttonViews = views.toList()

        // Order matters: paddings need the new views, restyling re-runs model listeners, and the
        // switcher child is chosen last.
        updateButtonPaddings()
        updateAllSwitchers()
        setNavigatorVisible()
    }

    /**
     * Spreads the screen width left over by the toolbar as horizontal padding of the buttons.
     */
    fun updateButtonPaddings() {
        if (measuredWidth == 0) {
            // measure only if layout was not done yet
            measureFullSize()
        }

        // compute button padding
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        // For example, a 1080 px screen, an 880 px toolbar and 4 buttons give 200 / 4 / 2 = 25 px
        // for each side. The value is added on top of each view's current horizontal padding.
        val maxButtonPaddingHorizontal =
            resources.getDimension(R.dimen.mocha_toolbar_button_padding_horizontal_max)
        val availableSpace: Float = (screenWidth - measuredWidth).toFloat()
        val buttonPadding = availableSpace / buttonViews.size / 2
        // A toolbar wider than the screen leaves the padding unchanged. With no button views the
        // division yields an infinity or NaN, and both paths then loop over nothing.
        if (buttonPadding < 0) {
            return
        }
        // Above the maximum, a fixed fallback replaces the horizontal padding, and the
        // ViewSwitcher is skipped.
        if (buttonPadding > maxButtonPaddingHorizontal) {
            val fallbackButtonPadding =
                resources.getDimensionPixelSize(R.dimen.mocha_toolbar_button_padding_horizontal_fallback)
            buttonViews.forEach { buttonView ->
                if (buttonView is ViewSwitcher) {
                    return@forEach
                }
                buttonView.setPadding(
                    fallbackButtonPadding,
                    buttonView.paddingTop,
                    fallbackButtonPadding,
                    buttonView.paddingBottom,
                )
            }
        } else {
            val roundedPadding = round(buttonPadding).toInt()
            buttonViews.forEach { buttonView ->
                buttonView.setPadding(
                    buttonView.paddingLeft + roundedPadding,
                    buttonView.paddingTop,
                    buttonView.paddingRight + roundedPadding,
                    buttonView.paddingBottom,
                )
            }
        }
    }

    /**
     * Unspecified width lets the toolbar report its full content width, while the height is fixed
     * to the toolbar dimension. updateButtonPaddings and the fitting step depend on this.
     */
    fun measureFullSize() {
        measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(
                resources.getDimensionPixelSize(R.dimen.mocha_toolbar_height),
                View.MeasureSpec.EXACTLY
            )
        )
    }

    /**
     * A ReturnButton is allowed only at index 0. Anywhere else, error() throws
     * IllegalStateException. The view is added to the container before it is returned.
     */
    fun createButton(index: Int, buttonModel: ToolbarButton): View {
        val isFirstReturnButton = index == 0 && buttonModel is ReturnButton
        if ((buttonModel is ReturnButton) && index != 0) {
            val message =
                "ReturnButton (${buttonModel::class.java.simpleName}) should occupy first position"
            error(message)
        }

        val view: View = if (isFirstReturnButton) {
            // Child 0 is the return button and child 1 a keyboard icon. Tapping child 1 shows
            // child 0 again.
            ViewSwitcher(context).also { switcher ->
                switcher.id = View.generateViewId()
                val button =
                    createButton(switcher).also {
                        it.setOnClickListener(VibeClickListener(this, buttonModel, 1))
                        it.getPressedBackgroundColor = {
                            textStyles.pressedColor()
                        }
                        // Stored as onChangedListener so that model changes re-run it. An active
                        // button ignores taps unless it shows the back icon, and a disabled one
                        // always ignores them.
                        val updateButton = {
                            it.hasNotification = buttonModel.notificationCount > 0
                            it.isActivated = buttonModel.active
                            it.isEnabled = buttonModel.enabled
                            it.isClickable =
                                buttonModel.enabled && (!buttonModel.active || buttonModel.hasBackButton)
                            it.setImageDrawable(textStyles.icons().returnIcon())
                            if (state == Toolbar2.ToolbarState.LoadingState) {
                                // While loading, a model update shows the whole switcher again.
                                switcher.visibility = VISIBLE
                            }
                            it.setTintResources(buttonModel.hasTint)
                        }
                        updateButton()
                        buttonModel.onChangedListener = updateButton
                        it.scaleType = ImageView.ScaleType.FIT_CENTER
                        // The return button uses its own vertical padding and is centred inside
                        // the switcher.
                        val padding =
                            it.resources.getDimensionPixelSize(R.dimen.mocha_toolbar_first_button_padding)
                        it.setPadding(it.paddingLeft, padding, it.paddingRight, padding)
                        switcher.addView(
                            it,
                            FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.WRAP_CONTENT,
                                FrameLayout.LayoutParams.MATCH_PARENT
                            ).also { params ->
                                params.gravity = Gravity.CENTER
                            },
                        )
                    }
                val switchBack =
                    createButton(switcher).also {
                        it.setImageResource(R.drawable.mocha_toolbar_keyboard)
                        it.setOnClickListener { switcher.displayedChild = 0 }
                        switcher.addView(it)
                    }
            }
        } else {
            createButton(container).also {
                it.id = View.generateViewId()

                bindButton(it, buttonModel)

                // The icon is bound once now and again on every model change, since hasBackButton
                // can switch it.
                it.setOnClickListener { buttonModel.performClick() }
                it.getPressedBackgroundColor = {
                    textStyles.pressedColor()
                }
                val updateButton = {
                    it.hasNotification = buttonModel.notificationCount > 0
                    it.isActivated = buttonModel.active
                    it.isEnabled = buttonModel.enabled
                    if (state == Toolbar2.ToolbarState.LoadingState) {
                        it.visibility = VISIBLE
                    }
                    it.setTintResources(buttonModel.hasTint)
                    it.isClickable =
                        !(!buttonModel.enabled || buttonModel.active && !buttonModel.hasBackButton)
                    bindButton(it, buttonModel)
                }
                updateButton()
                buttonModel.onChangedListener = updateButton
            }
        }
        container.addView(view)
        return view
    }

    /**
     * A model with a back button shows the back icon instead of its own icon. The `!!` throws if
     * the drawable cannot be loaded.
     */
    fun bindButton(
        it: ButtonView,
        buttonModel: ToolbarButton,
    ) {
        if (buttonModel.hasBackButton) {
            val icon = ContextCompat.getDrawable(
                textStyles.context,
                R.drawable.mocha_keyboard_toolbar_back_icon
            )!!
            it.setImageDrawable(icon)
        } else {
            it.setImageResource(buttonModel.iconResource)
        }
    }

    /**
     * Sets the toolbar background from the theme. updateAllSwitchers and each state change call
     * it.
     */
    fun updateSafeArea() {
        background =
            if (state == Toolbar2.ToolbarState.LoadingState) textStyles.background() else textStyles.background()
    }

    /**
     * With shouldTint false the tint is cleared, so the drawable's own colours show.
     */
    fun ButtonView.setTintResources(shouldTint: Boolean) {
        imageTintList = if (shouldTint) buttonTint else null
    }

    /**
     * The parent only supplies layout params. The view is not attached, and callers add it
     * themselves.
     */
    fun createButton(parent: ViewGroup): ButtonView {
        return LayoutInflater.from(context)
            .inflate(R.layout.mocha_toolbar_button, parent, false) as ButtonView
    }

    /**
     * When this is true, the expand button shows the back icon.
     */
    val hasActiveHiddenButton: Boolean
        get() = hiddenButtons.any { it.active }

    /**
     * The model counts as expanded if a hidden button is active or the expanded screen is open.
     * The badge shows only when some hidden button has notifications and neither of those holds.
     */
    fun updateExpandButtonState() {
        val isExpandedKeyboardOpen = hasActiveHiddenButton
        val showExpandButton = expandedButtonScreenState.isOpen

        expandButton.expanded = isExpandedKeyboardOpen || showExpandButton

        // Does nothing until a build has created an expand button.
        expandButtonView?.let {
            val buttonDrawable =
                if (isExpandedKeyboardOpen) {
                    ContextCompat.getDrawable(textStyles.context, R.drawable.mocha_keyboard_toolbar_back_icon)!!
                } else {
                    ContextCompat.getDrawable(textStyles.context, R.drawable.mocha_keyboard_toolbar_expand_icon)!!
                }
            it.setImageDrawable(buttonDrawable)
            it.setTintResources(true)

            it.hasNotification =
                hiddenButtons.any { it.notificationCount > 0 } && !isExpandedKeyboardOpen && !showExpandButton
        }
    }

    /**
     * Re-applies theme-dependent styling: background, switcher icon, each visible model's
     * listener, the suggestion theme, the expand button and the ViewSwitcher's second child.
     */
    fun updateAllSwitchers() {
        updateSafeArea()
        val switcherTint = textStyles.icons().tint()
        val switcherIcon =
            ContextCompat.getDrawable(textStyles.context, R.drawable.mocha_keyboard_toolbar_suggestions_switcher)!!
        // A tint of 0 leaves the switcher drawable untinted.
        if (switcherTint != 0) {
            switcherIcon.setTint(switcherTint)
        }
        switcherButton.setImageDrawable(switcherIcon)
        visibleButtons.forEach { button -> button.onChangedListener?.invoke() }
        suggestionsView.refreshTheme()
        updateExpandButtonState()
        (buttonViews.firstOrNull() as? ViewSwitcher)?.let {
            val firstButton = it.getChildAt(1)
            if (firstButton is ButtonView) {
                firstButton.setTintResources(true)
            }
        }
    }

    /**
     * Assigned when a build produces hidden buttons.
     */
    private var expandButtonView: ButtonView? = null

    /**
     * Passing Int.MAX_VALUE as numVisibleButtons asks the method to fit as many buttons as the
     * screen width allows.
     */
    fun setButtonsWithMoreButton(
        buttons: List<ToolbarButton>,
        numVisibleButtons: Int,
        paddingHorizontal: Int,
    ) {
        if (!ToolbarFlags.moreButtonEnabled) {
            setButtonsWithoutMoreButton(buttons)
            return
        }

        if (::buttonViews.isInitialized) {
            buttonViews.forEach { view -> container.removeView(view) }
        }

        // The expand button takes the last visible slot. For example, 7 buttons with
        // numVisibleButtons 5 give 4 shown and 3 nested. If numVisibleButtons is at least the
        // count, all buttons are shown. take needs numVisibleButtons to be at least 1 in the split
        // case.
        val (visible, nested) =
            if (buttons.size > numVisibleButtons) {
                buttons.take(numVisibleButtons - 1) to
                    buttons.takeLast(buttons.size - numVisibleButtons + 1)
            } else {
                buttons to emptyList<ToolbarButton>()
            }

        visibleButtons = visible
        expandButton.nestedButtons = nested
        allButtons = buttons
        hiddenButtons = nested

        // This local list shadows the property, which keeps the old, already removed views until
        // the assignment after the constraints.
        val buttonViews: MutableList<View> =
            visible
                .mapIndexed { index, toolbarButton ->
                    createButton(
                        index,
                        toolbarButton,
                    )
                }
                .mapTo(mutableListOf()) {
                    it.setPadding(
                        it.paddingLeft + paddingHorizontal,
                        it.paddingTop,
                        it.paddingRight + paddingHorizontal,
                        it.paddingBottom,
                    )
                    it
                }

        // The expand button goes last in the row and is bound to the expandButton model through
        // setState.
        if (nested.isNotEmpty()) {
            val button =
                MochaToolbarButtonExpandBinding.inflate(
                    LayoutInflater.from(context),
                    container,
                    false
                ).apply {
                    setState(expandButton)
                }
                    .button
                    .also {
                        it.id = View.generateViewId()

                        it.setOnClickListener { this.onExpandPressed() }

                        buttonViews.add(it)
                        expandButtonView = it

                        it.setPadding(
                            it.paddingLeft + paddingHorizontal,
                            it.paddingTop,
                            it.paddingRight + paddingHorizontal,
                            it.paddingBottom,
                        )

                        it.getPressedBackgroundColor = {
                            textStyles.pressedColor()
                        }

                        container.addView(it)
                    }
            // Updates of hidden buttons refresh the expand button's icon and badge instead of a
            // view of their own, replacing any earlier onChangedListener.
            nested.forEach {
                it.onChangedListener = ::updateExpandButtonState
            }

            updateExpandButtonState()
        }

        // Chains the views as in setButtonsWithoutMoreButton, now including the expand button.
        ConstraintSet().apply {
            clone(container)
            buttonViews.forEachIndexed { index, button ->
                connect(
                    button.id,
                    TOP,
                    ConstraintSet.PARENT_ID,
                    TOP,
                )
                connect(button.id, BOTTOM, ConstraintSet.PARENT_ID, BOTTOM)
                buttonViews.getOrNull(index - 1)?.id?.let { connect(button.id, START, it, END) }
                    ?: connect(button.id, START, ConstraintSet.PARENT_ID, START)
            }
            applyTo(container)
        }

        this.buttonViews = buttonViews.toList()

        if (numVisibleButtons == Int.MAX_VALUE) {
            measureFullSize()

            // Uses the device screen width, not the view's own width, as the space available.
            val availableWidth =
                Resources.getSystem().displayMetrics.widthPixels
            if (availableWidth < measuredWidth) {
                val buttonHorizontalPadding =
                    resources.getDimensionPixelSize(R.dimen.mocha_toolbar_button_padding_horizontal)
                val buttonVerticalPadding =
                    resources.getDimensionPixelSize(R.dimen.mocha_toolbar_button_padding_vertical)

                val expandDrawable =
                    ContextCompat.getDrawable(
                        textStyles.context,
                        R.drawable.mocha_keyboard_toolbar_expand_icon
                    )!!

                // The expand icon's width, scaled to the inner toolbar height, plus horizontal
                // padding. For example, a 24×24 icon, a 144 px height, 30 px vertical and 20 px
                // horizontal padding give 24 × 84 / 24 + 40 = 124.
                val expandButtonSize =
                    expandDrawable.intrinsicWidth * (measuredHeight - 2 * buttonVerticalPadding) /
                        expandDrawable.intrinsicHeight + 2 * buttonHorizontalPadding

                var currentWidth = 0
                var visibleButtons = 0

                val iterator = this.buttonViews.iterator()
                while (iterator.hasNext()) {
                    val button = iterator.next()

                    // Widths are summed until a button no longer fits next to the expand button.
                    // That count includes the button that overflowed, which the rebuild then moves
                    // behind the expand button.
                    visibleButtons++
                    currentWidth += button.measuredWidth

                    // the buttons don't fit next to the expand button: rebuild with fewer visible buttons
                    if (currentWidth + expandButtonSize > availableWidth) {
                        // For example, a 1080 px screen, 200 px buttons and a 124 px expand button
                        // stop at 5, since 1000 + 124 > 1080. The rebuild shows 4 buttons with
                        // (1080 − 1000) / 5 / 2 = 8 px of extra padding. The rebuild does not pass
                        // Int.MAX_VALUE, so it will not measure again.
                        setButtonsWithMoreButton(
                            buttons,
                            visibleButtons,
                            paddingHorizontal = ((availableWidth - currentWidth).toFloat() / visibleButtons / 2).toInt(),
                        )
                        // Returning here keeps this call from restyling after the rebuild has
                        // already done so.
                        return
                    }
                }
            }
            // Reached when everything fits, or when no prefix overflows. The padding then spreads
            // the leftover width instead.
            updateButtonPaddings()
        }

        updateAllSwitchers()

        setNavigatorVisible()
    }

    /**
     * Does nothing unless the first row view is the return switcher.
     */
    fun setNavigatorVisible() {
        (buttonViews.firstOrNull() as? ViewSwitcher)?.let { switcher ->
            switcher.displayedChild = if (navigatorVisible) 1 else 0
        }
    }

    private inner class NavigationListener : Navigator.NavigatorListener {
        override fun onVisibilityChanged(visible: Boolean) {
            // Repeated reports of the same visibility are ignored.
            if (visible != navigatorVisible) {
                navigatorVisible = visible
                setNavigatorVisible()
            }
        }
    }
}
