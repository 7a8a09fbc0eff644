/*
 * Delivers a vibe's file to the focused text field by committing it as content or by falling back
 * to a share intent, then deletes the file at the URI's path even if sending threw.
 */
package app.vibes

import android.net.Uri
import android.view.inputmethod.EditorInfo
import app.analytics2.EventTracker
import app.keyboard.factory.Editor
import com.qualeren.sdk.Vibe
import java.io.File

class VibeSharer(private val editor: Editor,
                 private val intentVibesSender: ShareHelper,
                 val downloadVibe: ContextHolder,
                 private val keyboardAnalytics: EventTracker
                                     
) {

  lateinit var vibe: VibeView

  fun shareVibe(supportsContentCommit: Boolean, uri: Uri, format: Vibe.Creative) {
    try {
      // Uses the share intent when content commit isn't supported, or for that one package when
      // its imeOptions lack IME_FLAG_NO_ENTER_ACTION.
      if (!supportsContentCommit ||  (editor.getEditorInfo().packageName == "com.whatsapp" && (editor.getEditorInfo().imeOptions and EditorInfo.IME_FLAG_NO_ENTER_ACTION) != EditorInfo.IME_FLAG_NO_ENTER_ACTION)) {
        intentVibesSender.share(uri, packageName = editor.getEditorInfo().packageName,
          mimeType = format.type)
      } else {
        var type = format.type
        // For that same package, WebP content is committed under a sticker-specific MIME type
        // instead.
        if (editor.getEditorInfo().packageName == "com.whatsapp" && type == "image/webp") {
          type = "image/webp.wasticker"
        }
        editor.commitContent(uri, type, Uri.parse(format.url))
      }
    } finally {
      uri.path?.run {
        File(this).delete()
      }
    }
  }
}
