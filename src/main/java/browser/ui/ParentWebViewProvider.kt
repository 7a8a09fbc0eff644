/*
 * Finds the web view by binding the toolbar's parent as the browser layout; the toolbar must be
 * attached, since a null parent fails the cast.
 */
package browser.ui

import android.view.View
import android.webkit.WebView
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaJalbedorBrowserViewBinding
import com.jalbedor.browser.presentation.screen.BrowserToolbarView

class ParentWebViewProvider(val toolbarView: BrowserToolbarView) : () -> Any? {
    override fun invoke(): WebView? {
        return MochaJalbedorBrowserViewBinding.bind(toolbarView.parent as View).webView
    }
}
