/*
 * Connects the bottom panel's emoji recycler to a presenter. Dragging or touching the list calls
 * presenter.showError, the back button calls dismiss, and the list's expand and shrink events call
 * onExpanded and reset. Because the presenter is lateinit, attachView must run before setUp and
 * before any listener fires. The listeners registered in init read the presenter only when an
 * event arrives.
 */
package app.vibes4

import android.graphics.drawable.Drawable
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import app.keyboard.factory.ViewsHandler
import app.vibes3.KeyboardView2
import app.vibes3.PresenterAttachable
import com.calsara.keemojikeyboard.keyboard.R
import com.qualeren.keyboard.framework.internal.ExpandableRecyclerView
import vibes.AbstractRecyclerScreen

class VibesRecyclerScreen(viewsHandler: ViewsHandler,
                          genericEmojiScreenViewHandler: VibesBottomPanel) :
    AbstractRecyclerScreen<EmojiView>(viewsHandler, genericEmojiScreenViewHandler),
    PresenterAttachable {

    private val viewsHandler4: ViewsHandler = viewsHandler
    private val screenViewHandler: VibesBottomPanel = genericEmojiScreenViewHandler
    private lateinit var presenter: KeyboardView2<EmojiView>
    private lateinit var recyclerView: ExpandableRecyclerView

    init {
        val vibesRecycler = screenViewHandler.binding.vibes
        // Only the change into the dragging state calls showError; the idle and settling states
        // are ignored.
        vibesRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    presenter.showError()
                }
            }
        })
        vibesRecycler.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                presenter.showError()
                // Returning false means the list never intercepts, so every touch still reaches
                // the item views after showError is called.
                return false
            }
            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
                presenter.showError()
            }
            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit
        })
        screenViewHandler.binding.backButton?.let {
            it.setOnClickListener { presenter.dismiss() }
        }
    }

    override fun setUp() {
        screenViewHandler.apply {
            // Inside apply, the unqualified presenter is the panel's own property, so this line
            // gives the screen's presenter to the panel before the panel's setUp runs.
            presenter = this@VibesRecyclerScreen.presenter
            setUp()
        }
        recyclerView = screenViewHandler.binding.vibes.apply {
            // These callbacks capture the presenter held at this moment; a later attachView does
            // not reach them.
            init(viewsHandler4,
                 ExpandedCallback(presenter),
                 ShrunkCallback(presenter))
        }
    }

    override fun setSearchIcon(imageViewDrawable: Drawable,
                               editTextStrings: Int,
                               imageViewContentDescription: Int) {
        screenViewHandler.binding.vibes.run {
            screenViewHandler.bindAdapter(this,
                                          imageViewDrawable,
                                          editTextStrings,
                                          imageViewContentDescription)
        }
    }

    override fun showVibes(vibes: List<EmojiView>) {
        screenViewHandler.run {
            // Each call builds a new grid layout manager, with its span count taken from the
            // mocha_vibes_emoji_horizontal_span integer resource.
            showVibes(vibes,
                      binding.vibes,
                      emojisLazy.value,
                      ExpandableRecyclerView.ControlScrollGridLayoutManager(
                          context,
                          context.resources.getInteger(R.integer.mocha_vibes_emoji_horizontal_span),
                          1))
        }
    }

    override fun attachView(presenter: KeyboardView2<EmojiView>) {
        this.presenter = presenter
    }

    /**
     * recyclerView is assigned only in setUp, so calling this earlier throws
     * UninitializedPropertyAccessException.
     */
    override fun getVibesView(): ExpandableRecyclerView = recyclerView
    fun getPresenter(): KeyboardView2<EmojiView> = presenter

    private class ExpandedCallback(private val presenter: KeyboardView2<EmojiView>) : () -> Unit {
        override fun invoke() {
            presenter.onExpanded()
        }
    }

    private class ShrunkCallback(private val presenter: KeyboardView2<EmojiView>) : () -> Unit {
        override fun invoke() {
            presenter.reset()
        }
    }
}
