package com.qualeren.sdk.di;

import kotlinx.coroutines.CoroutineDispatcher;

import inject.ValueFactory;

import java.util.Objects;

public final class SdkSingletonProvider implements ValueFactory {

  @Override
  public final Object get() {
    // Reading the field makes sure the injector class is initialised.
    SdkModuleHolder injector = SdkModuleHolder.INSTANCE;
    CoroutineDispatcher instance = ((SdkModule) injector.getModule().getValue()).getIoDispatcher().getValue();
    // Throws NullPointerException with this message when the module yields no dispatcher.
    return Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * One shared instance holds no state of its own.
   */
  public static final class InstanceHolder {
    public static final SdkSingletonProvider INSTANCE = new SdkSingletonProvider();
  }
}
