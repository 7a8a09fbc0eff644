/*
 * Holds the data for one notification: text, optional image, click intent and id.
 */
package notifications

import android.content.Intent
import android.graphics.Bitmap

data class Notification(
    val title: String,
    val content: String ?= null,
    val image: Bitmap? = null,
    val clickIntent: Intent,
    val id: Int
)
