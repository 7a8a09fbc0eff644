/*
 * Provides a new UserApi client on each get(): it reads the base URLs, moshi value and user agent
 * from their providers and builds an ApiClient against the authentication URL, with no auth token
 * provider set.
 */
package com.qualeren.sdk.wallet.di;

import com.qualeren.sdk.internal.framework.api.ApiClient;
import com.qualeren.sdk.internal.framework.api.ApiUrls;
import com.qualeren.sdk.wallet.internal.UserApi;

import ie.f0_2;

import java.util.Objects;

public final class WalletApiFactory implements ff.c_2 {

  public final SystemClock2 module;

  public final eg.a_2<ApiUrls> baseUrlsProvider;
  public final eg.a_2<f0_2> moshiProvider;
  public final eg.a_2<String> userAgentProvider;

  public WalletApiFactory(SystemClock2 module, eg.a_2<ApiUrls> baseUrlsProvider,
      eg.a_2<f0_2> moshiProvider, eg.a_2<String> userAgentProvider) {
    this.module = module;
    this.baseUrlsProvider = baseUrlsProvider;
    this.moshiProvider = moshiProvider;
    this.userAgentProvider = userAgentProvider;
  }

  @Override
  public final Object get() {
    SystemClock2 systemClock2Instance = module;
    ApiUrls baseUrls = baseUrlsProvider.get();
    f0_2 moshi = moshiProvider.get();
    String userAgent = userAgentProvider.get();
    // module is only null-checked; nothing else in get() uses it.
    Objects.requireNonNull(systemClock2Instance);
    UserApi walletApi = new ApiClient(moshi, userAgent, baseUrls.authenticationUrl).createApi(UserApi.class);
    // A null from createApi fails here with this message rather than reaching callers.
    Objects.requireNonNull(walletApi, "Cannot return null from a non-@Nullable @Provides method");
    return walletApi;
  }
}
