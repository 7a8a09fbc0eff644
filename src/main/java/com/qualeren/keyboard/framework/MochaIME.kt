/*
 * Runs a keyboard service on top of LatinIME that adds a toolbar, pluggable views stacked around
 * the keyboard, emoji suggestions and a lifecycle fan-out to plugins. Input-view callbacks from
 * the platform (start, finish, configuration and theme changes) are turned into LifecycleListener
 * calls, first on baseLifecycleListener and then on every registered listener. Plugins reach the
 * keyboard through three shared objects: viewsHandler places views into the ConstraintLayout input
 * view, navigator keeps the current toolbar controller, and toolbar forces a toolbar state.
 * Toolbar state and screen insets are recomputed from the same fields those objects write, so a
 * view must be registered through viewsHandler for onComputeInsets to account for it.
 */
package com.qualeren.keyboard.framework

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsScreen
import app.analytics2.EventTracker
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.inputmethodservice.InputMethodService
import android.os.Build
import android.text.InputType
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.keyboard.factory.Editor
import api.KeysHandler
import app.keyboard.factory.LifecycleListener
import app.keyboard.factory.LifecycleOwner
import app.keyboard.factory.Navigator
import app.keyboard.factory.Toolbar2
import app.keyboard.factory.ToolbarConfig
import app.keyboard.factory.ToolbarController
import app.keyboard.factory.ToolbarHost
import app.keyboard.factory.ViewsHandler
import app.keyboard.factory.KeyCodeLists.modifierKeyCodes as excludedTextVariations
import app.keyboard.factory.KeyCodeLists.ignoredKeyCodes as excludedVariations
import search.SearchOverlayController
import com.calsara.keemojikeyboard.keyboard.R
import com.qualeren.keyboard.framework.toolbar.internal.ToolbarView
import com.qualeren.keyboard.inputmethod.compat.ViewOutlineProviderCompatUtils
import com.qualeren.keyboard.inputmethod.event.Event
import com.qualeren.keyboard.inputmethod.keyboard.MainKeyboardView
import com.qualeren.keyboard.inputmethod.keyboard.internal.GestureFloatingTextDrawingPreview
import com.qualeren.keyboard.inputmethod.keyboard.internal.KeyboardIconsSet
import com.qualeren.keyboard.inputmethod.latin.Dictionary
import com.qualeren.keyboard.inputmethod.latin.LatinIME
import com.qualeren.keyboard.inputmethod.latin.SuggestedWordInfo
import com.qualeren.keyboard.inputmethod.latin.SuggestedWords
import com.qualeren.keyboard.inputmethod.latin.settings.Settings
import com.qualeren.keyboard.inputmethod.latin.settings.SettingsValues
import com.qualeren.keyboard.inputmethod.latin.utils.InputTypeUtils
import com.qualeren.sdk.MochaSdk
import dependencies.DependenciesContainer
import ime.ImeProvider
import app.di.AppHolder
import di.ImeComponent
import app.di.KeyboardComponent
import app.vibes4.EmojiRepository
import keyboard.messaging.monetization.MessagingMonetizationPlugin
import app.browser.web.KeyboardInputConnection
import app.ui.InputMethodUtils
import app.vibes3.KeyboardPresenterFactory
import app.vibes3.KeyboardSession
import java.util.Locale
import kotlin.math.min

/**
 * Acts both as the input method service and as the ToolbarHost that hands plugins the editor,
 * navigator, views handler, toolbar and lifecycle owner.
 */
open class MochaIME : LatinIME(), ToolbarHost {

    /**
     * Substitute view, editor info and input connection; while non-null, the editor info and
     * connection take precedence over the platform's in getCurrentInputEditorInfo and
     * getCurrentInputConnection.
     */
    internal var _replacedInputConnectionView: View? = null
    internal var replacedEditorInfo: EditorInfo? = null
    internal var replacedInputConnection: InputConnection? = null

    val replacedInputConnectionView: View?
        get() = _replacedInputConnectionView

    /**
     * Every editor call in this class goes through this bridge, which is constructed with this
     * service.
     */
    private val editor: Editor = ImeHostBridge(this)

    /**
     * Created in onCreate; interceptSuggestedWords and interceptPickedSuggestedWordInfo read its
     * editor, emojiBank, current word and analytics, so neither may run before onCreate.
     */
    internal lateinit var mochaEmojiProcessor: KeyboardSession

    /**
     * Read on each access rather than cached, so it always returns whatever AppHolder.component
     * holds at that moment.
     */
    internal val dependenciesContainer: DependenciesContainer
        get() = AppHolder.component
    /**
     * Wrapper created by setKeyboardContent around the content that replaces the keyboard; null
     * whenever the normal keyboard is showing.
     */
    private var keyboardContent: View? = null
    lateinit var keyboardView: MainKeyboardView
    private lateinit var insetsUpdater: ViewOutlineProviderCompatUtils.InsetsUpdater
    private var inputView: ConstraintLayout? = null
    private lateinit var toolbarView: ToolbarView
    lateinit var keyboardClickConsumer: View

    /**
     * One slot per placement; each viewsHandler setter detaches the previous occupant of its slot
     * before storing the new view, so a slot holds at most one view.
     */
    private var viewAboveKeyboard: View? = null
    private var viewAboveKeyboardContent: View? = null
    private var viewAboveToolbar: View? = null
    private var viewBelowKeyboard: View? = null
    private var viewOverToolbar: View? = null
    private var viewOverKeyboardAndToolbar: View? = null
    private var overlay: View? = null
    private var fullScreenView: View? = null

    /**
     * When true, the top of the matching view is a candidate in onComputeInsets, so the app window
     * is pushed above it.
     */
    private var shouldAdjustInsetsByViewAboveKeyboard = false
    private var shouldAdjustInsetsByViewAboveKeyboardContent = false
    private var shouldAdjustInsetsByViewAboveToolbar = false
    private var shouldAdjustInsetsByKeyboardContent = true
    /**
     * Toolbar state taken from the previous toolbar view when initializeView swaps views; onStop
     * applies it to the new toolbar.
     */
    private var restoredToolbarState: Toolbar2.ToolbarState? = null
    internal lateinit var imeComponent: ImeComponent
    private lateinit var vibesKeyboardComponent: KeyboardPresenterFactory
    private lateinit var compositeDisposable: jf.a_2
    open var showToolbarClipboard = false
    /**
     * When anything other than EmptyState is held here, updateToolbarState leaves the toolbar
     * alone, so typing cannot override a state set by checkInitialToolbarState or a plugin.
     */
    private var forcedToolbarState: Toolbar2.ToolbarState =
        Toolbar2.ToolbarState.EmptyState
    private val textUpdatedSubject = dg.a_2<CharSequence>()
    /**
     * Each callback is invoked with the editor text from the chain that onResume builds over
     * textUpdatedSubject.
     */
    val textTypeCallbacks: MutableList<(CharSequence) -> Unit> = ArrayList()
    private val lifecycleEventListeners = mutableListOf<LifecycleListener>()
    /**
     * False until the first onStartInputView after a finish, which then dispatches onResume and
     * onStart; onFinishInputView resets it.
     */
    private var isStarted = false

