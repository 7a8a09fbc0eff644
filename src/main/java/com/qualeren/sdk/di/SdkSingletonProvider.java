package com.qualeren.sdk.di;

import dispatch.IoDispatcher;

import inject.ValueFactory;

import java.util.Objects;

public final class SdkSingletonProvider implements ValueFactory {

  @Override
  public final Object get() {
    // Reading the field makes sure the injector class is initialised.
    SdkInjector injector = SdkInjector.INSTANCE;
    IoDispatcher instance = (IoDispatcher) ((CoreComponent) SdkInjector.coreComponent.getValue()).ioDispatcher.getValue();
    // Throws NullPointerException with this message when the core component yields no dispatcher.
    return Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * One shared instance holds no state of its own.
   */
  public static final class InstanceHolder {
    public static final SdkSingletonProvider INSTANCE = new SdkSingletonProvider();
  }
}
