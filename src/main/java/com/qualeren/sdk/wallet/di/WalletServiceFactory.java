/*
 * Serves two unrelated products through one ff.c_2 factory, chosen by which constructor ran: the
 * one whose first parameter is a SystemClock2 sets variant 0, the other sets variant 1. get()
 * switches on variant and reads every provider on each call, so each call yields a new object.
 */
package com.qualeren.sdk.wallet.di;

import app.chat.GarmeRiaRepository;
import app.chat.TopicModel;

import chat.viewmodel.ChatViewModel;

import com.qualeren.sdk.internal.framework.api.ApiClient;
import com.qualeren.sdk.internal.framework.api.ApiUrls;
import com.qualeren.sdk.internal.framework.data.PreferenceStore;
import com.qualeren.sdk.wallet.internal.WalletApi;

import ie.f0_2;

import ij.y_2;

import java.util.Objects;

import app.analytics.AnalyticsTracker;

/**
 * Shared factory: variant 0 provides the wallet API, variant 1 builds a {@link ChatViewModel}.
 * In variant 1 the provider fields hold the view model's dependencies and {@code module}
 * holds the topic provider.
 */
public final class WalletServiceFactory implements ff.c_2 {

  /**
   * Fixed per instance: only 0 or 1 is ever assigned, and get() treats any non-zero value as 1.
   */
  public final int variant;

  /**
   * A SystemClock2 in variant 0 and the topic provider in variant 1; its type is checked only by
   * the casts in get().
   */
  public final Object module;

  public final eg.a_2 baseUrlsProvider;
  public final eg.a_2 moshiProvider;
  public final eg.a_2 userAgentProvider;
  public final eg.a_2 preferencesProvider;

  public WalletServiceFactory(
      SystemClock2 module,
      eg.a_2 baseUrlsProvider,
      eg.a_2 moshiProvider,
      eg.a_2 userAgentProvider,
      eg.a_2 preferencesProvider) {

    this.variant = 0;
    this.module = module;
    this.baseUrlsProvider = baseUrlsProvider;
    this.moshiProvider = moshiProvider;
    this.userAgentProvider = userAgentProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public final Object get() {
    switch (variant) {
      case 0:
        {
          SystemClock2 systemClock2Instance = (SystemClock2) module;
          ApiUrls baseUrls = (ApiUrls) baseUrlsProvider.get();
          f0_2 moshi = (f0_2) moshiProvider.get();
          String userAgent = (String) userAgentProvider.get();
          PreferenceStore preferences = (PreferenceStore) preferencesProvider.get();
          Objects.requireNonNull(systemClock2Instance);
          // Unlike WalletApiFactory, this client targets endpointUrl and attaches an auth token
          // provider built from the stored preferences.
          ApiClient apiClient = new ApiClient(moshi, userAgent, baseUrls.endpointUrl);
          apiClient.setAuthTokenProvider(new AuthorizationHeaderProvider(preferences));
          WalletApi walletApi = apiClient.createApi(WalletApi.class);
          Objects.requireNonNull(walletApi, "Cannot return null from a non-@Nullable @Provides method");
          return walletApi;
        }
      default:
        {
          // Each field is cast to the type its position has in the variant-1 constructor, so
          // arguments passed in another order fail here with ClassCastException, not at
          // construction.
          kotlinx.coroutines.CoroutineDispatcher dispatcher = (kotlinx.coroutines.CoroutineDispatcher) baseUrlsProvider.get();
          kotlinx.coroutines.CoroutineDispatcher otherDispatcher = (kotlinx.coroutines.CoroutineDispatcher) moshiProvider.get();
          GarmeRiaRepository repository = (GarmeRiaRepository) userAgentProvider.get();
          AnalyticsTracker tracker = (AnalyticsTracker) preferencesProvider.get();
          // The topic is fetched from the provider on every call, so each view model gets whatever
          // it returns at that moment.
          TopicModel topic = (TopicModel) ((eg.a_2) module).get();
          return new ChatViewModel(dispatcher, otherDispatcher, repository, tracker, topic);
        }
    }
  }

  /**
   * Told apart from the first constructor only by its first parameter's type.
   */
  public WalletServiceFactory(
      eg.a_2 dispatcherProvider,
      eg.a_2 otherDispatcherProvider,
      eg.a_2 repositoryProvider,
      eg.a_2 trackerProvider,
      eg.a_2 topicProvider) {

    this.variant = 1;
    this.baseUrlsProvider = dispatcherProvider;
    this.moshiProvider = otherDispatcherProvider;
    this.userAgentProvider = repositoryProvider;
    this.preferencesProvider = trackerProvider;
    this.module = topicProvider;
  }
}
