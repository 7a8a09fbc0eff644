package com.qualeren.sdk.internal.di.module;

import com.qualeren.sdk.ml.internal.di.module.MlSdkModule;
import com.qualeren.sdk.ml.internal.framework.preferences.ModelVersionPreferences;

import dagger.Factory;

import java.util.Objects;

/**
 * One factory class serving several bindings chosen by id; the module's runtime type must match
 * the id.
 */
public final class MonetisationPreferencesProvider implements Factory {
    public final Object module;
    public final int id;

    public MonetisationPreferencesProvider(Object module, int id) {
        this.module = module;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (this.id) {
            case 1:
                // The model version preferences of an MlSdkModule.
                ModelVersionPreferences preferences = (ModelVersionPreferences) ((MlSdkModule) this.module).preferences.getValue();
                Objects.requireNonNull(preferences, "Cannot return null from a non-@Nullable @Provides method");
                return preferences;
            default:
                throw new AssertionError(this.id);
        }
    }
}
