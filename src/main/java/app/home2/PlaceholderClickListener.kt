/*
 * Dispatches a click to one of several actions chosen by kind. Owner and payload are cast to the
 * types each kind expects, so a mismatched pairing throws ClassCastException only when the view is
 * clicked.
 */
package app.home2

import android.view.View
import app.home.NewsItem
import app.keyboard.factory.Editor
import app.vibes4.EmojiView
import app.vibes4.EmojiViewHolder
import com.qualeren.sdk.search.SearchPrivateInfoView

class PlaceholderClickListener(
    val owner: Any,
    val payload: Any?,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> (owner as NewsAdapter).onPrimaryClick(payload as NewsItem)
            // The holder's animator starts before the callback receives the clicked view's tag,
            // which must be an EmojiView.
            1 -> {
                (owner as EmojiViewHolder).animator.start()
                (payload as (EmojiView) -> Unit)(view.tag as EmojiView)
            }
            else -> {
                // Any kind other than 0 or 1 dismisses the private-search notice. It records the
                // flag, hides the view, removes the view above the toolbar, then dismisses the
                // editor if there is one.
                val searchView = owner as SearchPrivateInfoView
                val editor = payload as Editor?
                searchView.preferences.privateSearchInfo.set(true)
                searchView.visibility = View.GONE
                searchView.viewsHandler.removeViewAboveToolbar()
                editor?.onDismiss()
            }
        }
    }
}
