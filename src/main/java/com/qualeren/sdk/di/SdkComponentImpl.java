package com.qualeren.sdk.di;

import com.qualeren.sdk.internal.framework.database.DatabaseHolder;
import com.qualeren.sdk.vibes.VibesManager;

import db.RepositoryFactory;

import dispatch.IoDispatcher;

import inject.InstanceValueFactory;
import inject.MemoizedProvider;

import json.JsonMapper;

import provider.ValueProvider;

import app.vibes.SdkProviderFactory;

public final class SdkComponentImpl implements SdkComponent {
  public ValueProvider<VibesManager> vibesProvider;

  public InstanceValueFactory databaseProvider;

  public InstanceValueFactory moshiProvider;

  public ValueProvider<IoDispatcher> contextProvider;

  public ValueProvider<VibesModule> searchProvider;

  public SdkComponentImpl(DatabaseHolder databaseProvider, JsonMapper moshiProvider) {
    initialize(databaseProvider, moshiProvider);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final DatabaseHolder databaseProvider, final JsonMapper moshiProvider) {
    this.databaseProvider = (InstanceValueFactory) InstanceValueFactory.of(databaseProvider);
    this.moshiProvider = (InstanceValueFactory) InstanceValueFactory.of(moshiProvider);
    // The IoDispatcher comes from the shared SdkInjector core component and is cached after the
    // first lookup.
    this.contextProvider = MemoizedProvider.memoize(SdkSingletonProvider.InstanceHolder.INSTANCE);
    this.vibesProvider = MemoizedProvider.memoize(new RepositoryFactory(this.databaseProvider, this.moshiProvider, contextProvider, 1));
    this.searchProvider = MemoizedProvider.memoize(new SdkProviderFactory(vibesProvider, 2));
  }
}
