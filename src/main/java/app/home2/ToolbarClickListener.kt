/*
 * Routes one click to one of four actions chosen by kind: a secondary news click, a toolbar button
 * tap with analytics, a vibe tap, or a recent-search click. Any kind above 2 is treated as a
 * recent search, with the payload cast to String and given to onSearchClick if it is set. Casts to
 * the expected owner and payload types happen at click time.
 */
package app.home2

import android.view.View
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsScreen
import app.di.AppHolder
import app.home.NewsItem
import app.keyboard.factory.ToolbarButton
import app.vibes.VibeView
import app.vibes.VibesAdapter
import com.qualeren.keyboard.framework.toolbar.internal.ToolbarView
import com.qualeren.sdk.search.internal.recents.RecentSearchesAdapter

class ToolbarClickListener(
    val owner: Any,
    val payload: Any?,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // Kind 0 forwards the NewsItem payload to the owning NewsAdapter.
            0 -> (owner as NewsAdapter).onSecondaryClick(payload as NewsItem)
            1 -> {
                val button = owner as ToolbarButton
                val toolbarView = payload as ToolbarView
                val name = button.contentDescription
                // A tap is only logged when the button has a content description, which serves as
                // its analytics name.
                if (name != null) {
                    AppHolder.component.getAnalyticsSink()
                        .onEvent(AnalyticsEvent.buttonTapped(name, AnalyticsScreen.TOOLBAR, null))
                }
                // The button's own click (a ReturnButton runs its action there); toolbarView is
                // refreshed afterwards.
                button.performClick()
                toolbarView.updateExpandButtonState()
            }
            // Kind 2 starts the holder's animator first, then passes the clicked view's tag, which
            // must be a VibeView, to the adapter.
            2 -> {
                val holder = owner as VibesAdapter.VibeViewHolder
                val adapter = payload as VibesAdapter
                holder.animator.start()
                adapter.onClick(view.tag as VibeView)
            }
            else -> (owner as RecentSearchesAdapter).onSearchClick?.invoke(payload as String)
        }
    }
}
