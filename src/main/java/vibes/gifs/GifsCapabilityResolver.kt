/*
 * Limits GIF vibe capability to the looping MP4 and GIF image MIME types.
 */
package vibes.gifs

import android.content.Context
import app.vibe.VibeCapabilityFactory

class GifsCapabilityResolver(context: Context) : VibeCapabilityFactory(
    context,
    listOf(
        "video/x.looping_mp4",
        "image/gif"
    )
)
