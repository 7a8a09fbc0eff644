/*
 * Forwards each observed value to a MochaAnalyticsSdk handler chosen by selector: 0 goes to
 * onBrandClick and any other value goes to onRecentSearch.
 */
package com.qualeren.sdk.analytics;

import androidx.lifecycle.Observer;

public final class BrandClickRecentSearchObserver implements Observer {
  public final int selector;
  public final MochaAnalyticsSdk sdk;

  public BrandClickRecentSearchObserver(MochaAnalyticsSdk sdk, int selector) {
    this.selector = selector;
    this.sdk = sdk;
  }

  @Override
  public final void onChanged(Object o) {
    // The value is cast to the chosen branch's event type, so a mismatched selector throws
    // ClassCastException.
    switch (selector) {
      case 0:
        MochaAnalyticsSdk.onBrandClick(sdk,(AnalyticEvent.BrandClickEvent) o);
        break;
      default:
        MochaAnalyticsSdk.onRecentSearch(sdk,(AnalyticEvent.RecentSearchEvent) o);
        break;
    }
  }
}
