/*
 * Shows the theme list inside the keyboard area and renders its loading, offline and error states
 * using colors from ThemeLoaderDrawables. The presenter drives it: showLoading must come first,
 * because it swaps the keyboard content for this layout, registers the lifecycle listener and
 * creates themesAdapter, which showThemes then fills. While registered, the listener re-binds the
 * list and rebuilds the grid on create and start, and dismiss unregisters it. Theme clicks go from
 * the adapter to presenter.onThemeClicked, and showThemeSelection passes the chosen theme to the
 * picker.
 */
package app.themes.button

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.keyboard.factory.LifecycleListener
import app.keyboard.factory.LifecycleOwner
import app.keyboard.factory.ViewsHandler
import app.ui.getThemedInflater
import app.ui.isPortrait
import com.calsara.keemojikeyboard.keyboard.R
import app.theme.ui.ThemeItem
import app.theme.ui.ThemeLoaderDrawables
import com.qualeren.keyboard.themesButton.internal.ThemeView
import databinding.ThemesButtonListBinding
import theme.picker.ThemePickerView

/**
 * Shows the list of themes opened from the themes toolbar button.
 */
class ThemesButtonView(
    context: Context,
    private val viewsHandler: ViewsHandler,
    private val lifecycleOwner: LifecycleOwner,
    private var themePicker: ThemePickerView,
    private val styles: ThemeLoaderDrawables,
) : ThemesView {
    private val binding: ThemesButtonListBinding = ThemesButtonListBinding.inflate(context.getThemedInflater())
    /**
     * Created in showLoading; calling showThemes before that throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var themesAdapter: ThemesButtonAdapter
    /**
     * Must be assigned before showLoading, which binds presenter::onThemeClicked into the new
     * adapter.
     */
    override lateinit var presenter: ThemesButtonPresenter
    private val listener = object : LifecycleListener {
        override fun onCreate() {
            refreshList()
        }

        override fun onStart() {
            // Re-applies the background from the current styles on every start, not only at
            // construction.
            binding.root.setBackground(styles.backgroundStyles.createColorDrawable())
            refreshList()
        }

        override fun onResume() = Unit
        override fun onPause() = Unit
        override fun onStop() = Unit
        override fun onDestroy() = Unit
        override fun onAttach() = Unit
    }

    init {
        binding.root.background = styles.backgroundStyles.createColorDrawable()
        binding.closeButton.setOnClickListener {
            dismiss()
        }
    }

    // Re-attaches the adapter while keeping the scroll position, then rebuilds the layout manager.
    private fun refreshList() {
        binding.recyclerView.let { recycler ->
            val adapter = recycler.adapter
            val state = recycler.layoutManager?.onSaveInstanceState()
            recycler.adapter = adapter
            recycler.layoutManager?.onRestoreInstanceState(state)
        }
        updateSpanCount()
    }

    override fun showLoading() {
        viewsHandler.hide()
        viewsHandler.setKeyboardContent(binding.root)
        lifecycleOwner.addObserver(listener)
        // A new adapter is made on each showLoading call, so items from an earlier session are not
        // carried over.
        themesAdapter = ThemesButtonAdapter(presenter::onThemeClicked, styles)
        binding.recyclerView.adapter = themesAdapter
        updateSpanCount()
    }

    override fun hideLoading() {
        binding.feedbackMessage.isVisible = false
    }

    override fun dismiss() {
        viewsHandler.show()
        viewsHandler.hide()
        // Unregistering stops later create and start events from refreshing a list that is no
        // longer shown.
        lifecycleOwner.removeObserver(listener)
    }

    override fun setOffline(isOffline: Boolean) {
        binding.offlineContainer.isVisible = isOffline
        binding.offlineText.apply {
            setText(context.getString(R.string.mocha_themes_button_no_internet_connection))
            styles.currentStyles().errorTextColor().let {
                setTextColor(it)
                // mutate() gives this view its own drawable state, so tinting it does not recolor
                // other users of the same resource.
                ContextCompat.getDrawable(styles.context, R.drawable.mocha_kb_error_connection_type_icon)!!.mutate().apply {
                    // A color of 0 leaves the icon with its own color.
                    if (it != 0) setTint(it)
                }.let {
                    setCompoundDrawablesWithIntrinsicBounds(it, null, null, null)
                }
            }
        }

        // The separator keeps 10% of the theme separator's alpha: alpha 255 times 10 times .01
        // gives 25.5, truncated to 25.
        binding.separator.background =
            styles.currentStyles().separatorColor().let { color ->
                ColorUtils.setAlphaComponent(
                    color,
                    (Color.alpha(color).times(10).times(.01f)).toInt()
                )
            }.let { color ->
                ContextCompat.getDrawable(styles.context, R.drawable.mocha_kb_error_bar_separator_shape)!!.mutate().apply {
                    if (color != 0) setTint(color)
                }
            }
    }

    override fun showThemes(items: List<ThemeItem>) {
        binding.recyclerView.stopScroll()
        themesAdapter.update(items)
    }


    override fun showThemeSelection(theme: ThemeView) {
        // Ignores the request while the picker is already showing, so a second tap does not rebind
        // it.
        if (themePicker.isVisible()) {
            return
        }
        viewsHandler.hide()
        themePicker.bindThemeView(theme)
    }

    private fun updateSpanCount() {
        binding.recyclerView.let { recycler ->
            val spanCount = recycler.context.resources.getInteger(R.integer.mocha_themes_button_list_span_count)
            // Span count comes from resources and can differ per configuration; portrait scrolls
            // vertically, landscape horizontally, and a fresh GridLayoutManager is set each time
            // so a rotation picks up both.
            recycler.layoutManager = GridLayoutManager(
                recycler.context,
                spanCount,
                if (recycler.context.isPortrait()) RecyclerView.VERTICAL else RecyclerView.HORIZONTAL, false
            )
            recycler.requestLayout()
        }
    }

    override fun showDownloadableThemesFailedError() {
        // Shows the feedback message; hideLoading is what hides it again.
        binding.feedbackMessage.isVisible = true
        binding.feedbackMessage.apply {
            styles.currentStyles().feedbackBackgroundColor().let {
                background = ContextCompat.getDrawable(styles.context, R.drawable.mocha_kb_feedback_message_bad_background_shape)!!.apply {
                    if (it != 0) setTint(it)
                }
            }
        }
        binding.feedbackText.apply {
            styles.currentStyles().feedbackTextColor().let {
                setTextColor(it)
                val icon = ContextCompat
                    .getDrawable(styles.context, R.drawable.mocha_kb_feedback_bad_type_icon)!!
                    .apply { if (it != 0) setTint(it) }
                setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
            }
        }
        // The close icon is tinted with the feedback text color so it matches the message.
        binding.closeButton.apply {
            styles.currentStyles().feedbackTextColor().let {
                setImageDrawable(
                    ContextCompat
                        .getDrawable(styles.context, R.drawable.mocha_kb_feedback_messages_all_close_type_icon)!!.mutate()
                        .apply { if (it != 0) setTint(it) }
                )
            }
        }
    }
}