    /**
     * Built lazily with this service, so the toolbar buttons and extra plugins are only created on
     * first use.
     */
    private val keyboardConfig by lazy { ToolbarConfig.defaultFactory(this) }
    /**
     * Checked by checkKeyEvent; the first callback that returns true consumes the key, and later
     * callbacks are not invoked.
     */
    private val keyPressedCallbacks = mutableListOf<(Int, Int) -> Boolean>()
    private val keysHandler = EmptyImeListener()

    /**
     * Built-in lifecycle handler, always called before the registered listeners for the same
     * event.
     */
    private val baseLifecycleListener = object : LifecycleListener {

        // Creates a new container for the text-update subscription and stores it in
        // compositeDisposable, then hooks the executor, theme prefs and clipboard listener;
        // onPause undoes each of these hooks.
        override fun onResume() {
            val disposables = jf.a_2()
            val textUpdates: hf.j_2<CharSequence> = sf.f_2(textUpdatedSubject)
            // The subscription passes each text that reaches it to every textTypeCallbacks entry
            // in list order; the source is wrapped once more only if the editor already holds text
            // at resume time.
            disposables.c(
                (if (editor.getText().isNotEmpty()) sf.y_2(textUpdates) else textUpdates)
                    .n(cg.a_2.b)
                    .k(if_.a_2.a())
                    .l { text -> textTypeCallbacks.forEach { callback -> callback(text) } }
            )
            compositeDisposable = disposables

            // Lets the executor hide the keyboard through viewsHandler.hideSelf while input is
            // active; onPause sets the delegate back to null.
            dependenciesContainer.getExecutor().executorDelegate = viewsHandler::hideSelf
            dependenciesContainer.getPrefs().addChangeListener(this@MochaIME::onThemeUpdated)

            editor.addStringListener(this@MochaIME::onClipboardChanged)
        }

        // Requires a prior onResume, since compositeDisposable is lateinit and is only assigned
        // there.
        override fun onPause() {
            compositeDisposable.e()
            editor.removeTextChangedListener(this@MochaIME::updateToolbarState)
            editor.removeTextChangedListener(this@MochaIME::onKeyPressed)
            // Clearing the navigator here also recomputes the toolbar state from the current
            // editor text.
            navigator.clear()
            dependenciesContainer.getExecutor().executorDelegate = null
            dependenciesContainer.getPrefs().removeChangeListener(this@MochaIME::onThemeUpdated)
            editor.removeStringListener(this@MochaIME::onClipboardChanged)
        }

        // Runs on a non-restart start while input is already active, and passes each stored view
        // back to its viewsHandler method; each of those methods first detaches the view from its
        // current parent, then adds it to the current input view with fresh constraints.
        override fun onStop() {
            viewAboveKeyboard?.let { viewsHandler.setViewEnabled(it, shouldAdjustInsetsByViewAboveKeyboard) }
            viewAboveKeyboardContent?.let { viewsHandler.setViewSelected(it, shouldAdjustInsetsByViewAboveKeyboardContent) }
            viewAboveToolbar?.let { viewsHandler.setViewVisible(it, shouldAdjustInsetsByViewAboveToolbar) }
            overlay?.let { showOverlayView(it) }
            keyboardContent?.let { viewsHandler.setKeyboardContent(it) }
            viewOverKeyboardAndToolbar?.let(viewsHandler::bringToFront)
            viewOverToolbar?.let(viewsHandler::addView)
            viewBelowKeyboard?.let(viewsHandler::setViewBelowKeyboard)
            fullScreenView?.also(viewsHandler::attachView)

            // Applies the toolbar state captured from the previous toolbar view when
            // initializeView last replaced it.
            restoredToolbarState?.let { toolbarView.state = it }
        }

        // Checks the initial toolbar state before clearing the navigator; clear() then recomputes
        // the toolbar only when that check leaves it unforced, because updateToolbarState returns
        // early otherwise.
        override fun onStart() {
            checkInitialToolbarState()
            navigator.clear()
        }

        override fun onAttach() {}

        override fun onDestroy() {}

        override fun onCreate() {}
    }

    /**
     * Reloads theme attributes and icons, clears the key view's theme cache, redraws all keys,
     * rebuilds the background and gesture text color from the new theme, and refreshes toolbar
     * switchers; listeners then receive onAttach so they can restyle.
     */
    internal fun onThemeUpdated() {
        dependenciesContainer.getPrefs().currentTheme.styles.loadAttributes()
        val keyboardView = keyboardView
        KeyboardIconsSet.reloadIcons()
        keyboardView.mThemeCache.clear()
        keyboardView.invalidateAllKeys()
        keyboardView.requestLayout()
        keyboardView.background = keyboardView.createBackground(keyboardView.mKeyboardTheme.getBackground())
        val preview: GestureFloatingTextDrawingPreview = keyboardView.mGestureFloatingTextDrawingPreview
        preview.mTextColor = preview.mTheme.getGestureTextColor()
        toolbarView.updateAllSwitchers()
        baseLifecycleListener.onAttach()
        lifecycleEventListeners.forEach { it.onAttach() }
    }

    /**
     * Sends only the night-mode bits of uiMode (configuration and UI_MODE_NIGHT_MASK) as the STATE
     * extra, so receivers can compare the value against the UI_MODE_NIGHT_* constants.
     */
    private fun broadcastNightModeState(conf: Configuration) {
        val intent = Intent("com.qualeren.sdk.search.UI_MODE_NIGHT")
        intent.putExtra("STATE",
            conf.uiMode and Configuration.UI_MODE_NIGHT_MASK
        )
        sendBroadcast(intent)
    }

    /**
     * Marks a clipboard offer as pending and stops composing; updateToolbarState then shows
     * ClipboardState only if clipboard text is non-empty and editor.isEmpty() is false.
     */
    internal fun onClipboardChanged(text: String?) {
        showToolbarClipboard = true
        editor.setComposingEnabled(false)
        updateToolbarState(editor.getText())
    }

    /**
     * Empty text leaves both flags unchanged, so only non-empty text withdraws the clipboard offer
     * and re-enables composing.
     */
    internal fun onKeyPressed(text: CharSequence) {
        if (text.isNotEmpty()) {
            editor.setComposingEnabled(true)
            showToolbarClipboard = false
        }
    }

