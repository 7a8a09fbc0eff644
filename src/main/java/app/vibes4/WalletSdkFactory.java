/*
 * One factory class builds several bindings and picks which one by its index. get reads the three
 * providers in order and passes their values to the wallet SDK constructor.
 */
package app.vibes4;

import com.qualeren.sdk.wallet.MochaWalletSdk;
import com.qualeren.sdk.wallet.internal.SessionAuthorizer;
import com.qualeren.sdk.wallet.internal.WalletApi;

import ie.f0_2;

import javax.inject.Provider;

/**
 * Switching factory for bindings that take three providers, chosen by index; index 2 builds the
 * wallet SDK.
 */
public final class WalletSdkFactory implements ff.c_2 {
  public final Provider first;
  public final Provider second;
  public final Provider third;
  public final int index;

  public WalletSdkFactory(Provider first, Provider second, Provider third, int index) {
    this.first = first;
    this.second = second;
    this.third = third;
    this.index = index;
  }

  @Override
  public final Object get() {
    // Only index 2 is handled. Each call builds a new MochaWalletSdk and reads each provider once.
    // Any other index throws an AssertionError that carries the index.
    switch (index) {
      case 2:
        return new MochaWalletSdk((f0_2) first.get(), (WalletApi) second.get(), (SessionAuthorizer) third.get());
      default:
        throw new AssertionError(index);
    }
  }
}
