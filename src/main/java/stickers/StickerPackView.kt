/*
 * Holds a sticker pack's name and sticker URLs, plus an analytics screen tagged with the pack id.
 */
package stickers

import app.analytics2.AnalyticsScreen
import androidx.databinding.BaseObservable

class StickerPackView(
    id: String,
    val name: String,
    val stickerUrls: List<String>
) : BaseObservable() {

    val analyticsScreen = AnalyticsScreen(AnalyticsScreen.APP_STICKER_PACK.screenName, id)
}
