/*
 * Creates memoized providers for the TF model, the Viterbi model and the bandit processors, all
 * built from one MlDiModule. DoubleCheck makes each one lazy: nothing is built in the constructor,
 * and the first get() fixes the instance returned afterwards.
 */
package com.qualeren.sdk.ml.internal.di.component;

import com.qualeren.sdk.internal.di.module.SyncPreferencesProvider;
import com.qualeren.sdk.internal.framework.di.ModuleValueProvider;
import com.qualeren.sdk.internal.framework.di.SwitchingProvider;
import com.qualeren.sdk.ml.internal.bandit.BanditProcessors;
import com.qualeren.sdk.ml.internal.di.module.MlDiModule;
import com.qualeren.sdk.ml.internal.tfmodel.TfModel;
import com.qualeren.sdk.ml.internal.viterbi.ViterbiModel;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class MlModelComponent implements MlSubcomponent {
    public Provider<TfModel> tfModelProvider;

    public Provider<ViterbiModel> viterbiProvider;

    public Provider<BanditProcessors> banditProvider;

    public MlModelComponent(MlDiModule mlDiModule) {
        this.tfModelProvider = DoubleCheck.provider(new SyncPreferencesProvider(mlDiModule, 1));
        this.viterbiProvider = DoubleCheck.provider(new ModuleValueProvider(mlDiModule, 2));
        // The provider fields are public and not final, so code holding the component can read
        // them, or replace them after construction.
        this.banditProvider = DoubleCheck.provider(new SwitchingProvider(mlDiModule, 1));
    }
}
