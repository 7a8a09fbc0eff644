/*
 * Adapts the keyboard's Editor interface onto the running MochaIME, so keyboard features read,
 * write and listen to the host field through the service's current InputConnection. attachView
 * redirects input to an in-keyboard view by storing a replacement connection on the service, and
 * reset undoes that. Text listeners live in the service's textTypeCallbacks, which clear feeds
 * with the current text. commitContent sends content such as images to the editor, through the
 * platform call on API 25 and later and through a private command bundle on older versions.
 */
package com.qualeren.keyboard.framework

import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.ExtractedTextRequest
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputContentInfo
import android.widget.TextView
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import app.keyboard.factory.ClipboardChangeListener
import app.keyboard.factory.Editor
import com.qualeren.keyboard.inputmethod.keyboard.DeleteKeyOnTouchListener
import java.util.Locale

/**
 * ADAPTER:
 * Implements [Editor] on top of [MochaIME].
 */
internal class ImeHostBridge(
    private val ime: MochaIME
) : Editor {
    /**
     * Filled by addStringListener and emptied by removeStringListener; this class never invokes
     * the entries.
     */
    val stringListeners = mutableListOf<(String) -> Unit>()
    /**
     * Registered with the system clipboard only when clipboardManager is first initialized.
     */
    private val clipboardListener = ClipboardChangeListener(this, ime)
    private var composingEnabled: Boolean = false
    /**
     * Lazy, so the clipboard listener is added on first access; in this class only getTextString
     * reads it, and nothing here removes the listener.
     */
    private val clipboardManager: ClipboardManager by lazy {
        (ime.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            .apply { addPrimaryClipChangedListener(clipboardListener) }
    }

    override fun attachView(view: View) {
        val info = EditorInfo()
        info.packageName = ime.packageName

        // The view fills in info while creating its connection, so info is stored after this call,
        // and onReplaceInputConnection runs last so the service sees all three replaced fields
        // already set.
        ime.replacedInputConnection = view.onCreateInputConnection(info)
        ime.replacedEditorInfo = info
        ime._replacedInputConnectionView = view
        ime.onReplaceInputConnection()

        (view as? TextView)?.let { textView ->
            var start = textView.selectionStart
            // start and end keep the previous selection between events, so each report carries
            // both the old and the new bounds.
            var end = textView.selectionEnd

            // Setting the delegate replaces any delegate the TextView already had.
            textView.accessibilityDelegate = object : View.AccessibilityDelegate() {
                override fun sendAccessibilityEvent(host: View, eventType: Int) {
                    super.sendAccessibilityEvent(host, eventType)

                    if (eventType == AccessibilityEvent.TYPE_VIEW_TEXT_SELECTION_CHANGED) {
                        val newStart = textView.selectionStart
                        val newEnd = textView.selectionEnd
                        // Example: cursor at 3 and a tap at 7 gives onUpdateSelection(3, 3, 7, 7,
                        // 0, 0); the candidate bounds are always 0.
                        ime.onUpdateSelection(start, end, newStart, newEnd, 0, 0)
                        start = newStart
                        end = newEnd
                    }
                }
            }
        }
    }

    /**
     * Calls each text callback with the current field text without changing the field; with no
     * connection they receive an empty string.
     */
    override fun clear() {
        ime.textTypeCallbacks.forEach { it(getText()) }
    }

    /**
     * Throws NullPointerException when the service has no current editor.
     */
    override fun getEditorInfo(): EditorInfo = ime.currentInputEditorInfo!!

    override fun getLocale(): Locale = ime.currentSubtype.locale

    override fun setComposingEnabled(value: Boolean) {
        composingEnabled = value
    }

    /**
     * When the keyboard has no key 10, key is null and that null is passed to invalidateKey.
     */
    override fun setVisible(visible: Boolean) {
        // Key with code 10, the newline character.
        val key = ime.keyboardView.keyboard?.getKey(10)
            ?.also { it.enabled = visible }

        // Redraw the key.
        ime.keyboardView.invalidateKey(key)
    }

    override fun isEmpty() = composingEnabled

    override fun removeStringListener(listener: (String) -> Unit) {
        stringListeners.remove(listener)
    }

    override fun addStringListener(listener: (String) -> Unit) {
        stringListeners.add(listener)
    }

    /**
     * A new listener is built on every call, with mMochaIME set in addition to the constructor
     * argument.
     */
    override fun getDeleteKeyListener() = DeleteKeyOnTouchListener(ime)
        .apply { mMochaIME = ime }

    override fun getText(): CharSequence {
        val connection: InputConnection? = ime.currentInputConnection
        val request = ExtractedTextRequest()
        // Flags 0 requests a one-time extract without monitoring; a missing connection or a failed
        // extract yields an empty string.
        val extractedText = connection?.getExtractedText(request, 0)
        return extractedText?.text ?: ""
    }

    override fun setText(text: CharSequence) {
        val connection = ime.currentInputConnection!!
        // Finishing composition first keeps any composing text in the field, so commitText inserts
        // after it instead of replacing it; throws NullPointerException when no connection is
        // open.
        connection.finishComposingText()
        connection.commitText(text, text.length)
    }

    /**
     * Returns the text of the first item on the primary clip, or null when there is no clip, it
     * has no items or the item has no text.
     */
    override fun getTextString(): String? {
        return clipboardManager
            .primaryClip
            ?.takeIf { it.itemCount > 0 }
            ?.getItemAt(0)
            ?.text
            ?.toString()
    }

    override fun appendText(text: CharSequence) {
        val connection = ime.currentInputConnection!!
        connection.finishComposingText()
        connection.commitText(text, text.length)
    }

    /**
     * Both listener methods set composingEnabled back to false, which isEmpty then reports.
     */
    override fun removeTextChangedListener(listener: (CharSequence) -> Unit) {
        composingEnabled = false
        ime.textTypeCallbacks.remove(listener)
    }

    override fun addTextChangedListener(listener: (CharSequence) -> Unit) {
        composingEnabled = false
        ime.textTypeCallbacks.add(listener)
    }

    override fun commitContent(uri: Uri, mimeType: String, label: Uri) {
        // The description carries only the MIME type, with an empty label.
        val description = ClipDescription("", arrayOf(mimeType))
        val infoCompat = InputContentInfoCompat(uri, description, label)

        val connection: InputConnection = ime.currentInputConnection ?: return
        val editorInfo: EditorInfo = ime.currentInputEditorInfo ?: return

        // On API 25 and later the editor gets read access through this flag; below that the
        // permission is granted to the editor's package directly and flags stays 0.
        val flags = when {
            Build.VERSION.SDK_INT >= 25 -> {
                InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION
            }

            else -> {
                ime.grantUriPermission(
                    editorInfo.packageName,
                    uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                )

                0
            }
        }

        when {
            Build.VERSION.SDK_INT >= 25 -> {
                connection.commitContent(
                    infoCompat.unwrap() as InputContentInfo,
                    flags,
                    null,
                )
            }

            else -> {
                // Only runs below API 25, so the code reflects which content MIME type keys the
                // editor advertised in its extras.
                val compatCode = getCompatVersionCode(editorInfo)

                // Code 2 uses the support library keys, codes 3 and 4 the AndroidX keys.
                val useSupportKeys = when (compatCode) {
                    // Code 4 has both key sets and uses the AndroidX ones; codes 0 and 1 return
                    // without committing anything.
                    2 -> true
                    3, 4 -> false
                    else -> return
                }

                // Every key is chosen by the same flag, so one bundle never mixes the two
                // namespaces.
                val bundle = Bundle().apply {
                    val contentUri = if (useSupportKeys) {
                        "android.support.v13.view.inputmethod.InputConnectionCompat.CONTENT_URI"
                    } else {
                        "androidx.core.view.inputmethod.InputConnectionCompat.CONTENT_URI"
                    }
                    val description = if (useSupportKeys) {
                        "android.support.v13.view.inputmethod.InputConnectionCompat.CONTENT_DESCRIPTION"
                    } else {
                        "androidx.core.view.inputmethod.InputConnectionCompat.CONTENT_DESCRIPTION"
                    }
                    val linkUri = if (useSupportKeys) {
                        "android.support.v13.view.inputmethod.InputConnectionCompat.CONTENT_LINK_URI"
                    } else {
                        "androidx.core.view.inputmethod.InputConnectionCompat.CONTENT_LINK_URI"
                    }
                    val compatFlags = if (useSupportKeys) {
                        "android.support.v13.view.inputmethod.InputConnectionCompat.CONTENT_FLAGS"
                    } else {
                        "androidx.core.view.inputmethod.InputConnectionCompat.CONTENT_FLAGS"
                    }

                    putParcelable(contentUri, infoCompat.contentUri)
                    putParcelable(description, infoCompat.description)
                    putParcelable(linkUri, infoCompat.linkUri)
                    putInt(compatFlags, flags)
                }

                val bundleOpts = if (useSupportKeys) {
                    "android.support.v13.view.inputmethod.InputConnectionCompat.CONTENT_OPTS"
                } else {
                    "androidx.core.view.inputmethod.InputConnectionCompat.CONTENT_OPTS"
                }
                bundle.putParcelable(bundleOpts, null)

                // The editor side reads this bundle to receive the content; the command's result
                // is ignored.
                connection.performPrivateCommand(
                    if (useSupportKeys) {
                        "android.support.v13.view.inputmethod.InputConnectionCompat.COMMIT_CONTENT"
                    } else {
                        "androidx.core.view.inputmethod.InputConnectionCompat.COMMIT_CONTENT"
                    },
                    bundle
                )
            }
        }
    }

    /**
     * The replaced fields are cleared before the hooks run, so both onRestoreInputConnection and
     * onReplaceInputConnection see no replacement in place.
     */
    override fun reset() {
        ime.replacedInputConnection = null
        ime.replacedEditorInfo = null
        ime._replacedInputConnectionView = null
        ime.onRestoreInputConnection()
        ime.onReplaceInputConnection()
    }

    /**
     * Returns 1 on API 25 and later; otherwise 0 when no key is found, 2 for support keys only, 3
     * for AndroidX keys only and 4 for both.
     */
    private fun getCompatVersionCode(editorInfo: EditorInfo): Int {
        val isApi25 = Build.VERSION.SDK_INT >= 25
        if (isApi25) return 1

        val extras = editorInfo.extras
        var hasAndroidxKey = false
        var hasSupportKey = false

        if (extras != null) {
            hasAndroidxKey = extras.containsKey("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_MIME_TYPES")
            hasSupportKey = editorInfo.extras.containsKey("android.support.v13.view.inputmethod.EditorInfoCompat.CONTENT_MIME_TYPES")
        }

        return when {
            hasAndroidxKey && hasSupportKey -> 4
            hasAndroidxKey -> 3
            hasSupportKey -> 2
            else -> 0
        }
    }
}