    /**
     * Registration only adds or removes from lifecycleEventListeners; duplicates are kept, so
     * adding the same listener twice makes it receive every event twice.
     */
    private val lifecycleOwner = object : LifecycleOwner {
        override fun addObserver(listener: LifecycleListener) {
            lifecycleEventListeners.add(listener)
        }

        override fun removeObserver(listener: LifecycleListener) {
            lifecycleEventListeners.remove(listener)
        }

    }

    /**
     * Places plugin views into the ConstraintLayout input view. Each placement method returns
     * early without adding anything when no input view exists yet.
     */
    private val viewsHandler = object : ViewsHandler {

        override fun bringContentToFront() {
            val currentView = getCurrentView()
            currentView?.bringToFront()
        }

        override fun getContainer() = viewAboveToolbar

        // Returns the keyboard view's current measured height, which is 0 before layout.
        override fun getPadding(): Int {
            return keyboardView.height
        }

        // Uses the keyboard model's height when a keyboard is loaded, otherwise falls back to
        // getPadding.
        override fun getPaddingTop(): Int {
            return keyboardView.keyboard?.mHeight ?: getPadding()
        }

        override fun removeViewOverKeyboardAndToolbar() {
            val view = viewOverKeyboardAndToolbar ?: return
            (view.parent as? ViewGroup)?.removeView(view)
            viewOverKeyboardAndToolbar = null
        }

        // Places the view over both the toolbar and the keyboard: its top follows the toolbar's
        // top and its bottom the keyboard's bottom. With the default height of 0, ConstraintLayout
        // sizes it from those two constraints.
        override fun bringToFront(view: View) {
            removeViewOverKeyboardAndToolbar()

            val inputView = inputView ?: return

            val params = view.layoutParams ?: ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, 0)

            // The view needs a real id, because ConstraintSet constraints are keyed by view id and
            // View.NO_ID cannot be targeted.
            view.assignIdIfNeeded()
            inputView.addView(view, params)
            // Cloning first copies the constraints of all existing children, so applyTo only adds
            // this view's constraints and leaves the rest of the layout unchanged.
            ConstraintSet().apply {
                clone(inputView)
                connect(view.id, ConstraintSet.BOTTOM, R.id.keyboard_view, ConstraintSet.BOTTOM)
                connect(view.id, ConstraintSet.TOP, R.id.toolbar, ConstraintSet.TOP)
                applyTo(inputView)
            }

            viewOverKeyboardAndToolbar = view
        }

        // Covers only the toolbar, since both the view's top and bottom are tied to the toolbar's
        // edges.
        override fun addView(view: View) {
            val parent = viewOverToolbar?.parent as? ViewGroup
            parent?.removeView(viewOverToolbar)
            viewOverToolbar = null

            val inputView = inputView ?: return

            val params = view.layoutParams ?: ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, 0)

            view.assignIdIfNeeded()
            inputView.addView(view, params)
            ConstraintSet().apply {
                clone(inputView)
                connect(view.id, ConstraintSet.BOTTOM, R.id.toolbar, ConstraintSet.BOTTOM)
                connect(view.id, ConstraintSet.TOP, R.id.toolbar, ConstraintSet.TOP)
                applyTo(inputView)
            }

