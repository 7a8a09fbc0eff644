/*
 * Shows themes in a grid and leaves all decisions to the injected presenter. The presenter calls
 * back through the ThemesView methods to push lists, open the picker or report a download failure.
 * onCreateView builds the adapter, a GridLayoutManager and a spacing decoration. Items of view
 * type 0 span the whole row. Theme clicks go straight to the presenter. onViewCreated attaches
 * this view to the presenter after the adapter exists, so setData can use it. Lifecycle hooks ask
 * the presenter to retry downloads on start and to reload themes when the view is destroyed.
 */
package com.calsara.keyboard.features.mainApp.themes.themes

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bindings.MainAppThemesBinding
import com.calsara.keemojikeyboard.keyboard.R
import com.qualeren.keyboard.inputmethod.latin.settings.Titled
import activation.ActivationContract
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import app.main.ThemeListEntry as Theme
import app.main.ThemeItem
import app.main.ThemesAdapter
import app.main.ThemesDiffCallback
import app.main.ThemesListener
import app.main.ThemesView
import keyboard.themepicker.ThemePickerFragment
import app.analytics2.AnalyticsSink

@Keep
class ThemesFragment :
    Fragment(),
    ThemesView,
    ActivationContract,
    Titled,
    HasAndroidInjector {
    companion object {
        const val ID = "id"
    }

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var presenter: ThemesListener

    @Inject
    lateinit var analytics: AnalyticsSink

    private var themesAdapter: ThemesAdapter by AutoClearedValue(this)

    private var binding: MainAppThemesBinding by AutoClearedValue(this)

    override val title: String get() = getString(R.string.mocha_settings_screen_theme)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return MainAppThemesBinding.inflate(inflater, container, false).run {
            binding = this
            main.let { view ->
                val adapter =
                    ThemesAdapter(
                        context = view.context,
                        click = presenter::onThemeClick,
                    )
                themesAdapter = adapter
                view.adapter = adapter
                val columns =
                    view.resources.getInteger(
                        R.integer.mocha_themes_settings_columns_count,
                    )
                val layoutManager = GridLayoutManager(view.context, columns)
                // Items of view type 0 take the whole row
                layoutManager.spanSizeLookup =
                    object : GridLayoutManager.SpanSizeLookup() {
                        // The size check stops view-type lookups for positions past the themes
                        // list; such positions get a single span.
                        override fun getSpanSize(position: Int): Int =
                            if (position < themesAdapter.themes.size && themesAdapter.getItemViewType(position) == 0) {
                                columns
                            } else {
                                1
                            }
                    }
                val spacing =
                    view.resources.getDimensionPixelSize(
                        R.dimen.mocha_settings_theme_padding,
                    )
                // Uses the same full-span test as the span lookup, so spacing agrees with how
                // items are laid out.
                view.addItemDecoration(
                    GridSpacingDecoration(
                        spanCount = columns,
                        spacing = spacing,
                        isFullSpan = { pos ->
                            pos < themesAdapter.themes.size &&
                                themesAdapter.getItemViewType(pos) == 0
                        },
                    ),
                )
                view.layoutManager = layoutManager
            }
            root
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.loadThemes()
    }

    override fun onStart() {
        super.onStart()
        presenter.retryDownload()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Attached only after the views exist, so presenter callbacks such as setData find an
        // initialised adapter.
        presenter.attachView(this)
    }

    override fun setData(data: List<Theme>) {
        // The diff compares the adapter's current list with the new one, so it must be computed
        // before the list is replaced.
        val diffResult =
            DiffUtil.calculateDiff(
                ThemesDiffCallback(
                    themesAdapter.themes,
                    data,
                    0,
                ),
            )
        // The data is copied into a fresh list. The adapter's list must already hold the new data
        // when the updates are dispatched, because rebinding reads it.
        themesAdapter.themes =
            arrayListOf<Theme>().apply {
                addAll(data)
            }
        diffResult.dispatchUpdatesTo(themesAdapter)
    }

    override fun showPicker(themeView: ThemeItem) {
        // Does nothing while the fragment is not visible, so the picker only opens over a shown
        // screen.
        val isActive = isVisible
        if (!isActive) {
            return
        }
        val themeId = themeView.theme.id
        val picker =
            ThemePickerFragment().apply {
                arguments = Bundle().apply { putString("theme_id", themeId) }
            }
        // Dismissing the picker clears the presenter's current selection.
        picker.dismissCallback = {
            presenter.clearSelection()
        }
        picker.show(childFragmentManager, null)
    }

    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

    override fun showDownloadableThemesFailedError() {
        // requireContext throws if the fragment is not attached when the presenter reports the
        // failure.
        Toast.makeText(requireContext(), R.string.main_app_themes_download_failed, Toast.LENGTH_SHORT).show()
    }

    /**
     * Splits `spacing` across the columns so every gap between neighbouring cells is the same
     * width.
     */
    class GridSpacingDecoration(
        private val spanCount: Int,
        private val spacing: Int,
        private val isFullSpan: (Int) -> Boolean,
    ) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            val viewPosition = parent.getChildAdapterPosition(view)
            // Views being removed can have no adapter position; their offsets are left untouched.
            if (viewPosition == RecyclerView.NO_POSITION) {
                return
            }

            // Full-span items get no offsets at all.
            if (isFullSpan(viewPosition)) {
                (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
                outRect.set(0, 0, 0, 0)
                return
            }

            // With spanCount 3 and spacing 30, the columns get (left, right) of (0, 20), (10, 10)
            // and (20, 0). Each inner gap is 20 + 10 = 30, and the outer edges stay flush.
            val columnIndex = (view.layoutParams as GridLayoutManager.LayoutParams).spanIndex
            // Looks at the next spanCount positions. If any of them is full-span, the bottom
            // spacing is dropped, so no extra gap appears above a full-width item.
            val nextRowHasFullSpan =
                (viewPosition + 1..viewPosition + spanCount).any {
                    isFullSpan(it)
                }
            outRect.left = columnIndex * spacing / spanCount
            outRect.right = spacing - (columnIndex + 1) * spacing / spanCount
            if (!nextRowHasFullSpan) {
                outRect.bottom = spacing
            }
        }
    }
}
