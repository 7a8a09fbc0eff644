/*
 * Forwards each observed value to a MochaAnalyticsSdk handler chosen by selector: 0 goes to
 * onProductClick and any other value goes to onPersonalisedSearchChanged.
 */
package com.qualeren.sdk.analytics;

import androidx.lifecycle.Observer;

public final class ProductPersonalisedSearchObserver implements Observer {
  public final int selector;
  public final MochaAnalyticsSdk sdk;

  public ProductPersonalisedSearchObserver(MochaAnalyticsSdk sdk, int selector) {
    this.selector = selector;
    this.sdk = sdk;
  }

  @Override
  public final void onChanged(Object o) {
    // The value is cast to the chosen branch's event type, so a mismatched selector throws
    // ClassCastException.
    switch (selector) {
      case 0:
        MochaAnalyticsSdk.onProductClick(sdk,(AnalyticEvent.ProductClickEvent) o);
        break;
      default:
        MochaAnalyticsSdk.onPersonalisedSearchChanged(sdk,(AnalyticEvent.PersonalisedSearchChangedEvent) o);
        break;
    }
  }
}
