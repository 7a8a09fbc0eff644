/*
 * Browser screen driven as a toolbar controller. Construction inflates a themed view and loads the
 * configured search URL. prepare resets the keyboard, shows the views and drops the binding.
 * release installs the view as keyboard content while it is still bound and sends a shown event.
 */
package browser.ui

import sdk.SdkHolder
import android.content.Context
import androidx.activity.i_2
import com.calsara.keemojikeyboard.keyboard.R
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaJalbedorBrowserViewBinding
import com.qualeren.sdk.MochaSdk
import app.analytics2.AnalyticsScreen
import app.keyboard.factory.ToolbarController
import app.keyboard.factory.ViewsHandler
import app.ui.InputMethodUtils
import app.browser.web.KeyboardHandler

class BrowserScreen(
    val viewsHandler: ViewsHandler,
    val keyboardHandler: KeyboardHandler,
    val onTextFocus: () -> Unit,
    val onTextBlur: () -> Unit,
    val analytics: SdkHolder,
    context: Context
) : ToolbarController {

    var binding: MochaJalbedorBrowserViewBinding? = null

    init {
        // Inflated without a parent; it is attached later through setKeyboardContent.
        binding = MochaJalbedorBrowserViewBinding.bind(
            InputMethodUtils.getThemedInflater(context).inflate(R.layout.mocha_jalbedor_browser_view, null, false)
        )
        binding?.webView?.let {
            // A null search URL format falls back to a fixed default page.
            val url = MochaSdk.Config().getIkbSearchUrlFormat() ?: "https://www.google.com/"
            it.loadUrl(url)
        }
    }

    override fun prepare() {
        keyboardHandler.resetKeyboard()
        viewsHandler.show()

        // The binding is never rebuilt, so any later release() skips setKeyboardContent but still logs
        // and calls onTextFocus.
        binding = null
        onTextBlur()
    }

    override fun release() {
        binding?.let { viewsHandler.setKeyboardContent(it.rootView) }

        // Same fallback as at construction; the result is logged as the event's extra.
        val url = MochaSdk.Config().getIkbSearchUrlFormat() ?: "https://www.google.com/"
        // "screen shown" event for this screen, carrying the search URL as extra
        val screen = AnalyticsScreen.EMBW
        val event = i_2.a(screen, "screen", "ui_screen_shown", 0, 2, null)
        event.putString("name", screen.screenName)
        screen.screenType?.let { event.putString("type", it) }
        event.putString("extra", url)
        analytics.delegate.onEvent(event)
        onTextFocus()
    }

    /**
     * Returns null, so this controller reports no analytics screen of its own; the event in
     * release is sent directly through the delegate.
     */
    override fun getAnalytics(): AnalyticsScreen? = null
}
