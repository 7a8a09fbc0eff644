/*
 * Wires the wallet SDK's object graph once, in the constructor. Plain inputs are wrapped by
 * ff.d_2.a and each factory by ff.b_2.b; factories receive the providers they depend on, so each
 * must be assigned before the factory that takes it is built. The chain runs from the URLs, moshi
 * value and context, through the user agent and the two API clients, to the user SDK, session
 * authorizer and wallet SDK.
 */
package com.qualeren.sdk.wallet.di;

import android.content.Context;

import analytics.ComponentFactory;

import app.keyboard.factory.ServiceFactory;

import app.theme2.ModuleProvider;

import app.vibes4.WalletSdkFactory;

import com.qualeren.sdk.internal.di.module.ContextRepositoryProvider;
import com.qualeren.sdk.internal.framework.api.ApiUrls;
import com.qualeren.sdk.internal.framework.data.PreferenceStore;
import com.qualeren.sdk.wallet.MochaUserSdk;
import com.qualeren.sdk.wallet.MochaWalletSdk;
import com.qualeren.sdk.wallet.internal.SessionAuthorizer;
import com.qualeren.sdk.wallet.internal.SessionStore;
import com.qualeren.sdk.wallet.internal.UserApi;
import com.qualeren.sdk.wallet.internal.WalletApi;

import ie.f0_2;

public final class DaggerWalletComponent implements WalletComponent {
  public eg.a_2<String> userAgentProvider;

  public ff.d_2 baseUrlsProvider;

  public ff.d_2 moshiProvider;

  public ff.d_2 contextProvider;

  public eg.a_2<UserApi> walletApiProvider;

  public ff.d_2 preferencesProvider;

  public eg.a_2<SessionStore> walletPreferencesProvider;

  public eg.a_2<MochaUserSdk> userSdkProvider;

  public eg.a_2<WalletApi> walletApiServiceProvider;

  public eg.a_2<SessionAuthorizer> walletRepositoryProvider;

  public eg.a_2<MochaWalletSdk> walletSdkProvider;

  public DaggerWalletComponent(SystemClock2 systemClock2Param, Context contextParam,
      f0_2 moshiParam, ApiUrls baseUrlsParam, PreferenceStore preferencesParam) {

    initialize(systemClock2Param, contextParam, moshiParam, baseUrlsParam, preferencesParam);

  }

  @SuppressWarnings("unchecked")
  private void initialize(final SystemClock2 systemClock2Param, final Context contextParam,
      final f0_2 moshiParam, final ApiUrls baseUrlsParam,
      final PreferenceStore preferencesParam) {
    this.baseUrlsProvider = (ff.d_2) ff.d_2.a(baseUrlsParam);
    this.moshiProvider = (ff.d_2) ff.d_2.a(moshiParam);
    this.contextProvider = (ff.d_2) ff.d_2.a(contextParam);

    // Built from context, so contextProvider must be set first; it feeds both API factories below.
    this.userAgentProvider =
        ff.b_2.b(new ContextRepositoryProvider(systemClock2Param, this.contextProvider, 2));

    // Provides the UserApi client, which WalletApiFactory points at the authentication URL.
    this.walletApiProvider = ff.b_2.b(new WalletApiFactory(systemClock2Param, baseUrlsProvider, moshiProvider, userAgentProvider));

    this.preferencesProvider = (ff.d_2) ff.d_2.a(preferencesParam);

    this.walletPreferencesProvider = ff.b_2.b(new ComponentFactory(preferencesProvider, 7));
    this.userSdkProvider = ff.b_2.b(new ServiceFactory(walletApiProvider, moshiProvider, walletPreferencesProvider, 7));
    // Uses WalletServiceFactory's variant-0 constructor, giving the WalletApi client with a token
    // provider read from preferences.
    this.walletApiServiceProvider = ff.b_2.b(new WalletServiceFactory(systemClock2Param, baseUrlsProvider, moshiProvider,
        userAgentProvider, preferencesProvider));
    this.walletRepositoryProvider =
        ff.b_2.b(new ModuleProvider(walletApiProvider, moshiProvider, walletPreferencesProvider, 3));
    // Assigned last because it takes walletApiServiceProvider and walletRepositoryProvider.
    this.walletSdkProvider =
        ff.b_2.b(new WalletSdkFactory(moshiProvider, walletApiServiceProvider, walletRepositoryProvider, 2));

  }
}
