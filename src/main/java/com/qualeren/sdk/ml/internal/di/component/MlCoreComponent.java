/*
 * Builds three memoized providers from one MlSdkModule: model-version preferences, the model-file
 * downloader and Moshi. Each is wrapped in DoubleCheck, so nothing is built in the constructor;
 * the first get() creates the value, and later calls return that same object for the life of the
 * component.
 */
package com.qualeren.sdk.ml.internal.di.component;

import com.qualeren.sdk.internal.di.module.MonetisationPreferencesProvider;
import com.qualeren.sdk.internal.framework.di.ModuleValueProvider;
import com.qualeren.sdk.ml.internal.di.module.MlProviderFactory;
import com.qualeren.sdk.ml.internal.di.module.MlSdkModule;
import com.qualeren.sdk.ml.internal.framework.cache.ModelFileDownloader;
import com.qualeren.sdk.ml.internal.framework.preferences.ModelVersionPreferences;
import com.squareup.moshi.Moshi;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class MlCoreComponent implements MlComponent {
    public Provider<ModelVersionPreferences> preferencesProvider;

    public Provider<ModelFileDownloader> cacheProvider;

    public Provider<Moshi> moshiProvider;

    public MlCoreComponent(MlSdkModule mlSdkModule) {
        this.preferencesProvider = DoubleCheck.provider(new MonetisationPreferencesProvider(mlSdkModule, 1));
        this.cacheProvider = DoubleCheck.provider(new ModuleValueProvider(mlSdkModule, 1));
        // Kind 0 of MlProviderFactory returns the module's Moshi instance and rejects null through
        // requireNonNullNamed.
        this.moshiProvider = DoubleCheck.provider(new MlProviderFactory(mlSdkModule, 0));
    }
}
