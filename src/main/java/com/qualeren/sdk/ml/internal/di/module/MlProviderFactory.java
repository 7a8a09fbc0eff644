/*
 * Chooses its result by kind. Kind 0 casts module to MlSdkModule and returns the real Moshi held
 * in its jsonConverter. Any other kind null-checks module and returns a new ImpressionCounts on
 * each call. MlCoreComponent and SearchComponent wrap it in DoubleCheck, which keeps one value per
 * component.
 */
package com.qualeren.sdk.ml.internal.di.module;

import androidx.lifecycle.z;

import com.qualeren.sdk.search.internal.impressions.ImpressionCounts;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import app.image.GifByteBufferHelper;

import java.util.Objects;

/**
 * Provider that switches on {@link #kind}: 0 yields the module's Moshi instance, any other value the default
 * search widget impressions.
 */
public final class MlProviderFactory implements Factory {
    public final int kind;

    public final Object module;

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                {
                    // Assumes module is an MlSdkModule whenever kind is 0; any other type fails
                    // here with ClassCastException.
                    Moshi value = ((MlSdkModule) module).jsonConverter.getValue().real;
                    GifByteBufferHelper.requireNonNullNamed(value, "moshi");
                    return value;
                }
            default:
                {
                    // SearchComponent passes its owner with kind 1. Only its nullness is checked,
                    // and the cast fails if an object of another type is passed.
                    Objects.requireNonNull((z) module);
                    return new ImpressionCounts();
                }
        }
    }

    public MlProviderFactory(Object module, int kind) {
        this.kind = kind;
        this.module = module;
    }
}
