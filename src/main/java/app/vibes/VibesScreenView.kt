/*
 * Connects the landscape vibes screen to its panel, presenter and listener. The host must call
 * bindView, setListener and setState before setUp, and bindView and setListener before the adapter
 * is first requested, because the lazy adapter and setUp read lateinit fields that throw while
 * still unset. Search mode is only a flag stored and returned here.
 */
package app.vibes

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import app.search.SearchDrawableProvider
import app.search.SpacingItemDecoration
import app.theme3.SolidBackgroundProvider
import app.vibes3.KeyboardPresenter
import app.vibes3.KeyboardView2
import app.vibes3.ModelListener
import com.calsara.keemojikeyboard.keyboard.R
import com.qualeren.keyboard.framework.internal.ExpandableRecyclerView
import app.keyboard.factory.ViewsHandler
import vibes.AbstractVibesLandScreen

internal class VibesScreenView(viewsHandler: ViewsHandler, private val viewHandler2: VibesPanel, private val context3: Context, vibesStyles: SearchDrawableProvider, backgroundStyles: SolidBackgroundProvider, val adapterFactory: VibeListAdapter.VibeAdapterFactory)
    : AbstractVibesLandScreen<VibeView>(viewsHandler, viewHandler2, context3, vibesStyles, backgroundStyles), KeyboardPresenter {
    /**
     * Returns the lazily built adapter, so the first call constructs it from presenter and
     * vibePresenter.
     */
    override fun createAdapter() = adapter
    override fun createLayoutManager() = ExpandableRecyclerView.ControlScrollLinearLayoutManager(context3).also { it.orientation = RecyclerView.HORIZONTAL }
    private var searchActive = false
    override fun isSearchActive() = searchActive
    override fun setSearchMode(searchActive: Boolean) { this.searchActive = searchActive }

    private lateinit var vibeViewTypeParams: VibeViewTypeParams
    lateinit var presenter: KeyboardView2<VibeView>
        private set
    private lateinit var vibePresenter: ModelListener
    /**
     * Taps go to the presenter's setItems and long presses to the listener's accept, through the
     * two function wrappers.
     */
    private val adapter by lazy { VibeListAdapter(adapterFactory.clickAnimator, VibePressedFunction(presenter), VibeLongPressedFunction(vibePresenter), adapterFactory.vibesStyles) }
    init {
        viewHandler2.binding.vibes.addItemDecoration(SpacingItemDecoration(context3.resources.getDimensionPixelSize(R.dimen.mocha_vibes_spacing)))
        searchBinding.apply {
            // Reads presenter at click time, so a back press before bindView throws.
            backButton.setOnClickListener{ presenter.dismiss() }
            search.onFocusChangeListener = FocusListener(this@VibesScreenView)
            clearButton.setOnClickListener{ clearSearchText() }
        }
    }
    override fun setActive(isActive: Boolean) {
        // isActive only controls the panel's error visibility; the search state is shown in both
        // cases.
        showSearchState()
        viewHandler2.setErrorVisible(isActive)
    }

    override fun setUp() {
        // Copies the stored state and presenter into the panel before the panel's own setUp runs.
        viewHandler2.vibeViewTypeParams = vibeViewTypeParams
        viewHandler2.presenter = presenter
        viewHandler2.setUp()
    }
    override fun setSearchIcon(errorBarDrawable: Drawable, placeholderColor: Int, vectorResId: Int) {
        // Hands the drawable, colour and resource id to the panel's adapter binding for the vibes
        // list.
        viewHandler2.bindAdapter(viewHandler2.binding.vibes, errorBarDrawable, placeholderColor, vectorResId)
    }
    override fun bindView(presenter: KeyboardView2<VibeView>) {
        this.presenter = presenter
    }

    override fun handleEvent(vibeView: VibeView) {
        viewHandler2.showFullScreenPreview(vibeView)
    }
    override fun setListener(listener: ModelListener) {
        this.vibePresenter = listener
    }
    override fun setState(viewTypeParams: VibeViewTypeParams) {
        this.vibeViewTypeParams = viewTypeParams
    }
}
