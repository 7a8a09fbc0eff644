/*
 * Inflates and themes the vibes screen, then installs it as the keyboard content. setUp styles the
 * backgrounds, search field, text and buttons, gives the FloatingViewController a hit test over
 * the list, and only then calls the subclass's onAttached. bindAdapter swaps a lazily built
 * SearchMessageAdapter into a RecyclerView to show an icon and message. showVibes fills a list
 * through VibesListUpdater and posts it to handler while the list still has no size.
 */
package vibes

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.keyboard.factory.Editor
import app.keyboard.factory.ViewsHandler
import app.search.SearchDrawableProvider
import app.search.SearchMessageAdapter
import app.search.SpacingItemDecoration
import listitem.ObservableItem
import app.theme3.SolidBackgroundProvider
import app.ui.FloatingViewController
import app.ui.getThemedInflater
import com.calsara.keemojikeyboard.keyboard.R
import com.qualeren.keyboard.framework.internal.ExpandableRecyclerView
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaVibesScreenBinding

abstract class VibesScreenViewHandler<V> constructor(
        val context: Context,
        val viewsHandler: ViewsHandler,
        val editor: Editor,
        val styles: SearchDrawableProvider,
        val backgroundStyles: SolidBackgroundProvider,
        val handler: Handler,
        val longClickHandler: FloatingViewController
) {
    val binding: MochaVibesScreenBinding = MochaVibesScreenBinding.inflate(context.getThemedInflater())

    private object VibesAdapterFactory : (() -> SearchMessageAdapter) {
        override fun invoke(): SearchMessageAdapter {
            return SearchMessageAdapter()
        }
    }

    /**
     * The getter is renamed because its default JVM name would clash with getAdapter() below. NONE
     * means no locking, so the first access must come from one thread.
     */
    @get:JvmName("lazyAdapter")
    private val adapter by lazy(mode = LazyThreadSafetyMode.NONE, initializer = VibesAdapterFactory)
    /**
     * Given to a RecyclerView only when bindAdapter first installs the adapter there. A layout
     * manager can be attached to only one RecyclerView at a time.
     */
    private val layoutManager: RecyclerView.LayoutManager by lazy(mode = LazyThreadSafetyMode.NONE) {
        ExpandableRecyclerView.ControlScrollLinearLayoutManager(context)
    }

    /**
     * Scrolls only when the position lies outside the completely visible range: with 2..6 visible,
     * position 8 scrolls and position 4 does not. If nothing is completely visible, both ends are
     * -1, so any position from 0 up scrolls. The cast throws for a layout manager that is not
     * linear.
     */
    fun scrollIntoViewIfNeeded(view: RecyclerView, position: Int) {
        val layoutManager = view.layoutManager as LinearLayoutManager

        val lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition()


        val firstVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition()

        if (firstVisiblePosition > position || position > lastVisiblePosition) {
            view.smoothScrollToPosition(position)
        }
    }

    abstract fun getSearchAction(): (() -> Unit)?

    abstract fun getDismissAction(): () -> Unit

    abstract fun getFocusChangeAction(): ((Boolean) -> Unit)?

    abstract fun getBackAction(): () -> Unit
    abstract fun getHintResId(): Int

    abstract fun onShown()

    abstract fun setSections(sections: List<ObservableItem>)

    abstract fun onAttached()

    abstract fun refresh()

    abstract fun scrollTo(position: Int)

    fun setUp() {
        binding.apply {
            root.isClickable = true
            root.background = backgroundStyles.createColorDrawable()

            errorBackground?.also {
                it.background = backgroundStyles.createColorDrawable()
            }

            vibes.addItemDecoration(SpacingItemDecoration(context.resources.getDimensionPixelSize(R.dimen.mocha_vibes_spacing)))

            // Tinted from the theme text color and 70 percent of its alpha: 255 * 70 * 0.01 =
            // 178.5, which truncates to 178. A computed color of 0 keeps the drawable's own
            // colors.
            searchField.background = b0.a_2.c_2.b(styles.context, R.drawable.mocha_vibes_search_field)!!.apply {
                val hintTextColor =
                    d0.a_2.e(
                        styles.getActiveTheme().keyboardTextColor,
                        (Color.alpha(styles.getActiveTheme().keyboardTextColor) * 70 * 0.01f).toInt()
                    )

                if (hintTextColor != 0)
                    setTint(hintTextColor)
            }

            searchText.apply {
                setTextColor(styles.getActiveTheme().keyboardTextColor)
                setHintTextColor(styles.getSearchTintColor())
                setHint(getHintResId())
                onFocusChangeListener = VibesFocusChangeListener(this@VibesScreenViewHandler, this, binding)
            }

            searchButton.setImageDrawable(styles.getSearchIconDrawable())
            // getBackAction() is fetched again on each click, so the subclass may return a
            // different action over time.
            searchButton.setOnClickListener { _ ->
                getBackAction().invoke()
            }

            clearButton?.setImageDrawable(styles.getClearIconDrawable())

            viewsHandler.setKeyboardContent(root)
            longClickHandler.apply {
                getView = ChildViewFinder(binding.vibes)
                onDismiss = getDismissAction()
            }
        }

        // Runs last, after the view has been styled and set as keyboard content.
        onAttached()
    }

    // Finds the child view of the list that lies under the given point
    private class ChildViewFinder(private val recyclerView: ExpandableRecyclerView) : (Float, Float) -> View? {
        /**
         * Walks the children from last to first, so where rows overlap the one drawn on top wins.
         * Bounds include translation and are inclusive: left 0, right 100 and translationX 20
         * match x from 20 to 120. Returns null when no child is hit.
         */
        override fun invoke(x: Float, y: Float): View? {
            var child = recyclerView.childCount
            while (--child >= 0) {
                val view = recyclerView.getChildAt(child)
                val translationX = view.translationX
                val translationY = view.translationY
                if (x >= view.left + translationX
                        && x <= view.right + translationX
                        && y >= view.top + translationY
                        && y <= view.bottom + translationY) {
                    return view
                }
            }
            return null
        }
    }

    fun getAdapter(): SearchMessageAdapter {
        return adapter
    }

    fun bindAdapter(view: RecyclerView, icon: Drawable, messageText: Int, messageColor: Int) {
        // The layout manager and adapter are set only when this view is not already showing the
        // adapter. The icon, text and color are updated on every call.
        if (view.adapter != getAdapter()) {
            view.layoutManager = this.layoutManager
            view.adapter = getAdapter()
        }

        getAdapter().apply {
            this.icon = icon
            notifyDataSetChanged()
        }

        getAdapter().apply {
            textResId = messageText
            notifyDataSetChanged()
        }

        getAdapter().apply {
            textColor = messageColor
            notifyDataSetChanged()
        }

        // Stops any fling, jumps to the first position and removes any touch listener on the view.
        view.stopScroll()

        view.layoutManager?.scrollToPosition(0)

        view.setOnTouchListener(null)
    }

    /**
     * Wraps the adapter, list, view, layout manager and this handler in a new VibesListUpdater on
     * every call, and runs it at once when the view has been measured.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun showVibes(
            vibes: List<V>,
            view: RecyclerView,
            vibesAdapter: BaseVibesAdapter<V, *>,
            vibesLayoutManager: RecyclerView.LayoutManager
    ) {
        val updater = VibesListUpdater(vibesAdapter, vibes, view, vibesLayoutManager, this)
        // Wait for a layout pass before filling a list that has no size yet
        if (view.height > 0 && view.width > 0) {
            updater.run()
        } else {
            handler.post(updater)
        }
    }

    fun focusSearch() {
        binding.focusView.requestFocus()
    }
}
