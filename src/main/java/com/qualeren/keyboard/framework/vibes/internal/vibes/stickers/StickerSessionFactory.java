/*
 * Holds eight injected providers plus a scheduler provider taken from the
 * SchedulerFactory.InstanceHolder.INSTANCE field instead of a parameter. get() resolves each
 * provider anew on every call, except filterProvider, which goes through ff.b_2.a instead of being
 * resolved. The results reach StickersButton in the constructor's parameter order, with the
 * scheduler last.
 */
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

import app.vibes.VibeView;

/**
 * Builds a new StickersButton on every get().
 */
public final class StickerSessionFactory implements ff.c_2 {
    public final javax.inject.Provider<LifecycleOwner> repositoryProvider;
    public final javax.inject.Provider<StickerContentFilter> cacheProvider;
    public final javax.inject.Provider<b0_2> schedulerProvider;
    public final javax.inject.Provider<VibeRepository> analyticsProvider;
    public final javax.inject.Provider<Editor> vibeProvider;
    public final javax.inject.Provider<BaseVibesSearchPresenter<Vibe, VibeView>> filterProvider;
    public final javax.inject.Provider<Navigator> networkProvider;
    public final javax.inject.Provider<NotificationCountHandler> configProvider;
    public final javax.inject.Provider<DualProvider> assetProvider;

    /**
     * Parameters are raw Provider types, so a provider of the wrong value type is accepted here
     * and only fails with ClassCastException when get() uses its value.
     */
    public StickerSessionFactory(javax.inject.Provider vibeProvider, javax.inject.Provider repositoryProvider, javax.inject.Provider cacheProvider, javax.inject.Provider filterProvider, javax.inject.Provider networkProvider, javax.inject.Provider analyticsProvider, javax.inject.Provider assetProvider, javax.inject.Provider configProvider) {
        // Read from a static field, so every factory built this way uses the same scheduler
        // provider.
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
        return new StickersButton(this.vibeProvider.get(), this.repositoryProvider.get(), this.cacheProvider.get(), ff.b_2.a(this.filterProvider), this.networkProvider.get(), this.analyticsProvider.get(), this.assetProvider.get(), this.configProvider.get(), this.schedulerProvider.get());
    }
}
