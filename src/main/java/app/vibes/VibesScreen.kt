/*
 * Drives the keyboard's vibes grid: it hands the panel its presenter and view-type params, wires
 * the expandable list's expand and shrink events to the presenter, and feeds vibe lists through a
 * lazily built adapter and staggered grid layout manager. Callers must run bindView, setListener
 * and setState, then setUp, before setActive or showVibes. Any drag or touch on the list calls the
 * presenter's showError.
 */
package app.vibes

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import app.home.ActionClickListener2
import app.keyboard.factory.ViewsHandler
import app.vibes3.KeyboardPresenter
import app.vibes3.KeyboardView2
import app.vibes3.ModelListener
import com.qualeren.keyboard.framework.internal.ExpandableRecyclerView
import vibes.AbstractRecyclerScreen

class VibesScreen(private val context: Context, viewsHandler: ViewsHandler,
                  private val adapterFactory: VibesAdapter.AdapterFactory,
                  private val genericVibesScreenViewHandler: VibesPanel
) : AbstractRecyclerScreen<VibeView>(viewsHandler,
  genericVibesScreenViewHandler
  
), KeyboardPresenter {

  private lateinit var expandableRecyclerView: ExpandableRecyclerView
  private lateinit var vibeViewTypeParams: VibeViewTypeParams
  lateinit var presenter: KeyboardView2<VibeView>
    private set
  private lateinit var vibePresenter: ModelListener
  
  /**
   * Lazy because it reads lateinit fields. bindView, setListener and setState must run before the
   * first showVibes.
   */
  private val adapter: VibesAdapter by lazy {
    
    adapterFactory.create(OnVibePressedCallback(presenter), OnVibeLongPressedCallback(vibePresenter),
      context.resources.getInteger(vibeViewTypeParams.portraitSpanCountResource))
  }

  /**
   * Uses the same span-count resource as the adapter, so the grid's columns match the adapter's
   * column width.
   */
  private val layoutManager: RecyclerView.LayoutManager by lazy {
    ExpandableRecyclerView.ControlScrollStaggeredGridLayoutManager(context.resources.getInteger(
      vibeViewTypeParams.portraitSpanCountResource))
  }

  init {
    // These listeners read presenter, so a touch before bindView would throw
    // UninitializedPropertyAccessException.
    genericVibesScreenViewHandler.binding.vibes.addOnScrollListener(object : RecyclerView.OnScrollListener() {
    
      override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Fires once as a drag begins, not on every scroll frame.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
          presenter.showError()
        }
      }
    })
  
    genericVibesScreenViewHandler.binding.vibes.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
    
      // Returning false lets the list keep handling the gesture, and the presenter is only
      // notified.
      override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        presenter.showError()
        return false
      }
    
      override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) = presenter.showError()
    
      override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
    })
    
    genericVibesScreenViewHandler.binding.errorBackground?.setOnClickListener(ActionClickListener2(this, 7))
  }
  
  override fun setActive(active: Boolean) {
    // Needs setUp to have run first. Otherwise expandableRecyclerView is uninitialised and
    // this throws.
    getVibesView().collapse(animate = false)
    // The error view's visibility follows the active flag after the list snaps closed without
    // animation.
    genericVibesScreenViewHandler.setErrorVisible(active)
  }

  override fun setUp() {
    // The panel must receive the params and presenter before its own setUp runs.
    genericVibesScreenViewHandler.vibeViewTypeParams = vibeViewTypeParams
    genericVibesScreenViewHandler.presenter = presenter
    genericVibesScreenViewHandler.setUp()
    // Expanding calls presenter.onExpanded and shrinking calls presenter.reset.
    expandableRecyclerView = genericVibesScreenViewHandler.binding.vibes.apply {
      init(this@VibesScreen.viewsHandler, OnExpandedCallback(
        presenter), OnShrunkCallback(
        presenter
      ))
    }
  }

  override fun setSearchIcon(powered: Drawable, placeholderColor: Int, powerBackgroundColor: Int) {
    genericVibesScreenViewHandler.bindAdapter(genericVibesScreenViewHandler.binding.vibes, powered, placeholderColor, powerBackgroundColor)
  }

  override fun showVibes(vibes: List<VibeView>) {
    // The first call builds the lazy adapter and layout manager, which fixes their callbacks and
    // span count from the state set at that time.
    genericVibesScreenViewHandler.showVibes(vibes, genericVibesScreenViewHandler.binding.vibes,  adapter,  layoutManager)
  }

  override fun bindView(view: KeyboardView2<VibeView>) {
    this.presenter = view
  }

  override fun handleEvent(vibeView: VibeView) {
    genericVibesScreenViewHandler.showFullScreenPreview(vibeView)
  }

  override fun setListener(listener: ModelListener) {
    this.vibePresenter = listener
  }
  
  override fun setState(state: VibeViewTypeParams) {
    vibeViewTypeParams = state
  }

  /**
   * Throws until setUp has assigned the view.
   */
  override fun getVibesView(): ExpandableRecyclerView {
    return expandableRecyclerView
  }
}
