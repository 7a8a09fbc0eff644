/*
 * Tracks a quick link tap and offers it to an optional controller. The handler opens the link's
 * URL itself only when the controller does not take the tap.
 */
package com.qualeren.sdk.internal.framework.route

import com.qualeren.sdk.QuickLink
import com.qualeren.sdk.QuickLinksController
import com.qualeren.sdk.analytics.AnalyticEvent
import com.qualeren.sdk.internal.SingleEventLiveData
import com.qualeren.sdk.internal.framework.analytics.Analytics

internal class QuickLinkClickHandler(
  private val navigation: Navigation,
  val analytics: Analytics
) {

  val quickLinkClicks = SingleEventLiveData<AnalyticEvent.QuickLinkClickEvent>()
  var quickLinksController: QuickLinksController? = null

  fun onQuickLinkClick(quickLink: QuickLink, position: Int) {
    analytics.onClick("brand", quickLink.uid)
    quickLinkClicks.post(AnalyticEvent.QuickLinkClickEvent(quickLink, position))

    // Only an explicit true from the controller suppresses navigation; a null controller or a
    // false result falls through to the link URL.
    if (quickLinksController?.onQuickLinkClick(quickLink) != true) {
      quickLink.link.url?.let {
        navigation.openUrl(it)
      }
    }
  }
}
