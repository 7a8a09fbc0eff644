/*
 * Input connection that tells page JavaScript about delete and Done key events, then lets
 * BaseInputConnection apply them to the single KeyboardEditable this connection creates.
 */
package app.browser.web

import android.text.Editable
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.EditorInfo
import android.webkit.WebView

internal class KeyboardInputConnection(
    val webView: WebView,
    private val keyboardHandler: KeyboardHandler
) : BaseInputConnection(webView, true) {

    private val editable = KeyboardEditable(this@KeyboardInputConnection)

    /**
     * Asks the page to run onBackspaceClicked(), then lets the base class delete from the
     * editable.
     */
    override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
        webView.evaluateJavascript("onBackspaceClicked()", null)
        return super.deleteSurroundingText(beforeLength, afterLength)
    }

    override fun performEditorAction(actionCode: Int): Boolean {
        // Only IME_ACTION_DONE reaches the page; every action code still goes to the base class.
        if (actionCode == EditorInfo.IME_ACTION_DONE) {
            webView.evaluateJavascript("onEnterClicked();", null)
        }
        return super.performEditorAction(actionCode)
    }

    override fun getEditable(): Editable {
        return editable
    }

    /**
     * Reports success and does nothing with cursorUpdateMode.
     */
    override fun requestCursorUpdates(cursorUpdateMode: Int): Boolean = true
}
