/*
 * Builds the SDK's machine-learning objects as lazily created singletons that share one Context
 * and one database. Each holder creates its object on the first read of `.value`, and that read
 * also creates the dependencies it names. So nothing is built until a caller reads one of the
 * `@JvmField` entries or another holder. The two map models and the brand repository are shared
 * instances, feeding both the Viterbi path and the default bandit path.
 */
package com.qualeren.sdk.ml.internal.di.module

import android.content.Context
import com.qualeren.sdk.ml.MlSdkDatabase
import com.qualeren.sdk.ml.internal.MlRegistry
import com.qualeren.sdk.ml.internal.bandit.BanditInitializer
import com.qualeren.sdk.ml.internal.bandit.BanditProcessors
import com.qualeren.sdk.ml.internal.bandit.ContextBandit
import com.qualeren.sdk.ml.internal.bandit.streams.BrandInferenceStreamProcessor
import com.qualeren.sdk.ml.internal.bandit.streams.ModelStreamProcessor
import com.qualeren.sdk.ml.internal.brands.BrandInference
import com.qualeren.sdk.ml.internal.brands.BrandRepository
import com.qualeren.sdk.ml.internal.mapmodel.MapModel
import com.qualeren.sdk.ml.internal.mapmodel.framework.MapModelFilesLibrary
import com.qualeren.sdk.ml.internal.tfmodel.TfModel
import com.qualeren.sdk.ml.internal.tfmodel.framework.TensorFlowModelCache
import com.qualeren.sdk.ml.internal.viterbi.ViterbiModel
import com.qualeren.sdk.ml.internal.viterbi.ViterbiTriggerMechanism
import com.qualeren.sdk.ml.internal.viterbi.ViterbiUpdateCache
import com.qualeren.sdk.ml.internal.viterbi.framework.ViterbiFilesCache

internal class MlDiModule(context: Context, database: MlSdkDatabase) {
    /**
     * A single TensorFlowModelCache backs all three TfModels. Kotlin's default `lazy` is
     * synchronized, so concurrent first reads still get one instance.
     */
    val tfFramework = lazy {
        TensorFlowModelCache(context)
    }

    val mapFramework = lazy {
        MapModelFilesLibrary(context)
    }

    val viterbiFramework = lazy {
        ViterbiFilesCache(context)
    }

    @JvmField val brandsSuggesterModel = lazy {
        TfModel(
            name = "brands-suggester",
            baseURL = "https://assets.sdk.example/models/en/brands_suggester/",
            versionsFile = "versions-98.txt",
            tfFramework = tfFramework.value
        )
    }

    /**
     * The same topics model instance is used by `viterbiDecoder` and `banditStream`.
     */
    val topicsModel = lazy {
        TfModel(
            name = "topics-hi",
            baseURL = "https://assets.sdk.example/models/en/topics_hi/",
            versionsFile = "versions-98.txt",
            tfFramework = tfFramework.value
        )
    }

    val buyingSentimentModel = lazy {
        TfModel(
            name = "buying-sentiment",
            baseURL = "https://assets.sdk.example/models/en/buying_sentiment/",
            versionsFile = "versions-95.txt",
            tfFramework = tfFramework.value
        )
    }

    val hiloMapModel = lazy {
        MapModel(
            name = "hilo-mapmodel",
            baseURL = "https://assets.sdk.example/models/en/mapmodel_hilo/",
            mapModelFramework = mapFramework.value,
        )
    }

    val higoMapModel = lazy {
        MapModel(
            name = "higo-mapmodel",
            baseURL = "https://assets.sdk.example/models/en/mapmodel_higo/",
            mapModelFramework = mapFramework.value,
        )
    }

    val viterbiDecoder = lazy {
        ViterbiUpdateCache(topicsModel.value)
    }

    /**
     * The context size is the hilo map model's subcategory count plus 2, or just 2 while that
     * model is not loaded. For example, 10 subcategories give 12. The action size is the number of
     * models in MlRegistry. These are lambdas, so the load state is read whenever ContextBandit
     * runs them, not when this holder is built.
     */
    val viterbiBandit = lazy {
        ContextBandit(
            buildContextSize = {
                (brandsIndex.value.hiLoMapModel.takeIf { it.isLoaded() }?.subcategoryNames?.size ?: 0) + 2
            },
            buildActionSize = {
                MlRegistry.models.size
            },
            storageLocation = context.filesDir.toString() + "/bandit/Viterbi/"
        )
    }

    val viterbiPredictor = lazy {
        ViterbiTriggerMechanism(
            decoder = viterbiDecoder.value,
            buyingSentimentModel = buyingSentimentModel.value,
            hiloMapModel = hiloMapModel.value,
            bandit = viterbiBandit.value
        )
    }

    /**
     * Reading this builds the Viterbi chain: files cache, topics model, decoder, sentiment model,
     * hilo map model and the Viterbi bandit.
     */
    @JvmField val viterbiService = lazy {
        ViterbiModel(
            viterbiFilesLibrary = viterbiFramework.value,
            viterbiTriggerMechanism = viterbiPredictor.value,
        )
    }

    /**
     * `hiLoMapModel` and `hiGoMapModel` here are the same instances held by `hiloMapModel` and
     * `higoMapModel`. This is why the bandit lambdas can reach them through `brandsIndex`.
     */
    val brandsIndex = lazy {
        BrandRepository(
            database = database,
            hiLoMapModel = hiloMapModel.value,
            hiGoMapModel = higoMapModel.value,
        )
    }

    val brandsStore = lazy {
        BrandInference(
            database = database,
            brands = brandsIndex.value,
            hiLoMapModel = hiloMapModel.value,
        )
    }

    val banditStream = lazy {
        ModelStreamProcessor(
            hiTensorFlowModel = topicsModel.value,
            hiLoMapModel = hiloMapModel.value,
            brands = brandsIndex.value,
        )
    }

    val banditStreamSelector = lazy {
        BrandInferenceStreamProcessor(
            store = brandsStore.value,
            index = brandsIndex.value,
        )
    }

    val banditPolicy = lazy {
        BanditInitializer()
    }

    /**
     * This has the same context size as the Viterbi bandit, but its action size is the higo
     * model's category count, or 0 if it is not loaded. For example, 15 subcategories and 8
     * categories give context 17 and actions 8. Its own storage directory keeps its files apart
     * from the Viterbi bandit's.
     */
    val banditStore = lazy {
        ContextBandit(
            buildContextSize = {
                (brandsIndex.value.hiLoMapModel.takeIf { it.isLoaded() }?.subcategoryNames?.size ?: 0) + 2
            },
            buildActionSize = {
                (brandsIndex.value.hiGoMapModel.takeIf { it.isLoaded() }?.categoryNames?.size ?: 0)
            },
            storageLocation = context.filesDir.toString() + "/bandit/Default/",
        )
    }

    /**
     * Reading this builds the brand repository, both stream processors, the initializer and the
     * default bandit.
     */
    @JvmField val banditService = lazy {
        BanditProcessors(
            brands = brandsIndex.value,
            keyboardStreamProcessor = banditStream.value,
            clickStreamProcessor = banditStreamSelector.value,
            contextUpdateCache = banditPolicy.value,
            contextBandit = banditStore.value,
        )
    }
}
