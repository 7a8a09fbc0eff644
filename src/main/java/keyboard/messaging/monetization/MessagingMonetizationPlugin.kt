/*
 * Shows a quick-links banner above the keyboard toolbar only while the SDK reports a messaging
 * editor context, the device is in portrait and the navigator is not visible. The plugin listens
 * to the navigator between onResume and onPause. It re-evaluates the banner on attach, on each
 * visibility change and on stop. refreshBanner builds a FrameLayout wrapping
 * MessagingMonetizationPluginView once and hands it to the host. removeBanner takes the container
 * out and drops it, so the next refresh builds a fresh one.
 */
package keyboard.messaging.monetization

import android.content.Context
import android.widget.FrameLayout
import app.keyboard.factory.Editor
import app.keyboard.factory.LifecycleListener
import app.keyboard.factory.Navigator
import app.keyboard.factory.Navigator.NavigatorListener
import app.keyboard.factory.ViewsHandler
import app.ui.InputMethodUtils
import com.qualeren.sdk.KeyboardContext
import com.qualeren.sdk.MochaSdk

class MessagingMonetizationPlugin(
    private val editorState: Editor,
    private val host: ViewsHandler,
    private val context: Context,
    private val lifecycle: Navigator
) : LifecycleListener, NavigatorListener {

    private var container: FrameLayout? = null
    private var keyboardContext: KeyboardContext? = null

    override fun onCreate() {
        // No-op.
    }

    override fun onStart() {
        // No-op.
    }

    override fun onResume() {
        lifecycle.addListener(this)
    }

    override fun onPause() {
        lifecycle.removeListener(this)
        removeBanner()
    }

    override fun onStop() {
        // Removing first means the refresh that follows builds a new container if the conditions
        // still hold.
        removeBanner()
        refreshBanner()
    }

    override fun onDestroy() {
        // No-op.
    }

    override fun onAttach() {
        // refreshBanner compares this against MESSAGING; until the first attach it is null, so no
        // banner shows.
        keyboardContext = MochaSdk.Search().updateEditorInfo(editorState.getEditorInfo())
        refreshBanner()
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        refreshBanner()
    }

    private fun refreshBanner() {
        val isEditableContext = keyboardContext == KeyboardContext.MESSAGING
        val isPortrait = InputMethodUtils.isPortrait(context)
        val expanded = !lifecycle.isVisible()
        if (isEditableContext && isPortrait && expanded) {
            // Only show the banner when the host slot is free or already holds it.
            val shownView = host.getContainer()
            if (shownView == null || shownView == container) {
                if (container == null) {
                    container = FrameLayout(context).apply {
                        addView(MessagingMonetizationPluginView(context), FrameLayout.LayoutParams(-1, -2))
                    }
                }
                // The view is added only when it has no parent, so repeated refreshes do not add
                // it twice.
                if (container?.parent == null) {
                    container?.let { host.setViewVisible(it, true) }
                }
            }
        } else {
            removeBanner()
        }
    }

    private fun removeBanner() {
        if (container?.parent != null) host.removeViewAboveToolbar()
        // The container is emptied before its reference is dropped.
        container?.removeAllViews()
        container = null
    }
}
