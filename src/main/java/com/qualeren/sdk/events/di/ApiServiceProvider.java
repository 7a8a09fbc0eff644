/*
 * Creates one REST API interface from an ApiClient and uses the selector to choose the base URL
 * and the interface type. On every call, get reads the base URLs, the f0_2 instance and the user
 * agent from their providers and checks each of them. It then builds a client against eventsUrl
 * for TrackApi when the selector is 0, or against syncUrl for ObjectStoreApi otherwise. The module
 * object is only cast and null-checked, and its type must match the branch.
 */
package com.qualeren.sdk.events.di;

import app.image.GifByteBufferHelper;

import com.qualeren.sdk.events.internal.track.TrackApi;
import com.qualeren.sdk.internal.framework.api.ApiClient;
import com.qualeren.sdk.internal.framework.api.ApiUrls;
import com.qualeren.sdk.sync.api.ObjectStoreApi;

import inject.ValueFactory;

import java.util.Objects;

import ie.f0_2;

import module.AppModule;

import provider.ValueProvider;

public final class ApiServiceProvider implements ValueFactory {
  /**
   * 0 selects TrackApi and any other value selects ObjectStoreApi.
   */
  public final int selector;
  /**
   * Must be an AppModule for selector 0 and a GifByteBufferHelper otherwise, or the cast in get
   * throws ClassCastException.
   */
  public final Object module;

  public final ValueProvider baseUrlsProvider;

  public final ValueProvider moshiProvider;

  public final ValueProvider userAgentProvider;

  @Override
  public final Object get() {
    switch (selector) {
      case 0: {
        AppModule moduleBean = (AppModule) module;
        // All three providers are read again on every call to get, before any of the checks run.
        ApiUrls baseUrls = (ApiUrls) baseUrlsProvider.get();
        f0_2 moshi = (f0_2) moshiProvider.get();
        String userAgent = (String) userAgentProvider.get();
        Objects.requireNonNull(moduleBean);
        GifByteBufferHelper.requireNonNullParam(baseUrls, "baseUrls");
        GifByteBufferHelper.requireNonNullParam(moshi, "moshi");
        GifByteBufferHelper.requireNonNullParam(userAgent, "userAgent");
        TrackApi instance = new ApiClient(moshi, userAgent, baseUrls.eventsUrl).createApi(TrackApi.class);
        // A null from createApi becomes a NullPointerException with this message rather than a
        // null result.
        return Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method");
      }
      default: {
        GifByteBufferHelper moduleBean = (GifByteBufferHelper) module;
        ApiUrls baseUrls = (ApiUrls) baseUrlsProvider.get();
        f0_2 moshi = (f0_2) moshiProvider.get();
        String userAgent = (String) userAgentProvider.get();
        Objects.requireNonNull(moduleBean);
        GifByteBufferHelper.requireNonNullParam(baseUrls, "baseUrls");
        GifByteBufferHelper.requireNonNullParam(moshi, "moshi");
        GifByteBufferHelper.requireNonNullParam(userAgent, "userAgent");
        // Follows the same steps as the TrackApi branch, differing only in the URL field and the
        // interface class.
        ObjectStoreApi instance = new ApiClient(moshi, userAgent, baseUrls.syncUrl)
                .createApi(ObjectStoreApi.class);
        return Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method");
      }
    }
  }

  public ApiServiceProvider(Object module, ValueProvider baseUrlsProvider, ValueProvider moshiProvider, ValueProvider userAgentProvider, int selector) {
    this.selector = selector;
    this.module = module;
    this.baseUrlsProvider = baseUrlsProvider;
    this.moshiProvider = moshiProvider;
    this.userAgentProvider = userAgentProvider;
  }
}
