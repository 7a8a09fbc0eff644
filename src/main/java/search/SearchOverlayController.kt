/*
 * Shows an SDK search widget above the keyboard toolbar and repeats the search on each text
 * change. This happens only in a browser editor context, in portrait, while the navigator is not
 * visible. Lifecycle and navigator callbacks funnel into refresh, which either hides the widget
 * and stops listening, or searches the current text and listens for edits. The widget frame is
 * cached and reused only while the panel's container is that same frame. onAttach must run first
 * to set the keyboard context; until then every refresh hides.
 */
package search

import android.content.Context
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import app.keyboard.factory.Editor
import app.keyboard.factory.LifecycleListener
import app.keyboard.factory.Navigator
import app.keyboard.factory.ViewsHandler
import app.ui.isPortrait
import com.qualeren.sdk.KeyboardContext
import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.Search
import com.qualeren.sdk.search.MochaSearchWidget

/**
 * Shows a panel with search results while the user composes a message in a supported screen for supported contents.
 */
internal class SearchOverlayController(private val host: Editor, private val panel: ViewsHandler, private val context: Context, private val callbacks: Navigator) : LifecycleListener, Navigator.NavigatorListener {
    /**
     * Frame wrapping the search widget; it is null before the first show and after pause, after a
     * stop that detached it, or when the panel holds another view.
     */
    private var container: FrameLayout? = null

    private var keyboardContext: KeyboardContext? = null

    init {
        MochaSdk.QuickLinks().setQuickLinksEnabledInContexts(enabledContexts)
        // The widget waits for the quick links (shown while there are no results): load the stored ones.
        MochaSdk.QuickLinks().getQuickLinks()
    }


    private fun refresh() {
        host.removeTextChangedListener(this::onTextTyped)
        // Any one condition hides; e.g. a browser editor in landscape with the navigator hidden
        // still hides.
        if (callbacks.isVisible() || keyboardContext != KeyboardContext.BROWSER || !context.isPortrait()) {
            hideSearch()
        } else {
            onTextTyped(host.getText())
            host.addTextChangedListener(this::onTextTyped)
        }
    }

    override fun onResume() {
        callbacks.addListener(this)
    }

    override fun onPause() {
        callbacks.removeListener(this)
        hideSearch()
        // Forgets the frame, so the next show builds a fresh widget.
        container = null
    }

    private fun hideSearch() {
        host.removeTextChangedListener(this::onTextTyped)
        // Removes the view above the toolbar only while the frame is attached; the cached frame is
        // kept.
        container?.takeIf { it.parent != null }?.also { panel.removeViewAboveToolbar() }
    }

    private fun onTextTyped(markdown: CharSequence) {
        panel.getContainer().let {
            // When the panel holds another view, typing is ignored and the cache is dropped; e.g.
            // the panel shows view B while container is A, so container becomes null and the
            // method returns.
            if (container != it) {
                container = null
                if (it != null) {
                    return
                }
            }
            if (it == null ||  container == it) {
                // Reached with the panel empty, which builds a new frame, or holding this frame,
                // which is reused.
                val searchWidget = container ?: FrameLayout(context).also {
                    it.addView(MochaSearchWidget(context, host, panel), FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
                }.also { container = it }
                // Only a frame without a parent is handed to the panel, so an attached frame is
                // not added twice.
                if (searchWidget.parent == null) {
                    container?.also { panel.setViewVisible(it, true) }
                }
                MochaSdk.Search().search(
                    Search(markdown.toString())
                        .brands()
                        .suggestions()
                        .products()
                        .editorInfo(host.getEditorInfo())
                )
            }
        }
    }

    override fun onStart() = Unit

    override fun onAttach() {
        // The returned context drives refresh; while it is still null, refresh hides.
        keyboardContext = MochaSdk.Search().updateEditorInfo(host.getEditorInfo())
        refresh()
    }

    override fun onCreate() = Unit
    override fun onDestroy() = Unit

    override fun onVisibilityChanged(visible: Boolean) {
        refresh()
    }

    override fun onStop() {
        // Detaches and drops only an attached frame; the refresh that follows may rebuild it if
        // the conditions still hold.
        container?.takeIf { it.parent != null }?.also {
            panel.removeViewAboveToolbar()
            container = null
        }
        refresh()
    }

    companion object {
        // Quick links are enabled only in browser contexts.
        @Suppress("DEPRECATION")
        private val enabledContexts = setOf(KeyboardContext.BROWSER)
    }
}
