/*
 * Returns the toolbar binding's root by binding the web view's parent as the browser layout; an
 * unattached web view fails the cast.
 */
package browser.ui

import android.view.View
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaJalbedorBrowserViewBinding
import com.jalbedor.browser.presentation.screen.BrowserWebView

class ToolbarContainerProvider(val webView: BrowserWebView) : () -> Any? {
    override fun invoke(): View {
        return MochaJalbedorBrowserViewBinding.bind(webView.parent as View).toolbarBinding.rootView
    }
}
