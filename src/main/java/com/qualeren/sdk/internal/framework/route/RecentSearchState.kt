package com.qualeren.sdk.internal.framework.route

import com.qualeren.sdk.analytics.AnalyticEvent
import com.qualeren.sdk.internal.SingleEventLiveData

/**
 * Holds the search event streams. Values pushed into [subject] pass
 * through a timed operator before they are handled.
 */
internal class RecentSearchState {

  val subject = dg.a_2<Boolean>()
  /**
   * Values pushed into subject reach personalisedChanges only through this subscription.
   */
  private val subscription = sf.d_2(subject, cg.a_2.a).l { changed ->
    personalisedChanges.post(changed)
  } as pf.i_2

  val personalisedChanges = SingleEventLiveData<Boolean>()
  val closeInfoEvents = SingleEventLiveData<Boolean>()
  val recentSearchEvents = SingleEventLiveData<AnalyticEvent.RecentSearchEvent>()

  @Suppress("unused")
  protected fun finalize() {
    // Releases the subscription when this object is garbage-collected.
    mf.c_2.d(subscription)
  }
}
