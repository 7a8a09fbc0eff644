/*
 * Starts a send intent that streams the given URI with the given MIME type, aimed at one app when
 * a package name is given; the new-task flag lets it launch from a non-activity context.
 */
package app.vibes

import android.content.Context
import android.content.Intent
import android.net.Uri

class ShareHelper(private val context: Context) {
    fun share(imageUri: Uri?, packageName: String?, mimeType: String) {
        context.startActivity(
            Intent(Intent.ACTION_SEND)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .setPackage(packageName)
                .setType(mimeType)
                .putExtra(Intent.EXTRA_STREAM, imageUri),
        )
    }
}
