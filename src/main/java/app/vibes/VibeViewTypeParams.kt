/*
 * Per-panel settings read by VibesPanel: an optional bottom-right image with its click callback,
 * the search hint, and the integer resource giving the placeholder adapter's span count. The
 * drawable is required even when the image is hidden.
 */
package app.vibes

import android.graphics.drawable.Drawable
import androidx.annotation.IntegerRes
import androidx.annotation.StringRes
import app.keyboard.factory.ViewsHandler
import com.calsara.keemojikeyboard.keyboard.R

data class VibeViewTypeParams(
    val bottomRightImageDrawable: Drawable,
    val onBottomRightImageClicked: ((ViewsHandler) -> Unit)? = null,
    val showBottomRightImage: Boolean = false,
    @StringRes val searchHint: Int = R.string.mocha_vibes_stickers_search_hint,
    @IntegerRes val portraitSpanCountResource: Int = R.integer.mocha_vibes_stickers_span_count,
)
