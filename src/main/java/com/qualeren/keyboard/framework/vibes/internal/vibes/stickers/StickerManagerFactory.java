/*
 * Supplies a new StickerVibesPanel on every get(), built from sixteen injected providers. Fourteen
 * of them are resolved on each call, so each panel receives whatever those providers return at
 * that moment. stickerListProvider and stickerFlowProvider are handed over unresolved, which
 * leaves it to the panel when to ask them for screens. Arguments to the panel follow the
 * constructor's parameter order exactly, not the order in which the fields are declared.
 */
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
import app.vibes.VibeView;

public final class StickerManagerFactory implements ff.c_2 {
    /**
     * The declared type, not the name, tells what each field yields: preferencesProvider gives the
     * AnalyticsSink passed last to the panel, and contextProvider gives the Context passed first.
     */
    public final javax.inject.Provider<AnalyticsSink> preferencesProvider;
    public final javax.inject.Provider<VibeRepository> repositoryProvider;
    public final javax.inject.Provider<ViewsHandler> statusProvider;
    public final javax.inject.Provider<Editor> cacheProvider;
    public final javax.inject.Provider<Toolbar2> vibeProvider;
    public final javax.inject.Provider<Navigator> configProvider;
    public final javax.inject.Provider<VibeSharer> clockProvider;
    public final javax.inject.Provider<ErrorPresenter> dispatcherProvider;
    public final javax.inject.Provider<StickersButton> listenerProvider;
    public final javax.inject.Provider<AbstractVibesLandScreen<VibeView>> stickerFlowProvider;
    public final javax.inject.Provider<LifecycleOwner> ioProvider;
    public final javax.inject.Provider<SearchDrawableProvider> loggerProvider;
    public final javax.inject.Provider<DualProvider> networkProvider;
    public final javax.inject.Provider<Context> contextProvider;
    /**
     * Passed on as the Provider itself, so no screen is created here.
     */
    public final javax.inject.Provider<AbstractRecyclerScreen<VibeView>> stickerListProvider;
    public final javax.inject.Provider<StickerContentFilter> assetProvider;

    /**
     * Providers are only stored; a null one goes unnoticed until get() calls it and throws
     * NullPointerException.
     */
    public StickerManagerFactory(javax.inject.Provider<Context> provider, javax.inject.Provider<Toolbar2> vibeProvider, javax.inject.Provider<Editor> cacheProvider, javax.inject.Provider<LifecycleOwner> ioProvider, javax.inject.Provider<DualProvider> networkProvider, javax.inject.Provider<Navigator> configProvider, javax.inject.Provider<ErrorPresenter> dispatcherProvider, javax.inject.Provider<ViewsHandler> statusProvider, javax.inject.Provider<StickersButton> listenerProvider, javax.inject.Provider<SearchDrawableProvider> loggerProvider, javax.inject.Provider<VibeRepository> repositoryProvider, javax.inject.Provider<StickerContentFilter> assetProvider, javax.inject.Provider<VibeSharer> clockProvider, javax.inject.Provider<AbstractRecyclerScreen<VibeView>> stickerListProvider, javax.inject.Provider<AbstractVibesLandScreen<VibeView>> stickerFlowProvider, javax.inject.Provider<AnalyticsSink> preferencesProvider) {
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
        // Java evaluates these arguments left to right, so a provider that throws stops
        // construction before any later provider is resolved.
        return new StickerVibesPanel(this.contextProvider.get(), this.vibeProvider.get(), this.cacheProvider.get(), this.ioProvider.get(), this.networkProvider.get(), this.configProvider.get(), this.dispatcherProvider.get(), this.statusProvider.get(), this.listenerProvider.get(), this.loggerProvider.get(), this.repositoryProvider.get(), this.assetProvider.get(), this.clockProvider.get(), this.stickerListProvider, this.stickerFlowProvider, this.preferencesProvider.get());
    }
}
