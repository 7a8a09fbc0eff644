package com.qualeren.keyboard.framework.vibes.internal.vibes.stickers;

import android.content.Context;

import app.analytics2.AnalyticsSink;

import errors.ErrorPresenter;

import app.keyboard.factory.Editor;
import app.keyboard.factory.LifecycleOwner;
import app.keyboard.factory.Navigator;
import app.keyboard.factory.Toolbar2;
import app.keyboard.factory.ViewsHandler;

import app.vibes2.VibeRepository;

import vibes.AbstractRecyclerScreen;
import vibes.AbstractVibesLandScreen;

import app.search.SearchDrawableProvider;

import app.ui.DualProvider;

import app.vibes.VibeSharer;
import vibes.VibeView;

/**
 * Builds a new StickerVibesPanel on every get(). Each provider is asked for its value at that
 * moment, not at construction.
 */
public final class StickerManagerFactory implements ff.c_2 {
    public final eg.a_2<AnalyticsSink> preferencesProvider;
    public final eg.a_2<VibeRepository> repositoryProvider;
    public final eg.a_2<ViewsHandler> statusProvider;
    public final eg.a_2<Editor> cacheProvider;
    public final eg.a_2<Toolbar2> vibeProvider;
    public final eg.a_2<Navigator> configProvider;
    public final eg.a_2<VibeSharer> clockProvider;
    public final eg.a_2<ErrorPresenter> dispatcherProvider;
    public final eg.a_2<OnProductClickBlock> listenerProvider;
    public final eg.a_2<AbstractVibesLandScreen<VibeView>> stickerFlowProvider;
    public final eg.a_2<LifecycleOwner> ioProvider;
    public final eg.a_2<SearchDrawableProvider> loggerProvider;
    public final eg.a_2<DualProvider> networkProvider;
    public final eg.a_2<Context> contextProvider;
    public final eg.a_2<AbstractRecyclerScreen<VibeView>> stickerListProvider;
    public final eg.a_2<OnRecentSearchClickBlock> assetProvider;

    /**
     * Field names do not describe what they supply; preferencesProvider, for example, supplies an
     * AnalyticsSink. Go by the generic type. Callers must pass providers in this parameter order,
     * which differs from the field order.
     */
    public StickerManagerFactory(eg.a_2<Context> provider, eg.a_2<Toolbar2> vibeProvider, eg.a_2<Editor> cacheProvider, eg.a_2<LifecycleOwner> ioProvider, eg.a_2<DualProvider> networkProvider, eg.a_2<Navigator> configProvider, eg.a_2<ErrorPresenter> dispatcherProvider, eg.a_2<ViewsHandler> statusProvider, eg.a_2<OnProductClickBlock> listenerProvider, eg.a_2<SearchDrawableProvider> loggerProvider, eg.a_2<VibeRepository> repositoryProvider, eg.a_2<OnRecentSearchClickBlock> assetProvider, eg.a_2<VibeSharer> clockProvider, eg.a_2<AbstractRecyclerScreen<VibeView>> stickerListProvider, eg.a_2<AbstractVibesLandScreen<VibeView>> stickerFlowProvider, eg.a_2<AnalyticsSink> preferencesProvider) {
        this.contextProvider = provider;
        this.vibeProvider = vibeProvider;
        this.cacheProvider = cacheProvider;
        this.ioProvider = ioProvider;
        this.networkProvider = networkProvider;
        this.configProvider = configProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.statusProvider = statusProvider;
        this.listenerProvider = listenerProvider;
        this.loggerProvider = loggerProvider;
        this.repositoryProvider = repositoryProvider;
        this.assetProvider = assetProvider;
        this.clockProvider = clockProvider;
        this.stickerListProvider = stickerListProvider;
        this.stickerFlowProvider = stickerFlowProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public final Object get() {
        // stickerListProvider and stickerFlowProvider are passed as providers, not resolved, so
        // the panel decides when to call get() on them. The argument order must match
        // StickerVibesPanel's constructor.
        return new StickerVibesPanel(this.contextProvider.get(), this.vibeProvider.get(), this.cacheProvider.get(), this.ioProvider.get(), this.networkProvider.get(), this.configProvider.get(), this.dispatcherProvider.get(), this.statusProvider.get(), this.listenerProvider.get(), this.loggerProvider.get(), this.repositoryProvider.get(), this.assetProvider.get(), this.clockProvider.get(), this.stickerListProvider, this.stickerFlowProvider, this.preferencesProvider.get());
    }
}
