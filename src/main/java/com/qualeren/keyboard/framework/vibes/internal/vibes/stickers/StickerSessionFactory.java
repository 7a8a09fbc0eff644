package com.qualeren.keyboard.framework.vibes.internal.vibes.stickers;

import com.qualeren.sdk.Vibe;

import ij.b0_2;

import inject.SchedulerFactory;

import app.keyboard.factory.Editor;
import app.keyboard.factory.LifecycleOwner;
import app.keyboard.factory.Navigator;
import app.keyboard.factory.NotificationCountHandler;

import app.vibes2.VibeRepository;

import vibes.BaseVibesSearchPresenter;

import app.ui.DualProvider;

import vibes.VibeView;

/**
 * Builds a new OnProductClickBlock on every get().
 */
public final class StickerSessionFactory implements ff.c_2 {
    public final eg.a_2<LifecycleOwner> repositoryProvider;
    public final eg.a_2<OnRecentSearchClickBlock> cacheProvider;
    public final eg.a_2<b0_2> schedulerProvider;
    public final eg.a_2<VibeRepository> analyticsProvider;
    public final eg.a_2<Editor> vibeProvider;
    public final eg.a_2<BaseVibesSearchPresenter<Vibe, VibeView>> filterProvider;
    public final eg.a_2<Navigator> networkProvider;
    public final eg.a_2<NotificationCountHandler> configProvider;
    public final eg.a_2<DualProvider> assetProvider;

    /**
     * The parameters are raw, so a provider of the wrong type is accepted here and only fails when
     * its value is used.
     */
    public StickerSessionFactory(eg.a_2 vibeProvider, eg.a_2 repositoryProvider, eg.a_2 cacheProvider, eg.a_2 filterProvider, eg.a_2 networkProvider, eg.a_2 analyticsProvider, eg.a_2 assetProvider, eg.a_2 configProvider) {
        // The scheduler is never injected. It is always the shared SchedulerFactory instance.
        SchedulerFactory scheduler = SchedulerFactory.InstanceHolder.INSTANCE;
        this.vibeProvider = vibeProvider;
        this.repositoryProvider = repositoryProvider;
        this.cacheProvider = cacheProvider;
        this.filterProvider = filterProvider;
        this.networkProvider = networkProvider;
        this.analyticsProvider = analyticsProvider;
        this.assetProvider = assetProvider;
        this.configProvider = configProvider;
        this.schedulerProvider = scheduler;
    }

    @Override
    public final Object get() {
        // filterProvider is handed through ff.b_2.a instead of being resolved with get() like the
        // others.
        return new OnProductClickBlock(this.vibeProvider.get(), this.repositoryProvider.get(), this.cacheProvider.get(), ff.b_2.a(this.filterProvider), this.networkProvider.get(), this.analyticsProvider.get(), this.assetProvider.get(), this.configProvider.get(), this.schedulerProvider.get());
    }
}
