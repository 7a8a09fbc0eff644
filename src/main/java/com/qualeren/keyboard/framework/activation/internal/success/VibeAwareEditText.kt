/*
 * Text field that tells the keyboard it accepts PNG, GIF, JPEG and WebP content. It then wraps its
 * input connection with the androidx compat helper, so rich content that the keyboard commits
 * reaches this view's content-receiving path.
 */
package com.qualeren.keyboard.framework.activation.internal.success

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.inputmethod.EditorInfoCompat
import androidx.core.view.inputmethod.InputConnectionCompat

class VibeAwareEditText(
    context: Context,
    attrs: AttributeSet
) : AppCompatEditText(context, attrs) {
    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        val ic = super.onCreateInputConnection(outAttrs)
        // When the base class offers no connection, the MIME types are not declared and null is
        // passed through unchanged.
        if (ic != null) {
            EditorInfoCompat.setContentMimeTypes(outAttrs, IMAGE_MIME_TYPES)
            return InputConnectionCompat.createWrapper(this, ic, outAttrs)
        }
        return ic
    }

    companion object {
        private val IMAGE_MIME_TYPES = arrayOf(
            "image/png",
            "image/gif",
            "image/jpeg",
            "image/webp"
        )
    }
}
