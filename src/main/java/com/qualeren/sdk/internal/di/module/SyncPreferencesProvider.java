package com.qualeren.sdk.internal.di.module;

import com.qualeren.sdk.ml.internal.di.module.MlDiModule;
import com.qualeren.sdk.ml.internal.tfmodel.TfModel;
import com.qualeren.sdk.sync.SyncFlags;

import dagger.Factory;

import java.util.Objects;

/**
 * One factory class serving the module-only bindings of the sync and model graphs, chosen by id;
 * the module's runtime type must match the id.
 */
public final class SyncPreferencesProvider implements Factory {
    public final Object module;
    public final int id;

    public SyncPreferencesProvider(Object module, int id) {
        this.module = module;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (this.id) {
            case 1:
                // The brands suggester model of an MlDiModule.
                TfModel model = (TfModel) ((MlDiModule) this.module).brandsSuggesterModel.getValue();
                Objects.requireNonNull(model, "Cannot return null from a non-@Nullable @Provides method");
                return model;
            case 2:
                Objects.requireNonNull(this.module);
                return new SyncFlags();
            default:
                throw new AssertionError(this.id);
        }
    }
}
