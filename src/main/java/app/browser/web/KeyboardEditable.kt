package app.browser.web

import android.text.SpannableStringBuilder
import org.json.JSONObject

/**
 * The editable of the web view's input connection. The page's field holds the text, so text put in
 * here is handed on to the page's onTextAdded() script and not kept.
 */
internal class KeyboardEditable(private val connection: KeyboardInputConnection) : SpannableStringBuilder() {

    override fun replace(st: Int, en: Int, source: CharSequence, start: Int, end: Int): SpannableStringBuilder {
        if (end > start) {
            val text = JSONObject.quote(source.subSequence(start, end).toString())
            connection.webView.evaluateJavascript("onTextAdded($text);", null)
        }
        return this
    }
}
