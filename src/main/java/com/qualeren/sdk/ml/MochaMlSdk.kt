/*
 * Singleton entry point for the ML features. initialize() returns at once and builds the DI
 * components and a ModelHolder on a background task. `sdk` is set and `initialized` flipped only
 * when that task ends, so earlier calls fail performInitCheck with MochaMlSdkException.
 * EnglishBrandFinder runs the loaded classifier over up to five word ids and turns its scores into
 * brand names using per-brand thresholds.
 */
package com.qualeren.sdk.ml

import android.content.Context
import android.os.Looper
import androidx.annotation.Keep
import com.qualeren.sdk.ml.internal.ModelHolder
import com.qualeren.sdk.ml.internal.di.component.MlCoreComponent
import com.qualeren.sdk.ml.internal.di.component.MlModelComponent
import com.qualeren.sdk.ml.internal.di.module.MlDiModule
import com.qualeren.sdk.ml.internal.di.module.MlSdkModule
import com.qualeren.sdk.ml.internal.tfmodel.model.ScoreComparator
import com.qualeren.sdk.internal.BackgroundTask
import java.util.Locale
import kotlinx.coroutines.launch
import logging.Logger
import di.MlDi
import uj.s_2

@Keep
object MochaMlSdk {

    /**
     * Read only when the core component is first created, so it must be assigned before
     * initialize() to take effect.
     */
    var interceptors: List<s_2> = emptyList()

    internal lateinit var sdk: ModelHolder

    /**
     * Volatile so the background task's write is seen on other threads. Because it is written
     * after `sdk`, a reader that sees true also sees the holder.
     */
    @Volatile
    private var initialized = false

    fun initialize(context: Context, database: MlSdkDatabase, trackError: (Throwable) -> Unit) {
        // Returns early only after an earlier initialization has finished, since the flag is set
        // at the end of the background task.
        if (initialized) {
            return
        }
        Logger.debug("Initialize Mocha ML SDK")
        // Kept globally and called by EnglishBrandFinder when the classifier throws.
        MlDi.trackError = trackError
        val newHolder = ModelHolder()
        BackgroundTask.runAsyncWithoutCallback {
            val holder = newHolder
            // Existing components are reused, so repeated initialization does not rebuild them.
            if (MlDi.coreComponent == null) {
                MlDi.coreComponent = MlCoreComponent(MlSdkModule(context, interceptors))
            }
            if (MlDi.modelComponent == null) {
                MlDi.modelComponent = MlModelComponent(MlDiModule(context, database))
            }
            (MlDi.modelComponent as MlModelComponent?)?.run {
                holder.brTensorFlowModel = tfModelProvider.get()
                // The return values of these two get() calls are not kept.
                viterbiProvider.get()
                banditProvider.get()
            }
            sdk = holder
            initialized = true
        }
    }

    @Throws(MochaMlSdkException::class)
    private fun assertBackgroundThread() {
        fun isMainThread() = Looper.myLooper() == Looper.getMainLooper()
        if (isMainThread()) {
            throw MochaMlSdkException("Must not be invoked from the main thread.")
        }
    }

    private fun performInitCheck() {
        if (!initialized) {
            throw MochaMlSdkException("Mocha ML SDK was not initialized.")
        }
    }

    @Keep
    object TextTrendsAnalyzer {

        @Throws(MochaMlSdkException::class)
        fun detectTrendingCategory(keyboardInput: String): String? {
            assertBackgroundThread()
            performInitCheck()
            return null
        }

        @Throws(MochaMlSdkException::class)
        fun provideFeedbackOnLastCategory(wasCategoryFound: Boolean) {
            assertBackgroundThread()
            performInitCheck()
        }
    }

    @Keep
    object EnglishBrandFinder {

        /**
         * Returns null when the model is not loaded, a model part is missing, or no known word is
         * found. Otherwise it returns a list that may be empty. Unlike the other entry points, it
         * does not check the thread.
         */
        fun identifyBrand(text: String): List<String>? {
            performInitCheck()
            val model = sdk.brTensorFlowModel
            val results: MutableList<Any>? = run findBrands@{
                if (!model.isLoaded()) {
                    return@findBrands null
                }
                val tokenizer = model.topicsModel ?: return@findBrands null
                val input = IntArray(5)
                tokenizer.topicIds?.let { topicIds ->
                    val words = text.trim().split(" ", limit = 5)
                    words.forEachIndexed { index, col ->
                        input[index] = topicIds[col.trim().lowercase(Locale.ROOT)] ?: 1
                    }
                    Logger.debug("Words tokenized: $words")
                }

                // check if input contains any meaningful word
                if (input.all { zero -> zero == 1 || zero == 0 }) {
                    return@findBrands null
                }
                val classifier = model.tfLiteModel ?: return@findBrands null
                val inputs = arrayOf(input)
                val outputs = arrayOf(FloatArray(classifier.threads))
                try {
                    Logger.debug("MODEL INPUT: ${inputs[0].contentToString()}")
                    // If interpreter is null, no call is made and the output row stays
                    // zero-filled. A thrown error is logged and reported, and scoring continues
                    // with whatever the row holds.
                    classifier.interpreter?.b(inputs, outputs)
                } catch (e: Throwable) {
                    val error = MochaMlSdkException("${classifier.file.name} didn't process: ${input.contentToString()}", e)
                    Logger.error(error)
                    MlDi.trackError(error)
                } finally {
                    Logger.debug("MODEL OUTPUT: ${outputs[0].contentToString()}")
                }
                val scores = outputs[0].map { it.toDouble() }.toDoubleArray()

                val labels = model.categoriesModel ?: return@findBrands null
                val found: MutableList<Any> = ArrayList()
                labels.categoriesById?.let { brands ->
                    scores.withIndex().maxByOrNull { it.value }?.let { topBrand ->
                        val brand = brands[topBrand.index]
                        // A top score above the brand's upper threshold (default 0.8) returns that
                        // brand alone. Example: scores [0.1, 0.85] return only brand 1.
                        if (brand != null && scores[topBrand.index] > (brand.precisionThreshold?.upper ?: 0.8f)) {
                            found.add(brand.name)
                            return@findBrands found
                        }
                        // get filtered brands across threshold
                        val filteredTopResults = scores.withIndex().sortedWith(ScoreComparator())
                        filteredTopResults.forEach { filteredBrand ->
                            val filteredBrandName = brands[filteredBrand.index]
                            if (filteredBrandName != null &&
                                scores[filteredBrand.index] > (filteredBrandName.precisionThreshold?.lower ?: 0.05f)
                            ) {
                                found.add(filteredBrandName.name)
                            }
                        }
                    }
                }
                found
            }
            // The list is typed Any, so entries are narrowed here and any non-String entry is
            // dropped.
            return results?.filterIsInstance<String>()
        }
    }

    @Keep
    object ContextEngine {

        @Throws(MochaMlSdkException::class)
        fun updateContext(
            keyboardInputs: List<String>,
            clickstreamInputs: List<String>,
            brandIndicesSelected: List<Int>? = null,
            numberOfBrandsToRecommend: Int? = null,
            localDateTime: String? = null,
            contextTimeWindow: Long? = null,
        ): List<RecommendedBrand> {
            assertBackgroundThread()
            performInitCheck()
            return emptyList()
        }

        fun changeSession(sessionName: String, abortCurrentSession: Boolean) {
        }
    }
}
