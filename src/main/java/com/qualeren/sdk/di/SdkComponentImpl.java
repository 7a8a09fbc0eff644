/*
 * Assembles the providers for VibesRepository and VibesModule from a database holder and an f0_2
 * instance. initialize wraps both inputs and takes the coroutine dispatcher from
 * SdkSingletonProvider's shared instance. It builds the repository provider from those three, then
 * builds the module provider on top of the repository provider.
 */
package com.qualeren.sdk.di;

import com.qualeren.sdk.internal.framework.database.DatabaseHolder;
import com.qualeren.sdk.vibes.VibesRepository;

import db.RepositoryFactory;

import kotlinx.coroutines.CoroutineDispatcher;

import inject.InstanceValueFactory;
import inject.MemoizedProvider;

import ie.f0_2;

import provider.ValueProvider;

import app.vibes.SdkProviderFactory;

public final class SdkComponentImpl implements SdkComponent {
  public ValueProvider<VibesRepository> vibesProvider;

  public InstanceValueFactory databaseProvider;

  public InstanceValueFactory moshiProvider;

  public ValueProvider<CoroutineDispatcher> contextProvider;

  public ValueProvider<VibesModule> searchProvider;

  public SdkComponentImpl(DatabaseHolder databaseProvider, f0_2 moshiProvider) {
    initialize(databaseProvider, moshiProvider);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final DatabaseHolder databaseProvider, final f0_2 moshiProvider) {
    // The wrapped inputs and the dispatcher are assigned before the RepositoryFactory that
    // receives them, and vibesProvider is assigned before searchProvider. Each factory gets the
    // field values that are current when it is constructed.
    this.databaseProvider = (InstanceValueFactory) InstanceValueFactory.of(databaseProvider);
    this.moshiProvider = (InstanceValueFactory) InstanceValueFactory.of(moshiProvider);
    // The IO dispatcher comes from the shared SdkModule and is cached after the
    // first lookup.
    this.contextProvider = MemoizedProvider.memoize(SdkSingletonProvider.InstanceHolder.INSTANCE);
    this.vibesProvider = MemoizedProvider.memoize(new RepositoryFactory(this.databaseProvider, this.moshiProvider, contextProvider, 1));
    this.searchProvider = MemoizedProvider.memoize(new SdkProviderFactory(vibesProvider, 2));
  }
}
