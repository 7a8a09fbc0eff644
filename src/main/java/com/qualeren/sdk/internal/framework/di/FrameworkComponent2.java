/*
 * Declares the six objects the framework graph hands out: the context, the search adapter, the
 * client config, the tracked link factory, the product click router and the preference store, each
 * through a no-argument method.
 */
package com.qualeren.sdk.internal.framework.di;

import android.content.Context;

import com.qualeren.sdk.internal.framework.data.ClientConfigRepository;
import com.qualeren.sdk.internal.framework.data.PreferenceStore;
import com.qualeren.sdk.internal.framework.links.TrackedLinkFactory;
import com.qualeren.sdk.internal.framework.route.ProductClickHandler;
import com.qualeren.sdk.internal.repository.search.SearchQueryAdapter;

/**
 * What the framework graph hands out on request.
 */
public interface FrameworkComponent2 {
    Context getContext();

    SearchQueryAdapter createSearchService();

    ClientConfigRepository getConfiguration();

    TrackedLinkFactory createLinkService();

    ProductClickHandler getRouter();

    PreferenceStore getDataSource();
}
