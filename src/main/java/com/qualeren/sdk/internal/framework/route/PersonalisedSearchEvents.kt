/*
 * Groups the single-event streams for personalised search: a changed setting, plus the show-info
 * and close-info presses.
 */
package com.qualeren.sdk.internal.framework.route

import com.qualeren.sdk.analytics.AnalyticEvent
import com.qualeren.sdk.internal.SingleEventLiveData

internal class PersonalisedSearchEvents {

  val changedEvents = SingleEventLiveData<AnalyticEvent.PersonalisedSearchChangedEvent>()
  val closeInfoPressedEvents = SingleEventLiveData<AnalyticEvent.PersonalisedSearchCloseInfoPressedEvent>()
  val showInfoPressedEvents = SingleEventLiveData<AnalyticEvent.PersonalisedSearchShowInfoPressedEvent>()
}
