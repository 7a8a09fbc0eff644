/*
 * Binds the toolbar layout's view binding to the given toolbar view on each call and returns it
 * untyped.
 */
package browser.ui

import com.qualeren.keyboard.inputmethod.latin.databinding.MochaJalbedorBrowserToolbarViewBinding
import com.jalbedor.browser.presentation.screen.BrowserToolbarView

class ToolbarBindingProvider(val toolbarView: BrowserToolbarView) : () -> Any {
    override fun invoke(): Any {
        return MochaJalbedorBrowserToolbarViewBinding.bind(toolbarView)
    }
}
