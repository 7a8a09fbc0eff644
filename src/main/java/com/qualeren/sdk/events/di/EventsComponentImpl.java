/*
 * Wires up the events SDK. The constructor stores two of its inputs and calls initialize.
 * initialize wraps every input in an InstanceValueFactory and chains them into memoized providers
 * for the events database, its DAO holder, the event repository, the MochaEventsSdk and the
 * TrackApi. Each factory receives the provider fields as they stand when it is built, so every
 * wrapper must be assigned before any factory that takes it. getEventsSdk is the entry point and
 * resolves the SDK through eventsSdkProvider.
 */
package com.qualeren.sdk.events.di;

import android.content.Context;

import com.qualeren.sdk.events.MochaEventsSdk;
import com.qualeren.sdk.events.internal.data.EventRepository;
import com.qualeren.sdk.events.internal.data.EventsDatabase;
import com.qualeren.sdk.events.internal.data.EventsDatabaseHolder;
import com.qualeren.sdk.events.internal.track.TrackApi;
import com.qualeren.sdk.internal.framework.api.ApiUrls;
import com.qualeren.sdk.internal.framework.data.ClientConfigRepository;
import com.qualeren.sdk.internal.framework.data.PreferenceStore;
import com.qualeren.sdk.internal.framework.workers.WorkManagerProvider;

import daos.DaoFactory;

import analytics.EventsSdkFactory;

import inject.InstanceValueFactory;
import inject.MemoizedProvider;

import ie.f0_2;

import module.AppModule;

import provider.ValueProvider;

import app.keyboard.factory.ServiceFactory;

import trackers.TrackerFactory;

public final class EventsComponentImpl implements EventsComponent {
  /**
   * Kept as a raw input next to its wrapped copy: initialize wraps moshiProvider as userProvider
   * and workersProvider as apiKeyProvider.
   */
  public final f0_2 moshiProvider;

  public final WorkManagerProvider workersProvider;

  public ValueProvider<com.qualeren.sdk.internal.commons.DatabaseProvider<EventsDatabase>> eventsDatabaseProvider;

  public InstanceValueFactory contextProvider;

  public ValueProvider<EventsDatabaseHolder> eventsDaoProvider;

  public ValueProvider<EventRepository> eventsRepositoryProvider;

  public ValueProvider<MochaEventsSdk> eventsSdkProvider;

  public EventsComponentImpl(AppModule appModule, Context contextProvider, f0_2 moshiProvider,
      ApiUrls baseUrlsProvider, PreferenceStore networkProvider, ClientConfigRepository settingsProvider,
      WorkManagerProvider workersProvider, String userAgentProvider) {
    this.workersProvider = workersProvider;
    this.moshiProvider = moshiProvider;

    // Runs after the two final fields are set, although initialize reads only its parameters and
    // not those fields.
    initialize(appModule, contextProvider, moshiProvider, baseUrlsProvider, networkProvider, settingsProvider, workersProvider, userAgentProvider);

  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleBean, final Context contextProvider,
      final f0_2 moshiProvider, final ApiUrls baseUrlsProvider,
      final PreferenceStore networkProvider, final ClientConfigRepository settingsProvider,
      final WorkManagerProvider workersProvider, final String userAgentProvider) {
    this.contextProvider = (InstanceValueFactory) InstanceValueFactory.of(contextProvider);
    this.networkProvider = (InstanceValueFactory) InstanceValueFactory.of(networkProvider);
    this.settingsProvider = (InstanceValueFactory) InstanceValueFactory.of(settingsProvider);
    // ContextBoundProvider with selector 0 builds an EventsDatabaseBuilder from the Context, so
    // contextProvider must already be assigned here.
    this.eventsDatabaseProvider = MemoizedProvider.memoize(new ContextBoundProvider(appModuleBean, this.contextProvider, 0));
    this.eventsDaoProvider = MemoizedProvider.memoize(new DaoFactory(eventsDatabaseProvider, 5));
    this.userProvider = (InstanceValueFactory) InstanceValueFactory.of(moshiProvider);
    // trackerFactory is built from networkProvider and fed to the repository factory on the next
    // line, so it has to come first.
    this.trackerFactory = new TrackerFactory(this.networkProvider, 2);
    this.eventsRepositoryProvider = MemoizedProvider.memoize(new ServiceFactory(userProvider, this.settingsProvider, trackerFactory, 4));
    this.apiKeyProvider = (InstanceValueFactory) InstanceValueFactory.of(workersProvider);
    // Needs contextProvider, networkProvider, settingsProvider, eventsDaoProvider,
    // eventsRepositoryProvider and apiKeyProvider, so it comes after all six are assigned.
    this.eventsSdkProvider = MemoizedProvider.memoize(new EventsSdkFactory(this.contextProvider, this.networkProvider, this.settingsProvider, eventsDaoProvider, eventsRepositoryProvider, apiKeyProvider, 1));
    this.baseUrlsProvider = (InstanceValueFactory) InstanceValueFactory.of(baseUrlsProvider);
    this.userAgentProvider = (InstanceValueFactory) InstanceValueFactory.of(userAgentProvider);
    // ApiServiceProvider with selector 0 builds a TrackApi against the eventsUrl of ApiUrls. It
    // receives the wrapped f0_2 instance, userProvider, as its third argument and the user agent
    // as its fourth.
    this.trackingWorkerProvider = MemoizedProvider.memoize(new ApiServiceProvider(appModuleBean, this.baseUrlsProvider, userProvider, this.userAgentProvider, 0));
  }


  public TrackerFactory trackerFactory;

  public InstanceValueFactory apiKeyProvider;

  public InstanceValueFactory settingsProvider;

  public InstanceValueFactory networkProvider;

  public InstanceValueFactory userProvider;

  public InstanceValueFactory baseUrlsProvider;

  public InstanceValueFactory userAgentProvider;

  /**
   * Provides the TrackApi built by ApiServiceProvider with selector 0.
   */
  public ValueProvider<TrackApi> trackingWorkerProvider;

  /**
   * Every call goes through eventsSdkProvider, which initialize wraps with
   * MemoizedProvider.memoize.
   */
  public final MochaEventsSdk getEventsSdk() {
    return eventsSdkProvider.get();
  }
}