            viewOverToolbar = view
        }

        // The visible flag is stored as the inset flag rather than used to change visibility. When
        // true, onComputeInsets adds this view's top as a candidate for the app window's inset.
        override fun setViewEnabled(view: View, visible: Boolean) {
            removeView()
            val inputView = inputView ?: return

            val params = view.layoutParams ?: ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
            view.assignIdIfNeeded()
            inputView.addView(view, params)
            view.isClickable = true

            ConstraintSet().apply {
                clone(inputView)
                connect(view.id, ConstraintSet.BOTTOM, R.id.keyboard_view, ConstraintSet.TOP)
                connect(view.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
                connect(view.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
                applyTo(inputView)
            }

            viewAboveKeyboard = view
            shouldAdjustInsetsByViewAboveKeyboard = visible
        }

        // Stacks the view on top of the current keyboard content. The previous view is removed
        // before the check, so calling this with no keyboard content still detaches the old view
        // and then throws IllegalStateException.
        override fun setViewSelected(view: View, value: Boolean) {
            val previous = viewAboveKeyboardContent
            if (previous != null) {
                val parent = previous.parent as? ViewGroup
                parent?.removeView(previous)
                viewAboveKeyboardContent = null
                shouldAdjustInsetsByViewAboveKeyboardContent = false
            }

            val keyboardContent = getCurrentView() ?: throw IllegalStateException()
            val inputView = inputView ?: return

            view.assignIdIfNeeded()
            val params = view.layoutParams ?: ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
            inputView.addView(view, params)
            view.isClickable = true

            ConstraintSet().apply {
                clone(inputView)
                connect(
                    view.id, ConstraintSet.BOTTOM, keyboardContent.id, ConstraintSet.TOP
                )
                applyTo(inputView)
            }

            viewAboveKeyboardContent = view
            shouldAdjustInsetsByViewAboveKeyboardContent = value
        }

        // Tied from the parent top down to the toolbar's top; a vertical bias of 1.0 pins the view
        // against the toolbar, so any spare space sits above it.
        override fun setViewVisible(view: View, show: Boolean) {
            removeViewAboveToolbar()
            val inputView = inputView ?: return

            view.assignIdIfNeeded()
            inputView.addView(
                view,
                view.layoutParams ?: ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
            )
            view.isClickable = true

            ConstraintSet().apply {
                clone(inputView)
                connect(view.id, ConstraintSet.BOTTOM, R.id.toolbar, ConstraintSet.TOP)
                connect(view.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
                connect(view.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
                connect(view.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                getConstraint(view.id).layout.verticalBias = 1.0f
                applyTo(inputView)
            }

            viewAboveToolbar = view
            shouldAdjustInsetsByViewAboveToolbar = show
        }

        override fun bringKeyboardToFront() {
            keyboardView.bringToFront()
        }

        // Also clears the inset flag, so a removed view never counts toward insets.
        override fun removeView() {
            val view = viewAboveKeyboard ?: return
            val parent = view.parent as? ViewGroup
            parent?.removeView(view)
            viewAboveKeyboard = null
            if (shouldAdjustInsetsByViewAboveKeyboard) {
                shouldAdjustInsetsByViewAboveKeyboard = false
            }
        }

        override fun removeViewAboveToolbar() {
            val view = viewAboveToolbar ?: return
            (view.parent as? ViewGroup)?.removeView(view)
            viewAboveToolbar = null
            if (shouldAdjustInsetsByViewAboveToolbar) {
                shouldAdjustInsetsByViewAboveToolbar = false
            }
        }

        override fun removeOverlay() {
            val view = overlay ?: return
            (view.parent as? ViewGroup)?.removeView(view)
            overlay = null
        }

        // When replacing a previous view, the keyboard's bottom is first re-anchored to the
        // parent, because it was chained to the old view's top and that view is about to be
        // removed.
        override fun setViewBelowKeyboard(view: View) {
            val previous = viewBelowKeyboard
            if (previous != null) {
                val layout = inputView
                if (layout != null) {
                    (previous.parent as? ViewGroup)?.removeView(previous)
                    viewBelowKeyboard = null
                    ConstraintSet().apply {
                        clone(layout)
                        clear(R.id.keyboard_view, ConstraintSet.BOTTOM)
                        connect(R.id.keyboard_view, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                        applyTo(layout)
                    }
                }
            }

            val inputView = inputView ?: return

            val params = view.layoutParams ?: ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, 0)
            view.assignIdIfNeeded()
            inputView.addView(view, params)
            // The view is attached to the parent's bottom, and the keyboard's bottom is chained to
            // the view's top, so the keyboard sits directly above it.
            ConstraintSet().apply {
                clone(inputView)
                connect(view.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                connect(R.id.keyboard_view, ConstraintSet.BOTTOM, view.id, ConstraintSet.TOP)
                applyTo(inputView)
            }

            viewBelowKeyboard = view
        }

        // Calls show() first, so any earlier content is removed and its flags reset before the new
        // content is wrapped.
        override fun setKeyboardContent(view: View) {
            show()
            val keyboard = keyboardView.keyboard ?: return
            val inputView = inputView ?: return

            view.assignIdIfNeeded()
            val container = FrameLayout(view.context)
            container.id = View.generateViewId()
            // The container matches the keyboard view's full height. For example, paddingTop 20,
            // keyboard height 600 and paddingBottom 10 give 630.
            val heightWithTop = keyboardView.paddingTop + keyboard.mHeight
            val contentHeight = keyboardView.paddingBottom + heightWithTop
            container.layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, contentHeight)
            container.setBackgroundColor(Color.BLACK)
            container.isClickable = true
            container.isFocusable = true
            container.addView(view)
            inputView.addView(container)

            // The click consumer is stretched over the container, and the toolbar's bottom is
            // moved to the container's top, so the toolbar stays directly above the content.
            ConstraintSet().apply {
                clone(inputView)
                connect(container.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                connect(R.id.keyboardClickConsumer, ConstraintSet.TOP, container.id, ConstraintSet.TOP)
                connect(R.id.keyboardClickConsumer, ConstraintSet.BOTTOM, container.id, ConstraintSet.BOTTOM)
                connect(toolbarView.id, ConstraintSet.BOTTOM, container.id, ConstraintSet.TOP)
                applyTo(inputView)
            }

            keyboardContent = container
            keyboardClickConsumer.visibility = View.VISIBLE
        }

        // Calls hide() first, so at most one full-screen view is attached. In fullscreen mode the
        // input view and its parent are stretched to MATCH_PARENT, and hide() sets both back to
        // WRAP_CONTENT.
        override fun attachView(view: View) {

            hide()

            val inputView = inputView ?: return
            if (isFullscreenMode) {
                inputView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                (inputView.parent as View).layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            inputView.addView(
                view, FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
                )
            )
            fullScreenView = view
        }

        override fun hide() {
            val view = fullScreenView ?: return

            val container = view.parent
            if (container is ViewGroup) {
                container.removeView(view)
            }

            if (isFullscreenMode) {
                inputView?.let {
                    it.layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                    it.parent.let { it as View }.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }

            fullScreenView = null
        }

        // Tracks whether setPosition has already re-anchored the content under the toolbar; show()
        // resets it.
        var keyboardContentVisible = false

        // A negative height throws IllegalArgumentException. On the first call after content is
        // shown, the content's top constraint is dropped and re-anchored below the toolbar; later
        // calls only change the height. For example, height 400 sets the content's layout height
        // to 400 and requests a new layout.
        override fun setPosition(height: Int, adjust: Boolean) {
            if (height < 0) {
                throw IllegalArgumentException()
            }
            val view = getCurrentView() ?: return
            val params = view.layoutParams
            shouldAdjustInsetsByKeyboardContent = adjust

            if (!keyboardContentVisible) {
                keyboardContentVisible = true
                ConstraintSet().apply {
                    clone(inputView)
                    clear(view.id, ConstraintSet.TOP)
                    connect(R.id.toolbar, ConstraintSet.BOTTOM, view.id, ConstraintSet.TOP)
                    applyTo(inputView)
                }
            }
            params.height = height
            view.requestLayout()
        }

        // Creates a new tinted overlay whose clicks run the listener; with a null listener the
        // overlay gets no click handler.
        override fun setOnHideListener(listener: (() -> Unit)?) {
            val overlay = View(this@MochaIME)
            overlay.setBackgroundColor(InputMethodUtils.getOverlayColor(this@MochaIME))
            listener?.let { callback ->
                overlay.setOnClickListener { callback.invoke() }
            }
            overlay.id = View.generateViewId()
            showOverlayView(overlay)
        }

        // Reverses setKeyboardContent: the toolbar's bottom is tied back to the keyboard's top,
        // the content is detached, the keyboard is made visible and the click consumer is hidden.
        // Returns without changes when no content is shown.
        override fun show() {
            val view = keyboardContent ?: return
            ConstraintSet().apply {
                clone(inputView)
                connect(
                    R.id.toolbar, ConstraintSet.BOTTOM, R.id.keyboard_view, ConstraintSet.TOP
                )
                applyTo(inputView)
            }
            val container = view.parent
            if (container is ViewGroup) {
                container.removeView(view)
            }
            keyboardContent = null
            keyboardView.visibility = View.VISIBLE
            keyboardClickConsumer.visibility = View.GONE
            keyboardContentVisible = false
        }

        override fun getCurrentViewHeight(): Int {
            val view = getCurrentView()
            return view?.height ?: 0
        }

        override fun hideSelf() {
            requestHideSelf(0)
        }

        override fun getCurrentView(): View? {
            return keyboardContent
        }
    }

    /**
     * Keeps the active toolbar controller. setController replaces the top entry and clear empties
     * the stack, so it holds at most one controller.
     */
    private val navigator = object : Navigator {

        private val stack = ArrayList<ToolbarController>()
        private val listeners = ArrayList<Navigator.NavigatorListener>()

        // Calls prepare on the outgoing controller, then updates visibility and recomputes the
        // toolbar from the editor text.
        override fun clear() {
            stack.lastOrNull()?.prepare()
            stack.clear()
            notifyVisibility()
            updateToolbarState(editor.getText())
        }

        // The outgoing controller gets prepare and the incoming one gets release, in that order,
        // before listeners learn about any visibility change.
        override fun setController(o1: ToolbarController) {
            stack.lastOrNull()?.also {
                it.prepare()
                stack.removeAt(stack.size - 1)
            }
            stack.add(o1)
            o1.release()
            notifyVisibility()
        }

        override fun getController() = stack.lastOrNull()

        override fun addListener(listener: Navigator.NavigatorListener) {
            listeners.add(listener)
        }

        override fun removeListener(listener: Navigator.NavigatorListener) {
            listeners.remove(listener)

        }

        override fun isVisible() = visible

        private var visible = false
        // Notifies listeners only when visibility actually changes. When the stack becomes empty,
        // it also logs a ui_screen_shown event for the screen that AnalyticsScreen.fromTabIndex
        // maps to the keyboard's element id, if it maps to one.
        fun notifyVisibility() {
            val isVisible = stack.isNotEmpty()
            if (isVisible == visible) {
                return
            }
            visible = isVisible

            listeners.forEach { it.onVisibilityChanged(isVisible) }

            if (!isVisible) {
                keyboardView.keyboard?.mId?.mElementId?.let { tab ->
                    AnalyticsScreen.fromTabIndex(tab)?.also { screen ->
                        dependenciesContainer.getAnalyticsSink().onEvent(
                            AnalyticsEvent("ui_screen_shown").apply {
                                putString("name", screen.screenName)
                                screen.screenType?.let { putString("type", it) }
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Lets plugins force a toolbar state. Every value is copied into forcedToolbarState, but
     * EmptyState is not pushed to the view, so setting it only re-enables automatic updates from
     * text changes.
     */
    private val toolbar = object : Toolbar2 {

        override fun getButtons() = keyboardConfig.buttons

        private var state: Toolbar2.ToolbarState = Toolbar2.ToolbarState.EmptyState

        override fun setState(a1: Toolbar2.ToolbarState) {
            state = a1
            forcedToolbarState = state
            if (state != Toolbar2.ToolbarState.EmptyState) {
                toolbarView.state = state
            }
        }

        override fun getState() = state
    }

    /**
     * Extra plugins from keyboardConfig plus two built-in ones, all given the editor, views
     * handler, context and navigator from imeComponent. It is lazy, so it must not be read before
     * onCreate assigns imeComponent, and each element must implement LifecycleListener, or the
     * casts in onCreate and onDestroy throw.
     */
    private val plugins: Set<Any> by lazy {
        val baseComponent = imeComponent as KeyboardComponent
        val withBasePlugin = keyboardConfig.plugins +
            SearchOverlayController(
                baseComponent.getEditor(),
                baseComponent.getViewsHandler(),
                baseComponent.appComponent.context,
                baseComponent.getNavigator(),
            )
        val extensionComponent = imeComponent as KeyboardComponent
        withBasePlugin +
            MessagingMonetizationPlugin(
                extensionComponent.getEditor(),
                extensionComponent.getViewsHandler(),
                extensionComponent.appComponent.context,
                extensionComponent.getNavigator(),
            )
    }

    /**
     * The theme is set before super.onCreate so views inflated during base creation use it.
     * imeComponent must exist before mochaEmojiProcessor, the analytics observer and plugins are
     * created, because all three read it.
     */
    override fun onCreate() {
        setTheme(R.style.MochaBaseImeTheme)

        super.onCreate()

        ImeProvider.mochaIme = this

        imeComponent = KeyboardComponent(
            AppHolder.component.self,
            this,
        )
        vibesKeyboardComponent = KeyboardPresenterFactory.Creator.create(this)

        mochaEmojiProcessor = KeyboardSession(
            editor = editor,
            emojiBank = vibesKeyboardComponent.emojiBank.get(),
            emojiRepository = vibesKeyboardComponent.emojiRepo.get(),
            lastComposedWordProvider = mInputLogic::mLastComposedWord,
            analytics = getKeyboardAnalytics()
        )

        // The keyboard analytics is registered before the plugins, so it receives each lifecycle
        // event ahead of them.
        lifecycleOwner.addObserver((imeComponent as KeyboardComponent).getKeyboardAnalytics())

        broadcastNightModeState(resources.configuration)

        for (plugin in plugins) {
            lifecycleOwner.addObserver(plugin as LifecycleListener)
        }
    }

    override fun getNavigator() = navigator

    override fun getViewsHandler() = viewsHandler

    override fun getToolbar(): Toolbar2 = toolbar

    override fun getLifecycleOwner(): LifecycleOwner = lifecycleOwner

    override fun getKeyboardAnalytics(): EventTracker {
        return (imeComponent as KeyboardComponent).getKeyboardAnalytics()
    }

    val settingsValues: SettingsValues
        get() = mSettings.current

    /**
     * Theme attributes are loaded before the base class inflates the input view, so the new view
     * picks them up.
     */
    override fun onCreateInputView(): View {
        dependenciesContainer.getPrefs().currentTheme.styles.loadAttributes()
        val view = super.onCreateInputView()
        initializeView(view)
        return view
    }

    /**
     * Skips re-initialisation when the view is the one already wired up by onCreateInputView.
     */
    override fun setInputView(view: View) {
        super.setInputView(view)
        if (view == inputView) {
            return
        }
        initializeView(view)
    }

    /**
     * Runs after the base class, so an empty editor always leaves the strip invisible, whatever
     * the base call set.
     */
    override fun showSuggestionStrip(suggestedWords: SuggestedWords) {
        super.showSuggestionStrip(suggestedWords)
        if (editor.getText().isEmpty()) {
            toolbarView.suggestionsView.binding.suggestionsStrip.setVisibility(View.INVISIBLE)
        }
    }

    /**
     * The view must be a ConstraintLayout, or the cast throws. The old toolbar's state is captured
     * before toolbarView is reassigned, because afterwards only the new toolbar is reachable.
     */
    private fun initializeView(view: View) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            view.setForceDarkAllowed(false)
        }
        inputView = view as ConstraintLayout
        keyboardView = view.findViewById(R.id.keyboard_view)
        keyboardView.setKeyboardAnalytics((imeComponent as KeyboardComponent).getKeyboardAnalytics())
        keyboardClickConsumer = view.findViewById(R.id.keyboardClickConsumer)

        restoredToolbarState = if (::toolbarView.isInitialized) toolbarView.state else null
        toolbarView = view.findViewById(R.id.toolbar)
        toolbarView.expandButton = (imeComponent as KeyboardComponent).navigationState.get()
        toolbarView.expandedButtonScreenState = (imeComponent as KeyboardComponent).viewModelProvider.get()
        toolbarView.setNavigator(navigator)
        toolbarView.onSwitcherButtonPressed = ResetToolbarAction(toolbarView, this)
        toolbarView.onExpandPressed = ToolbarBackAction(toolbarView, this)
        // Puts the text returned by getTextString into the editor, then drops the clipboard offer
        // and stops composing.
        toolbarView.onClipboardClicked = {
            editor.getTextString()?.let {
                editor.setText(it)
            }
            showToolbarClipboard = false
            editor.setComposingEnabled(false)
        }

        insetsUpdater = ViewOutlineProviderCompatUtils.createInsetsUpdater(view)

        // Passes all configured buttons with Int.MAX_VALUE as the second argument.
        toolbarView.setButtonsWithMoreButton(
            keyboardConfig.buttons, Int.MAX_VALUE, 0
        )
    }

    /**
     * A first start dispatches onResume then onStart. A restart on the same field, compared by
     * fieldId, imeOptions, actionId, inputType and packageName, only pushes the current text. A
     * restart on a different field dispatches onStart again. A start that is not a restart, while
     * already active, dispatches onStop, which re-places the stored views.
     */
    override fun onStartInputView(editorInfo: EditorInfo, restarting: Boolean) {
        super.onStartInputView(editorInfo, restarting)

        if (!isStarted) {
            isStarted = true
            baseLifecycleListener.onResume()
            baseLifecycleListener.onStart()
            lifecycleEventListeners.forEach {
                it.onResume()
                it.onStart()
            }
        } else {
            if (restarting) {
                if (currentEditorInfo != null &&
                    editorInfo.fieldId == currentEditorInfo!!.fieldId &&
                    editorInfo.imeOptions == currentEditorInfo!!.imeOptions &&
                    editorInfo.actionId == currentEditorInfo!!.actionId &&
                    editorInfo.inputType == currentEditorInfo!!.inputType &&
                    editorInfo.packageName == currentEditorInfo!!.packageName
                ) {
                    textUpdatedSubject.d(editor.getText())
                } else {
                    baseLifecycleListener.onStart()
                    lifecycleEventListeners.forEach(LifecycleListener::onStart)
                }
            } else {
                baseLifecycleListener.onStop()
                lifecycleEventListeners.forEach(LifecycleListener::onStop)
            }
        }
        // Stored before onAttach, so listeners reading the current editor info during onAttach see
        // this field's.
        currentEditorInfo = editorInfo
        // The listeners read the field's keyboard context from its editor info.
        lifecycleEventListeners.toList().forEach(LifecycleListener::onAttach)
    }

    /**
     * Clearing isStarted makes the next onStartInputView dispatch onResume again, pairing it with
     * this onPause.
     */
    override fun onFinishInputView(finishingInput: Boolean) {
        super.onFinishInputView(finishingInput)
        isStarted = false

        baseLifecycleListener.onPause()
        lifecycleEventListeners.forEach(LifecycleListener::onPause)
    }

    /**
     * Listeners get onCreate after the editor is cleared and theme attributes are reloaded; the
     * base class handles the change last.
     */
    override fun onConfigurationChanged(conf: Configuration) {
        dependenciesContainer.getPrefs().currentTheme.styles.loadAttributes()
        editor.clear()
        baseLifecycleListener.onCreate()
        lifecycleEventListeners.forEach(LifecycleListener::onCreate)
        broadcastNightModeState(conf)
        super.onConfigurationChanged(conf)
    }

    /**
     * Plugins are unregistered only after they have received onDestroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        lifecycleEventListeners.forEach(LifecycleListener::onDestroy)
        for (plugin in plugins) {
            lifecycleOwner.removeObserver(plugin as LifecycleListener)
        }
        ImeProvider.mochaIme = null
    }

    override fun getCurrentInputConnection(): InputConnection? {
        return replacedInputConnection ?: super.getCurrentInputConnection()
    }

    override fun getEditor(): Editor = editor

    override fun getCurrentInputEditorInfo(): EditorInfo? {
        return replacedEditorInfo ?: super.getCurrentInputEditorInfo()
    }

    /**
     * Key-down callbacks receive 0 as the character, since only the key code is known here; the
     * base class runs only if no callback consumed the key.
     */
    override fun onKeyDown(keyCode: Int, keyEvent: KeyEvent): Boolean {
        return checkKeyEvent(
            keyCode, 0
        ) || super.onKeyDown(keyCode, keyEvent)
    }

    private fun checkKeyEvent(keyCode: Int, char: Int): Boolean {
        return keyPressedCallbacks.any { it.invoke(keyCode, char) }
    }

    /**
     * Generates an id only when the view has none, so an id already set (for example from XML) is
     * kept.
     */
    private fun View.assignIdIfNeeded() {
        if (id == View.NO_ID) {
            id = View.generateViewId()
        }
    }

    private var currentEditorInfo: EditorInfo? = null

    /**
     * A replaced connection can change the result of checkInitialToolbarState, because
     * currentInputConnection returns replacedInputConnection first.
     */
    override fun onReplaceInputConnection() {
        super.onReplaceInputConnection()
        checkInitialToolbarState()
    }

    /**
     * Adds emoji suggestions unless the suggestion list is empty or the field's input type
     * excludes them. Masking inputType with 0xff0 keeps the variation bits, and masking with 0xf
     * keeps the class bits. For inputType 0x21, for example, the variation is 0x20 and the class
     * is 1, so emoji are allowed unless excludedTextVariations or excludedVariations contains
     * 0x20.
     */
    override fun interceptSuggestedWords(suggestedWords: SuggestedWords): SuggestedWords {
        val processor = mochaEmojiProcessor
        if (!suggestedWords.isEmpty()) {
            val info = processor.editor.getEditorInfo()
            val inputType = info.inputType
            val variation = inputType and 0xff0
            // Decides from the field's input type whether emoji suggestions apply
            val emojiAllowed = if (!(variation == 16 && (info.imeOptions and 0xff) != 1)) {
                val inputClass = inputType and 0xf
                !(inputClass == 1 && excludedTextVariations.contains(variation) || inputClass == 2 && variation == 16) &&
                    !excludedVariations.contains(info.inputType and 0xff0)
            } else {
                false
            }
            if (emojiAllowed) {
                // A typed word of "Cat" becomes the query "cat", which is stored as currentWord
                // and looked up in the emoji bank.
                val typedWord = suggestedWords.mTypedWordInfo?.word ?: ""
                val query = typedWord.lowercase(Locale.ROOT)
                processor.currentWord = query
                val emojiBank = processor.emojiBank
                // With an empty query, a lookup runs only for the last committed word, and only
                // when it differs from what was typed; the list for this path comes from
                // emojiBank.lastResults.
                val emojis = if (query.isEmpty()) {
                    val lastComposedWord = processor.lastComposedWordProvider()
                    val lastTypedWord = lastComposedWord.mTypedWord
                    if (lastTypedWord.isNotEmpty() && lastComposedWord.mCommittedWord != lastComposedWord.mTypedWord) {
                        emojiBank.getSupportedEmojis(lastComposedWord.mCommittedWord.toString().lowercase(Locale.ROOT))
                    }
                    // lastResults is read once and then cleared, so the same set is not
                    // offered on the next empty-query pass.
                    val pending = emojiBank.lastResults
                    emojiBank.lastResults = null
                    pending
                } else {
                    emojiBank.getSupportedEmojis(processor.currentWord)
                }
                // Each emoji becomes a SuggestedWordInfo with the maximum score and the hardcoded
                // dictionary; a null emoji list leaves mEmojiSuggestions null and logs nothing.
                val emojiSuggestions = emojis?.map { emoji ->
                    SuggestedWordInfo(emoji, "", Int.MAX_VALUE, 5, Dictionary.DICTIONARY_HARDCODED, -1, -1, null, 384)
                }
                suggestedWords.mEmojiSuggestions = emojiSuggestions
                if (emojiSuggestions != null) {
                    processor.analytics.setUserId("emoji_suggested_count")
                }
            }
        }
        return super.interceptSuggestedWords(suggestedWords)
    }

    /**
     * Treats the picked word as an emoji when its first or last code point is supplementary, the
     * first lies in the Miscellaneous Symbols or Technical blocks, or the last is a variation
     * selector. For example, a word starting with U+2600 qualifies, while "cat" does not. Emoji
     * picks are saved as recent and counted as appended or replacing depending on currentWord.
     */
    override fun interceptPickedSuggestedWordInfo(suggestionInfo: SuggestedWordInfo): SuggestedWordInfo {
        val processor = mochaEmojiProcessor
        val word = suggestionInfo.word
        val firstCodePoint = Character.codePointAt(word, 0)
        val lastCodePoint = Character.codePointBefore(suggestionInfo.word, suggestionInfo.word.length)
        if (Character.isValidCodePoint(firstCodePoint) && Character.isValidCodePoint(lastCodePoint) &&
            (Character.isSupplementaryCodePoint(firstCodePoint) ||
                Character.isSupplementaryCodePoint(lastCodePoint) ||
                Character.UnicodeBlock.of(firstCodePoint) == Character.UnicodeBlock.MISCELLANEOUS_SYMBOLS ||
                Character.UnicodeBlock.of(firstCodePoint) == Character.UnicodeBlock.MISCELLANEOUS_TECHNICAL ||
                Character.UnicodeBlock.of(lastCodePoint) == Character.UnicodeBlock.VARIATION_SELECTORS)
        ) {
            processor.emojiBank.lastResults = null
            val saveRecent = processor.emojiRepository
                .addRecentEmoji(EmojiRepository.Emoji(suggestionInfo.word, "recent"))
                .e(cg.a_2.b)
            // Subscribes an observer to the save call, then calls d() on that observer.
            val observer = pf.d_2<Any>()
            saveRecent.a(observer)
            observer.d()
            if (processor.currentWord.isEmpty()) {
                processor.analytics.setUserId("emoji_appended_count")
            } else {
                processor.analytics.setUserId("emoji_replacement_count")
            }
        }
        return super.interceptPickedSuggestedWordInfo(suggestionInfo)
    }

    /**
     * Does nothing before initializeView has assigned the toolbar view.
     */
    private fun checkInitialToolbarState() {

        if (!::toolbarView.isInitialized) {
            return
        }

        // Dropped first, because only the EmptyState branch below registers them again.
        editor.removeTextChangedListener(this::updateToolbarState)
        editor.removeTextChangedListener(this::onKeyPressed)

        forcedToolbarState = Toolbar2.ToolbarState.EmptyState
        // Sensitive fields, fields with suggestions off, number or phone classes, and
        // KeyboardInputConnection targets force LoadingState. The mask is applied before the set
        // test, because the infix function `and` binds tighter than `in`.
        val inputAttributes = Settings.instance.current.mInputAttributes
        if (inputAttributes.mIsSensitiveField
            || !inputAttributes.mShouldShowSuggestions
            || editor.getEditorInfo().inputType and InputType.TYPE_MASK_CLASS in setOf(
                InputType.TYPE_CLASS_NUMBER,
                InputType.TYPE_CLASS_PHONE
            )
            || currentInputConnection is KeyboardInputConnection
        ) {
            forcedToolbarState =
                Toolbar2.ToolbarState.LoadingState
        }

        // Only the unforced path tracks text changes and logs the clipboard screen when the
        // recomputed state is ClipboardState.
        if (forcedToolbarState == Toolbar2.ToolbarState.EmptyState) {
            updateToolbarState(editor.getText())
            if (toolbarView.state is Toolbar2.ToolbarState.ClipboardState) {
                dependenciesContainer.getAnalyticsSink().onEvent(AnalyticsScreen.CLIPBOARD_SUGGESTIONS.let { screen ->
                    AnalyticsEvent("ui_screen_shown").apply {
                        putString("name", screen.screenName)
                        screen.screenType?.let { putString("type", it) }
                    }
                })
            }
            editor.addTextChangedListener(this::updateToolbarState)
            editor.addTextChangedListener(this::onKeyPressed)
        } else {
            toolbarView.state = forcedToolbarState
        }
    }

    /**
     * The primary code of every pressed key is passed to the analytics via setTabIndex before the
     * base class handles the press.
     */
    override fun onPressKey(primaryCode: Int, repeatCount: Int, isSinglePointer: Boolean) {
        (imeComponent as KeyboardComponent).getKeyboardAnalytics().setTabIndex(primaryCode)
        super.onPressKey(primaryCode, repeatCount, isSinglePointer)
    }

    /**
     * A gesture hides the toolbar only when no state is forced.
     */
    override fun onStartBatchInput() {
        if (forcedToolbarState == Toolbar2.ToolbarState.EmptyState) {
            toolbarView.state = Toolbar2.ToolbarState.HiddenState
        }
        super.onStartBatchInput()
    }

    open fun getKeysHandler(): KeysHandler = keysHandler

    private companion object {
        @Deprecated("")
        const val EXTENDED_TOUCHABLE_REGION_HEIGHT = 100
    }

    /**
     * Key callbacks get the first chance at every event. Key codes -11 and -14 are handled here
     * and never reach the base class: -11 makes the emoji screen the current controller and -14
     * clears the navigator.
     */
    override fun onEvent(event: Event) {

        if (checkKeyEvent(event.mKeyCode, event.mCodePoint)) {
            return
        }

        val actionId = currentInputEditorInfo?.let { InputTypeUtils.getActionId(it) } ?: 0

        when (event.mKeyCode) {
            -11 -> navigator.setController(
                vibesKeyboardComponent.emojiScreen.get()
            )
            -14 -> navigator.clear()
            else -> {
                // Code point 10 in a field that has an IME action greater than IME_ACTION_NONE
                // sends the editor text to the search submit emitter and sets LoadingState before
                // the base class handles the key.
                if (event.mCodePoint == 10 && actionId > EditorInfo.IME_ACTION_NONE) {
                    MochaSdk.Search().getOnSubmitPressedEmitter().tryEmit(editor.getText().toString())
                    toolbarView.state = (
                        Toolbar2.ToolbarState.LoadingState
                    )
                }

                super.onEvent(event)
            }
        }
    }

    override fun onUpdateSelection(
        oldSelStart: Int, oldSelEnd: Int, newSelStart: Int, newSelEnd: Int,
        candidatesStart: Int, candidatesEnd: Int,
    ) {
        super.onUpdateSelection(
            oldSelStart, oldSelEnd, newSelStart, newSelEnd, candidatesStart, candidatesEnd
        )
        // Each selection change pushes the current editor text to textUpdatedSubject, after the
        // base class has processed the change.
        textUpdatedSubject.d(editor.getText())
    }

    /**
     * The first matching case wins. With a pending clipboard offer, clipboard text "abc" and
     * editor.isEmpty() false, the result is ClipboardState("abc"). With non-empty text,
     * editor.isEmpty() true and hide-while-typing set, the result is HiddenState. Everything else
     * gets LoadingState.
     */
    internal fun updateToolbarState(text: CharSequence) {
        if (forcedToolbarState != Toolbar2.ToolbarState.EmptyState) {
            return
        }
        val clipboardText = editor.getTextString()
        toolbarView.state = (
            when {
                showToolbarClipboard &&
                !clipboardText.isNullOrEmpty() &&
                !editor.isEmpty() ->
                    Toolbar2.ToolbarState.ClipboardState(
                        clipboardText
                    )
                text.isNotEmpty() &&
                editor.isEmpty() &&
                settingsValues.mHideToolbarWhileTyping ->
                    Toolbar2.ToolbarState.HiddenState
                else -> Toolbar2.ToolbarState.LoadingState
            }
        )
    }

    /**
     * Theme changes reuse the onCreate dispatch, the same one onConfigurationChanged sends.
     */
    override fun onKeyboardThemeChanged() {
        baseLifecycleListener.onCreate()
        lifecycleEventListeners.forEach(LifecycleListener::onCreate)
    }

    /**
     * The inset is the smallest top among the flagged views and the content boundary. For example,
     * toolbar top 200 and a flagged view above the keyboard at 150 give 150. With keyboard content
     * shown and no flagged view above it, a keyboard top of 300, toolbar height 100, model height
     * 600 and view height 500 give 300 - 100 - 100 = 100.
     */
    override fun onComputeInsets(outInsets: InputMethodService.Insets) {

        super.onComputeInsets(outInsets)

        val inputView = inputView ?: return
        val inputHeight = inputView.height

        // When a hardware keyboard suppresses the IME, both insets are set to the full input
        // height, and the method returns before the touch region is set.
        if (isImeSuppressedByHardwareKeyboard) {
            outInsets.contentTopInsets = inputHeight
            outInsets.visibleTopInsets = inputHeight
            insetsUpdater.setInsets(outInsets)
            return
        }

        val tops = mutableListOf<Int>()
        if (shouldAdjustInsetsByViewAboveKeyboard) {
            viewAboveKeyboard?.let {
                tops.add(it.top)
            }
        }
        if (shouldAdjustInsetsByViewAboveKeyboardContent) {
            viewAboveKeyboardContent?.let {
                tops.add(it.top)
            }
        }
        if (shouldAdjustInsetsByViewAboveToolbar && viewAboveToolbar?.visibility == View.VISIBLE) {
            viewAboveToolbar?.let {
                tops.add(it.top)
            }
        }
        val contentTopInsets = if (keyboardContent != null) {
            if (shouldAdjustInsetsByViewAboveKeyboardContent) {
                toolbarView.top
            } else {
                val keyboardHeight = keyboardView.keyboard?.mHeight
                if (keyboardHeight != null && keyboardHeight != keyboardView.height) {
                    keyboardView.top - toolbarView.height - (keyboardHeight - keyboardView.height)
                } else {
                    keyboardView.top - toolbarView.height
                }
            }
        } else {
            toolbarView.top
        }
        tops.add(contentTopInsets)

        val topInsets = tops.minOrNull() ?: 0
        toolbarView.suggestionsView.setMoreSuggestionsHeight(topInsets)

        // The touch region starts at the top of the visible content, but starts at 0 so the whole
        // input view accepts touches while a more-keys panel, an overlay or a full-screen view is
        // shown.
        val visibleTopY = if (!keyboardView.isShowingMoreKeysPanel() && overlay == null && fullScreenView == null) {
            min(toolbarView.top, topInsets)
        } else 0

        outInsets.touchableInsets = InputMethodService.Insets.TOUCHABLE_INSETS_REGION
        // The region reaches EXTENDED_TOUCHABLE_REGION_HEIGHT pixels past the input view's bottom
        // edge.
        outInsets.touchableRegion.set(
            0, visibleTopY, inputView.width, inputHeight + EXTENDED_TOUCHABLE_REGION_HEIGHT
        )

        outInsets.contentTopInsets = topInsets
        outInsets.visibleTopInsets = topInsets
        insetsUpdater.setInsets(outInsets)
    }

    /**
     * Replaces any current overlay. Adding it at child index 0 draws it beneath every other child,
     * and its bottom is tied to the toolbar's top so it covers only the area above the toolbar.
     */
    private fun showOverlayView(overlayView: View) {
        viewsHandler.removeOverlay()
        val inputView = inputView ?: return

        ConstraintSet().run {
            inputView.addView(overlayView, 0, ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT
            ))
            clone(inputView)
            connect(overlayView.id, ConstraintSet.BOTTOM, toolbarView.id, ConstraintSet.TOP)

            applyTo(inputView)
        }

        overlay = overlayView
    }
}
