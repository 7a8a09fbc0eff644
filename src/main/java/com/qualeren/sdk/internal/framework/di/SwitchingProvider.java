/*
 * Returns a value chosen by providerId. Id 0 checks that module is a non-null GifByteBufferHelper
 * and returns Defaults.create(0, 1, null, 5), which FrameworkComponent memoizes as its event
 * stream.
 */
package com.qualeren.sdk.internal.framework.di;

import com.qualeren.sdk.ml.internal.bandit.BanditProcessors;
import com.qualeren.sdk.ml.internal.di.module.MlDiModule;

import dagger.Factory;

import java.util.Objects;

import app.image.GifByteBufferHelper;

import support.Defaults;

public final class SwitchingProvider implements Factory {
    public final Object module;
    public final int providerId;

    public SwitchingProvider(Object submodule, int providerId) {
        this.providerId = providerId;
        this.module = submodule;
    }

    @Override
    public Object get() {
        switch (this.providerId) {
            case 0:
                Objects.requireNonNull((GifByteBufferHelper) this.module);
                return Defaults.create(0, 1, null, 5);
            // Every id other than 0 reads the bandit processors from an MlDiModule and rejects
            // null with that message.
            default:
                BanditProcessors banditService = (BanditProcessors) ((MlDiModule) this.module).banditService.getValue();
                Objects.requireNonNull(banditService, "Cannot return null from a non-@Nullable @Provides method");
                return banditService;
        }
    }
}
