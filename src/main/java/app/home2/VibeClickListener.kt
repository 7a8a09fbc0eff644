/*
 * Dispatches one click by kind: a primary news click, a return-button tap with two analytics
 * events, or a vibe-list tap that animates the holder and notifies the adapter. Every kind casts
 * owner or payload to its expected type when clicked.
 */
package app.home2

import android.view.View
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsScreen
import app.di.AppHolder
import app.home.NewsItem
import app.keyboard.factory.ToolbarButton
import app.vibes.VibeListAdapter
import app.vibes.VibeView

class VibeClickListener(
    val owner: Any,
    val payload: Any?,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> (owner as NewsAdapter).onPrimaryClick(payload as NewsItem)
            1 -> {
                // Unlike ToolbarClickListener, the button comes from payload here, and owner is
                // not used for this kind.
                val button = payload as ToolbarButton
                val analytics = AppHolder.component.getAnalyticsSink()
                val name = button.contentDescription
                // Both events are sent only when a name exists: first the return-button event
                // carrying the name under "name", then the toolbar tap.
                if (name != null) {
                    val returnEvent = AnalyticsEvent("bli_return_button")
                    returnEvent.putString("name", name)
                    analytics.onEvent(returnEvent)
                    analytics.onEvent(AnalyticsEvent.buttonTapped(name, AnalyticsScreen.TOOLBAR, null))
                }
                // The button's own click (a ReturnButton runs its action there).
                button.performClick()
            }
            else -> {
                // Any kind other than 0 or 1 takes this branch.
                val holder = owner as VibeListAdapter.VibeViewHolder
                val adapter = payload as VibeListAdapter
                holder.animator.start()
                // The clicked view's tag must be a VibeView.
                adapter.onVibeClickListener(view.tag as VibeView)
            }
        }
    }
}
