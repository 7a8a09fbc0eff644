/*
 * Returns one of three values chosen by providerId, casting module to the type that id needs. Id 0
 * checks for a GifByteBufferHelper and returns a new empty dg.a_2, id 1 reads the model file
 * downloader from an MlSdkModule, and any other id reads the Viterbi model from an MlDiModule.
 */
package com.qualeren.sdk.internal.framework.di;

import com.qualeren.sdk.ml.internal.di.module.MlDiModule;
import com.qualeren.sdk.ml.internal.di.module.MlSdkModule;
import com.qualeren.sdk.ml.internal.framework.cache.ModelFileDownloader;
import com.qualeren.sdk.ml.internal.viterbi.ViterbiModel;

import dagger.Factory;

import java.util.Objects;

import app.image.GifByteBufferHelper;

public final class ModuleValueProvider implements Factory {
    public final Object module;
    public final int providerId;

    public ModuleValueProvider(Object submodule, int providerId) {
        this.providerId = providerId;
        this.module = submodule;
    }

    @Override
    public Object get() {
        switch (this.providerId) {
            case 0:
                // Throws NullPointerException if module is null, and ClassCastException if it is
                // another type.
                Objects.requireNonNull((GifByteBufferHelper) this.module);
                // A new empty subject on each get; FrameworkComponent wraps this in DoubleCheck so
                // the quick links holder is shared.
                return new dg.a_2<>();
            case 1:
                ModelFileDownloader cache = (ModelFileDownloader) ((MlSdkModule) this.module).cache.getValue();
                Objects.requireNonNull(cache, "Cannot return null from a non-@Nullable @Provides method");
                return cache;
            // Any id other than 0 or 1, negatives included, lands here.
            default:
                ViterbiModel viterbiService = (ViterbiModel) ((MlDiModule) this.module).viterbiService.getValue();
                Objects.requireNonNull(viterbiService, "Cannot return null from a non-@Nullable @Provides method");
                return viterbiService;
        }
    }
}
