/*
 * Forwards each observed value to a MochaAnalyticsSdk handler chosen by selector: 0 sends a
 * Boolean to onSuggestionBoxShown and any other value goes to onSuggestionClick.
 */
package com.qualeren.sdk.analytics;

import androidx.lifecycle.Observer;

public final class ToggleSuggestionObserver implements Observer {
  public final int selector;
  public final MochaAnalyticsSdk sdk;

  public ToggleSuggestionObserver(MochaAnalyticsSdk sdk, int selector) {
    this.selector = selector;
    this.sdk = sdk;
  }

  @Override
  public final void onChanged(Object o) {
    // The cast follows the selector, so a value of the wrong type throws ClassCastException.
    switch (selector) {
      case 0:
        MochaAnalyticsSdk.onSuggestionBoxShown(sdk,(Boolean) o);
        break;
      default:
        MochaAnalyticsSdk.onSuggestionClick(sdk,(AnalyticEvent.SuggestionClickEvent) o);
        break;
    }
  }
}
