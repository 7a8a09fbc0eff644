/*
 * Drives the emoji screen's search bar and gives the presenter to the bottom panel. When the
 * search field gains focus, the container widens to full width and takes the keyboard background
 * and the back icon. When it loses focus, the container shrinks and gets back the screen
 * background and the search icon. The back button, the clear button and a click on the field reuse
 * the same helpers. The expanded flag follows only setSearchMode, not focus. Because the presenter
 * is lateinit, attachView must come before setUp, createAdapter and any click.
 */
package app.vibes4

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.keyboard.factory.ViewsHandler
import app.search.SearchDrawableProvider
import app.theme3.SolidBackgroundProvider
import app.vibes3.KeyboardView2
import app.vibes3.PresenterAttachable
import com.calsara.keemojikeyboard.keyboard.R
import com.qualeren.keyboard.framework.internal.ExpandableRecyclerView
import vibes.AbstractVibesLandScreen
import vibes.BaseVibesAdapter

class VibesScreen2(context: Context,
                   viewsHandler: ViewsHandler,
                   private val emojiScreenViewHandler: VibesBottomPanel,
                   private val adapterFactory: EmojiAdapter.EmojiAdapterFactory,
                   vibesStyles: SearchDrawableProvider,
                   backgroundStyles: SolidBackgroundProvider) :
    AbstractVibesLandScreen<EmojiView>(viewsHandler, emojiScreenViewHandler, context, vibesStyles,
                                       backgroundStyles), PresenterAttachable {

    private val context8: Context = context
    private lateinit var presenter: KeyboardView2<EmojiView>
    /**
     * The adapter is built once, on the first createAdapter call, and its tap function keeps the
     * presenter attached at that moment.
     */
    private val adapter by lazy {
        EmojiAdapter(adapterFactory.onEmojiClickedAnimator, VibeTapFunction(presenter))
    }
    private var expanded = false

    init {
        searchBinding.run {
            // The back button re-enables the presenter and forces the wide layout and the back
            // icon, whether or not the field has focus.
            backButton.setOnClickListener {
                exitSearch()
                presenter.setEnabled(true)
                expandSearch()
                updateBackground()
                updateExit(true)
            }
            search.setOnFocusChangeListener { _, focused ->
                if (focused) {
                    expandSearch()
                } else {
                    shrinkSearch()
                }
                updateExit(focused)
                updateBackground()
            }
            clearButton.setOnClickListener {
                clearButton.visibility = View.GONE
                presenter.showEmpty()
                // requestFocus fails on a view that cannot take focus, so focusability is restored
                // first.
                search.isFocusable = true
                search.requestFocus()
                updateBackground()
            }
            search.setOnClickListener {
                exitSearch()
                updateBackground()
                updateExit(true)
            }
        }
    }

    override fun setUp() {
        emojiScreenViewHandler.presenter = presenter
        emojiScreenViewHandler.setUp()
    }

    /**
     * The span count comes from the mocha_vibes_emoji_horizontal_span integer resource.
     */
    override fun createLayoutManager(): RecyclerView.LayoutManager =
        ExpandableRecyclerView.ControlScrollGridLayoutManager(
            context8,
            context8.resources.getInteger(R.integer.mocha_vibes_emoji_horizontal_span),
            0,
        )

    override fun attachView(presenter: KeyboardView2<EmojiView>) {
        this.presenter = presenter
    }

    override fun setSearchMode(mode: Boolean) {
        expanded = mode
    }

    override fun isSearchActive(): Boolean = expanded

    /** Drops any overlay over the search bar. */
    private fun exitSearch() {
        viewsHandler.removeOverlay()
    }

    /** The search container takes the whole bar while the field is in use. */
    private fun expandSearch() {
        searchBinding.searchContainer.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        searchBinding.searchContainer.requestLayout()
    }

    private fun shrinkSearch() {
        searchBinding.searchContainer.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        searchBinding.searchContainer.requestLayout()
    }

    /** The focused field sits on the keyboard background, otherwise on the screen background. */
    private fun updateBackground() {
        // The background follows the field's focus at the moment of the call. After the back
        // button, the container can therefore be wide and still have the screen background.
        searchBinding.searchContainer.background = if (searchBinding.search.hasFocus()) {
            vibesStyles.keyboardBackgroundStyles.createColorDrawable()
        } else {
            backgroundStyles.createColorDrawable()
        }
    }

    /** The icon button shows the back icon that leaves search while it is in use. */
    private fun updateExit(exit: Boolean) {
        searchBinding.backButton.setImageDrawable(
            if (exit) vibesStyles.getBackIcon() else vibesStyles.getSearchIconDrawable())
    }

    override fun createAdapter(): BaseVibesAdapter<EmojiView, *> = adapter
}
