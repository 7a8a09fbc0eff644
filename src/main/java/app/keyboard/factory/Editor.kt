package app.keyboard.factory

import android.net.Uri
import android.view.View
import android.view.inputmethod.EditorInfo
import com.qualeren.keyboard.inputmethod.keyboard.DeleteKeyOnTouchListener
import java.util.Locale

/**
 * Text input surface the toolbar works with, including string listeners, text changes and
 * selection.
 */
interface Editor {
    fun attachView(container: View)
    fun removeStringListener(listener: (String) -> Unit)
    fun addStringListener(listener: (String) -> Unit)

    fun addTextChangedListener(listener: (CharSequence) -> Unit)
    fun removeTextChangedListener(listener: (CharSequence) -> Unit)

    fun getDeleteKeyListener(): DeleteKeyOnTouchListener

    fun clear()
    fun isEmpty(): Boolean
    fun setText(text: CharSequence)
    fun reset()

    fun getText(): CharSequence
    fun getTextString(): String?

    fun appendText(text: CharSequence)

    /**
     * Sends a file with a description and link to the editor, rather than plain text.
     */
    fun commitContent(file: Uri, description: String, linkUri: Uri)

    fun getLocale(): Locale
    fun getEditorInfo(): EditorInfo
    fun setComposingEnabled(enabled: Boolean)
    fun setVisible(visible: Boolean)

    /** Told when the search widget has closed to make way for private search; nothing to do by default. */
    fun onSearchWidgetClosed() {}

    /** Told when the private-search info bar is dismissed; nothing to do by default. */
    fun onDismiss() {}
}
