/*
 * Drives a keyboard search panel that keeps an inline screen for portrait and a fallback screen
 * for landscape. It loads sections and runs text searches and item selection through sources that
 * subclasses supply, then shows the results on whichever screen getCurrentScreen picks. release()
 * opens a session: it saves the toolbar state, builds the screen, subscribes to sections and
 * observes the lifecycle. prepare() undoes all of this and needs release() to have run first,
 * because compositeDisposable and toolbarState are lateinit. The flags searching, paused and
 * pendingSearch pass state between setEnabled, onExpanded, dismiss and the reset paths.
 */
package vibes

import android.content.Context
import android.graphics.Color
import app.analytics2.AnalyticsScreen
import errors.ErrorPresenter
import app.keyboard.factory.Editor
import app.keyboard.factory.LifecycleListener
import app.keyboard.factory.LifecycleOwner
import app.keyboard.factory.Navigator
import app.keyboard.factory.Toolbar2
import app.keyboard.factory.ViewsHandler
import app.search.SearchDrawableProvider
import listitem.ObservableItem
import app.ui.DualProvider
import app.ui.isPortrait
import app.vibes3.KeyboardView2
import app.vibes3.Refreshable
import com.calsara.keemojikeyboard.keyboard.R
import java.util.Objects

abstract class BaseVibesSearchPresenter<RV, VV : Any> constructor(
    val context: Context,
    val toolbar: Toolbar2,
    val editor: Editor,
    val lifecycleOwner: LifecycleOwner,
    val schedulers: DualProvider,
    val navigator: Navigator,
    val errorPresenter: ErrorPresenter,
    val viewsHandler: ViewsHandler,
    val button: AbstractEditorScreen<RV, VV>,
    val styles: SearchDrawableProvider
) : KeyboardView2<VV>, LifecycleListener {
    /**
     * Created anew in each release(). prepare, setItems, subscribeSections and non-empty searches
     * use it, so calling them before release() throws UninitializedPropertyAccessException.
     */
    lateinit var compositeDisposable: jf.a_2

    /**
     * This class only ever sets these two fields to null, so subclass code must assign them.
     */
    protected var inlineScreen: AbstractRecyclerScreen<VV>? = null
    protected var fallbackScreen: AbstractVibesLandScreen<VV>? = null

    protected var sectionsDisposable: jf.b_2? = null
    /**
     * These keep the observer from the previous setItems call or search, so the next call can hand
     * it to compositeDisposable.a before starting another.
     */
    private var vibesDisposable: pf.e_2? = null
    private var textSearchDisposable: pf.f_2<*>? = null
    @JvmField protected var sections: List<ObservableItem>? = null
    protected var vibes: List<VV>? = null

    private lateinit var toolbarState: Toolbar2.ToolbarState
    private var selectedSection: ObservableItem? = null

    /**
     * Set when portrait setEnabled must expand the list first. onExpanded then starts the search,
     * and resetState drops the flag.
     */
    private var pendingSearch: Boolean = false
    protected var paused: Boolean = false
    /**
     * True once setEnabled(true) finds a screen. onSearchTextChanged ignores all text while it is
     * false.
     */
    protected var searching: Boolean = false

    abstract fun createScreen(): VibesScreenController<VV>
    abstract fun bindScreen(screen: VibesScreenController<VV>)

    abstract fun loadSections(): hf.p_2<List<ObservableItem>>

    /**
     * Called once for each text change whose trimmed length is more than one character.
     */
    abstract fun searchResults(searchText: CharSequence): hf.p_2<List<RV>>
    abstract fun observeEnabled(): hf.p_2<Boolean>

    abstract fun mapResults(results: List<RV>): List<VV>

    abstract fun selectItem(item: VV): hf.a_2

    abstract fun searchBarHeight(): Int

    override fun getAnalytics(): AnalyticsScreen? = null

    fun onError(error: Throwable) {
        errorPresenter.showError(error)
        navigator.clear()
    }

    /**
     * Orientation is read at call time, so after a rotation this can return a field that is still
     * null. That is why callers use safe calls.
     */
    fun getCurrentScreen(): VibesScreenController<VV>? {
        return if (context.isPortrait()) {
            inlineScreen
        } else {
            fallbackScreen
        }
    }

    /**
     * Leaves search mode on the current screen. It swaps the back icon for the search icon,
     * empties the text, hides the clear button and shows the cached vibes again.
     */
    fun resetScreen() {
        searching = false
        getCurrentScreen()?.apply {
            showSearchState()
            viewHandler.refresh()

            viewHandler.binding.searchButton.setImageDrawable(viewHandler.styles.getSearchIconDrawable())

            viewHandler.binding.searchText.setText(null)

            hideClearButton()

            vibes?.let {
                showVibes(it)
            }
        }
    }

    final override fun onAttach() {
    }

    final override fun onCreate() {
    }

    final override fun onStart() {
    }

    final override fun onPause() {
    }

    final override fun onResume() {
    }

    override fun onStop() {
        paused = false
        searching = false
        resetState()
    }

    final override fun onDestroy() {
    }

    override fun release() {
        compositeDisposable = jf.a_2()

        button.setVisible(true)

        // Make the toolbar the loading state
        toolbarState = toolbar.getState()
        toolbar.setState(Toolbar2.ToolbarState.LoadingState)

        resetState()

        subscribeSections()

        lifecycleOwner.addObserver(this)
    }

    /**
     * Mirrors release(). It detaches the current-orientation screen while the field is still set,
     * then drops every cache so the next session starts empty.
     */
    override fun prepare() {
        getCurrentScreen()?.detach()

        compositeDisposable.e()

        inlineScreen = null
        fallbackScreen = null
        vibes = null
        sections = null
        selectedSection = null

        viewsHandler.show()

        toolbar.setState(toolbarState)

        button.setVisible(false)

        paused = false
        searching = false

        editor.clear()

        lifecycleOwner.removeObserver(this)
    }

    fun resetState() {
        pendingSearch = false

        // Both old screens are detached, so their views leave the keyboard before the new screen
        // is set up and given the cached sections and vibes.
        inlineScreen?.detach()
        fallbackScreen?.detach()

        val screen = createScreen()
        bindScreen(screen)

        screen.setUp()

        sections?.let {
            screen.setSections(it)
        }

        vibes?.let {
            screen.showVibes(it)
        }
    }

    /**
     * In landscape this reruns the search for the editor text and refreshes the screen afterwards.
     * If searching is false, onSearchTextChanged returns early and the refresh never runs.
     */
    final override fun clear() {
        if (context.isPortrait()) {
            getCurrentScreen()?.showSearchState()
        } else {
            onSearchTextChanged(editor.getText()) {
                (getCurrentScreen() as? Refreshable)?.refresh()
            }
        }
    }

    final override fun reset() {
        paused = false
        resetScreen()
    }

    /**
     * Finishes a search that setEnabled put off until the list had expanded: it shows the back
     * icon and starts the search.
     */
    final override fun onExpanded() {
        paused = true
        if (pendingSearch) {
            getCurrentScreen()?.apply {
                viewHandler.binding.searchButton.setImageDrawable(viewHandler.styles.getBackIcon())
                onSearchStarted()
            }
            pendingSearch = false
        }
    }

    /**
     * Portrait collapses the list with animation only while paused is set, and leaves paused
     * unchanged. Landscape leaves search mode entirely.
     */
    final override fun dismiss() {
        if (context.isPortrait()) {
            if (paused) {
                inlineScreen?.apply {
                    getVibesView().collapse(animate = true)
                    showSearchState()
                }
            }
        } else {
            resetScreen()
        }
    }

    final override fun refresh() {
        if (searching && context.isPortrait()) {
            val currentScreen = getCurrentScreen()
            currentScreen?.showSearchState()
        }
    }

    /**
     * In portrait, a paused screen starts searching at once; otherwise the list is expanded and
     * onExpanded completes the start. In landscape, onSearchStarted runs on every call, but the
     * back icon and onShown apply only while not yet searching.
     */
    final override fun setEnabled(enabled: Boolean) {
        if (enabled) {
            if (context.isPortrait()) {  // portrait
                val currentScreen = this.inlineScreen
                if (currentScreen != null) {
                    searching = true

                    if (paused) {
                        currentScreen.onSearchStarted()
                    } else {
                        pendingSearch = true
                        currentScreen.getVibesView().expand()
                    }
                    if (editor.getText().isEmpty()) {
                        currentScreen.apply {
                            viewHandler.onShown()
                            updateSearchIcon()
                        }
                    }
                }
            } else { // landscape
                val currentScreen = fallbackScreen
                if (currentScreen != null) {
                    currentScreen.onSearchStarted()
                    if (!searching) {
                        currentScreen.apply {
                            viewHandler.onShown()
                            viewHandler.binding.searchButton.setImageDrawable(currentScreen.viewHandler.styles.getBackIcon())
                        }
                        searching = true
                    }
                }
            }

            editor.addTextChangedListener(::onSearchTextChanged)
        } else {
            editor.removeTextChangedListener(::onSearchTextChanged)
        }
    }

    fun onSearchTextChanged(text: CharSequence, onEmpty: (() -> Unit)? = null) {
        textSearchDisposable?.let {
            compositeDisposable.a(it)
        }

        if (!searching) return

        // One character or less counts as an empty query
        val empty = text.trim().length <= 1

        // An empty query shows no new results. For example ' a ' trims to 'a' and lands here,
        // while 'ab' goes to a search.
        if (empty) {
            onEmpty?.invoke()
            updateSearchIcon()
            getCurrentScreen()?.hideClearButton()
        } else {
            getCurrentScreen()?.showClearButton()

            val results = searchResults(text)
                .f(schedulers.second)
                .i(schedulers.first)
            // Results are mapped and shown on whichever screen is current when they arrive.
            // onEmpty then runs as well, so the refresh from clear() follows the results. Errors
            // only show a message.
            val observer = pf.f_2<List<RV>>({ items ->
                getCurrentScreen()?.showVibes(mapResults(items))
                onEmpty?.invoke()
            }, errorPresenter::showError)
            results.a(observer)
            compositeDisposable.c(observer)
            textSearchDisposable = observer
        }

    }

    /**
     * Hands over the earlier selection observer and resets the editor if a search is running. It
     * keeps the new observer, built from errorPresenter::showError and a navigator.clear()
     * callback, for the next call.
     */
    override fun setItems(items: VV) {
        vibesDisposable?.let {
            compositeDisposable.a(it)
        }

        if (searching) {
            editor.reset()
        }

        val completable = selectItem(items)
        val scheduler = schedulers.second
        Objects.requireNonNull(completable)
        Objects.requireNonNull(scheduler, "scheduler is null")
        val observed = qf.c_2(completable, scheduler).e(schedulers.first)
        val disposable = pf.e_2(errorPresenter::showError, { navigator.clear() })
        observed.a(disposable)

        compositeDisposable.c(disposable)
        vibesDisposable = disposable
    }

    /**
     * The drawable tint and the third argument both come from the theme text color and half its
     * alpha. An alpha of 255 gives 255 * 50 * 0.01 = 127.5, which truncates to 127. The !! throws
     * if the drawable lookup returns null, and a computed color of 0 leaves the drawable untinted.
     */
    fun updateSearchIcon() {
        getCurrentScreen()?.setSearchIcon(
            b0.a_2.c_2.b(
                styles.context,
                R.drawable.mocha_vibes_search_large
            )!!.apply {
                val hintTextColor =
                    d0.a_2.e(
                        styles.getActiveTheme().keyboardTextColor,
                        (Color.alpha(styles.getActiveTheme().keyboardTextColor) * 50 * 0.01f).toInt()
                    )
                if (hintTextColor != 0) setTint(hintTextColor)
            },
            searchBarHeight(),
            d0.a_2.e(
                styles.getActiveTheme().keyboardTextColor,
                (Color.alpha(styles.getActiveTheme().keyboardTextColor) * 50 * 0.01f).toInt()
            )
        )
    }

    /**
     * Caches the sections, enables the first one, gives the list to both screens and scrolls to
     * that first section. An empty list selects nothing, and failures go to onError.
     */
    fun subscribeSections() {
        val disposable = loadSections()
            .f(schedulers.second)
            .i(schedulers.first)
            .g(
                {
                    sections = it
                    selectedSection = it.firstOrNull()?.apply {
                        setEnabled(true)
                    }

                    fallbackScreen?.setSections(it)
                    inlineScreen?.setSections(it)
                    selectedSection?.let { section -> selectSection(section, 0, false) }

                },
                {
                    onError(it)
                })
        compositeDisposable.c(disposable)
    }

    final override fun showPopup(section: ObservableItem) {
        selectSection(section, sections?.indexOf(section), true)
    }

    /**
     * Scrolls the current screen to the section's index in the cached list, then enables only the
     * section equal to the given one. With no cached sections, neither step does anything.
     */
    open fun selectSection(section: ObservableItem, position: Int?, enabled: Boolean) {
        sectionsDisposable?.let {
            compositeDisposable.a(it)
        }

        sections?.apply {
            val i = indexOf(section)

            getCurrentScreen()?.viewHandler?.scrollTo(i)
        }

        for (child in sections.orEmpty()) {
            child.setEnabled(child == section)
        }
    }

    override fun showEmpty() {
        getCurrentScreen()?.clearSearchText()
    }
}
