/*
 * Builds the provider behind MochaAnalyticsSdk from six route objects supplied by the caller. The
 * constructor passes them straight to initialize, which wraps each one in an InstanceValueFactory.
 * It then feeds all six, in a fixed order, to a single SdkComponentFactory wrapped by
 * MemoizedProvider.memoize. analyticsSdkProvider is the component's output, and the route fields
 * exist so that factory can be built from them.
 */
package com.qualeren.sdk.analytics.di;

import com.qualeren.sdk.analytics.MochaAnalyticsSdk;
import com.qualeren.sdk.internal.framework.route.BrandClickHandler;
import com.qualeren.sdk.internal.framework.route.PersonalisedSearchEvents;
import com.qualeren.sdk.internal.framework.route.ProductClickHandler;
import com.qualeren.sdk.internal.framework.route.QuickLinkClickHandler;
import com.qualeren.sdk.internal.framework.route.RecentSearchState;
import com.qualeren.sdk.internal.framework.route.SuggestionUrlBuilder;

import analytics.SdkComponentFactory;

import inject.InstanceValueFactory;
import inject.MemoizedProvider;

import provider.ValueProvider;

public final class AnalyticsComponentImpl implements AnalyticsDependencies {
  /**
   * Assigned in initialize, so it is only null while the constructor is still running.
   */
  public ValueProvider<MochaAnalyticsSdk> analyticsSdkProvider;

  /**
   * routeAProvider to routeFProvider hold, in order, the recent-search state, brand-click handler,
   * product-click handler, quick-link handler, suggestion URL builder and personalised-search
   * events. This matches the order of the constructor's parameters.
   */
  public InstanceValueFactory routeAProvider;

  public InstanceValueFactory routeBProvider;

  public InstanceValueFactory routeCProvider;

  public InstanceValueFactory routeDProvider;

  public InstanceValueFactory routeEProvider;

  public InstanceValueFactory routeFProvider;

  public AnalyticsComponentImpl(RecentSearchState recentSearchStateProvider,
      BrandClickHandler brandClickHandlerProvider, ProductClickHandler productClickHandlerProvider,
      QuickLinkClickHandler quickLinkClickHandlerProvider,
      SuggestionUrlBuilder suggestionUrlBuilderProvider,
      PersonalisedSearchEvents personalisedSearchEventsProvider) {

    initialize(recentSearchStateProvider, brandClickHandlerProvider, productClickHandlerProvider, quickLinkClickHandlerProvider, suggestionUrlBuilderProvider, personalisedSearchEventsProvider);

  }

  @SuppressWarnings("unchecked")
  private void initialize(final RecentSearchState recentSearchStateProvider,
      final BrandClickHandler brandClickHandlerProvider,
      final ProductClickHandler productClickHandlerProvider,
      final QuickLinkClickHandler quickLinkClickHandlerProvider,
      final SuggestionUrlBuilder suggestionUrlBuilderProvider,
      final PersonalisedSearchEvents personalisedSearchEventsProvider) {
    // The route wrappers are assigned first because the SdkComponentFactory below receives the
    // current values of these fields. Building the factory earlier would hand it nulls.
    this.routeAProvider = (InstanceValueFactory) InstanceValueFactory.of(recentSearchStateProvider);
    this.routeBProvider = (InstanceValueFactory) InstanceValueFactory.of(brandClickHandlerProvider);
    this.routeCProvider = (InstanceValueFactory) InstanceValueFactory.of(productClickHandlerProvider);
    this.routeDProvider = (InstanceValueFactory) InstanceValueFactory.of(quickLinkClickHandlerProvider);
    this.routeEProvider = (InstanceValueFactory) InstanceValueFactory.of(suggestionUrlBuilderProvider);
    this.routeFProvider = (InstanceValueFactory) InstanceValueFactory.of(personalisedSearchEventsProvider);
    // The argument order must match SdkComponentFactory's parameters. All six arguments share the
    // InstanceValueFactory type, so swapping two of them would still compile.
    this.analyticsSdkProvider = MemoizedProvider.memoize(new SdkComponentFactory(routeAProvider, routeBProvider, routeCProvider,routeDProvider, routeEProvider, routeFProvider, 1));
  }
}
