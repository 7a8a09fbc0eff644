/*
 * Wraps a StateHolder in an InstanceValueFactory and builds the MochaContentSdk provider from it,
 * using SdkProviderFactory wrapped by MemoizedProvider.memoize.
 */
package com.qualeren.sdk.content.di;

import com.qualeren.sdk.content.MochaContentSdk;
import com.qualeren.sdk.internal.framework.data.StateHolder;

import inject.InstanceValueFactory;
import inject.MemoizedProvider;

import provider.ValueProvider;

import app.vibes.SdkProviderFactory;

public final class ContentComponentImpl implements ContentDependencies {
  public ValueProvider<MochaContentSdk> sdkProviderFactory;

  public InstanceValueFactory dataProvider;

  public ContentComponentImpl(StateHolder dataProviderProvider) {
    initialize(dataProviderProvider);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final StateHolder dataProviderProvider) {
    // dataProvider must be assigned before the factory on the next line, because that factory
    // receives the field's current value.
    this.dataProvider = (InstanceValueFactory) InstanceValueFactory.of(dataProviderProvider);
    this.sdkProviderFactory = MemoizedProvider.memoize(new SdkProviderFactory(dataProvider, 1));
  }
}
