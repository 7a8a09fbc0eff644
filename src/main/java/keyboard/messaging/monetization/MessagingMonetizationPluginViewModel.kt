/*
 * Turns the SDK's quick-links LiveData into display items and handles clicks on them.
 * observeQuickLinks collects distinct emissions in a scope on the given dispatcher and keeps the
 * raw list. It publishes to linksState only the links that have a non-blank title and a non-blank
 * thumbnail. onItemClicked applies the same filter again so that a displayed index maps back to
 * its link. It then logs a button tap and routes the click through the repository.
 */
package keyboard.messaging.monetization

import androidx.lifecycle.asFlow
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsScreen
import app.analytics2.AnalyticsSink
import com.qualeren.sdk.QuickLink
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.qualeren.sdk.internal.repository.quicklinks.QuickLinksRepository
import quicklinks.QuickLinkItem

class MessagingMonetizationPluginViewModel internal constructor(
    dispatcher: CoroutineDispatcher,
    internal val repository: QuickLinksRepository,
    val analytics: AnalyticsSink,
) {
    var quickLinks: List<QuickLink> = emptyList()
    val linksState = MutableStateFlow<List<QuickLinkItem>>(emptyList())

    var scope = CoroutineScope(dispatcher + SupervisorJob())

    fun observeQuickLinks() {
        repository.quickLinks.asFlow().distinctUntilChanged().onEach { links ->
            quickLinks = links
            // For example, links [A, B with a blank thumbnail, C] yield items for A and C at
            // indices 0 and 1.
            val items = links.filter { it.title.isNullOrBlank().not() }
                .filter { it.thumbnail.isNullOrBlank().not() }
                .map { QuickLinkItem(it.title, it.thumbnail) }

            linksState.value = items
        }.launchIn(scope)
    }

    fun onItemClicked(index: Int) {
        // An index outside the shown links throws.
        val link = quickLinks.filter { it.title.isNullOrBlank().not() && it.thumbnail.isNullOrBlank().not() }[index]
        analytics.onEvent(
            AnalyticsEvent.buttonTapped(
                link.title ?: "",
                AnalyticsScreen.QUICKLINKS_MSG,
                link.link.url ?: "",
                index
            )
        )
        repository.routes.onQuickLinkClick(link, index)
    }
}
