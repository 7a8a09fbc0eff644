/*
 * Forwards each observed value to a MochaAnalyticsSdk handler chosen by selector: 0 goes to
 * onPersonalisedSearchShowInfoPressed and any other value goes to onQuickLinkClick.
 */
package com.qualeren.sdk.analytics;

import androidx.lifecycle.Observer;

public final class ShowInfoQuickLinkObserver implements Observer {
  public final int selector;
  public final MochaAnalyticsSdk sdk;

  public ShowInfoQuickLinkObserver(MochaAnalyticsSdk sdk, int selector) {
    this.selector = selector;
    this.sdk = sdk;
  }

  @Override
  public final void onChanged(Object o) {
    // The value is cast to the chosen branch's event type, so a mismatched selector throws
    // ClassCastException.
    switch (selector) {
      case 0:
        MochaAnalyticsSdk.onPersonalisedSearchShowInfoPressed(sdk,(AnalyticEvent.PersonalisedSearchShowInfoPressedEvent) o);
        break;
      default:
        MochaAnalyticsSdk.onQuickLinkClick(sdk,(AnalyticEvent.QuickLinkClickEvent) o);
        break;
    }
  }
}
