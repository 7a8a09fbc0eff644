/*
 * Reads a comma-separated transition matrix file into rows of doubles while the object is
 * constructed, and skips the first line as a header. Any read or parse failure is wrapped, logged
 * and reported, and construction still completes.
 */
package com.qualeren.sdk.ml.internal.viterbi.model

import com.qualeren.sdk.ml.MochaMlSdkException
import java.io.File
import logging.Logger
import di.MlDi

internal class TransitionMatrixLoader(
    transitionMatrixFile: File

) {

    /** One list of probabilities a row; on a failure, the rows read before it. */
    val transitionMatrix = mutableListOf<List<Double>>()

    init {
        try {
            var headersRead = false

            transitionMatrixFile.bufferedReader(Charsets.UTF_8).use { bufferedReader ->
                bufferedReader.forEachLine { line ->
                    if (headersRead) {
                        val rowEntries = mutableListOf<String>()
                        var numbersStarted = false
                        // Leading entries that don't parse as numbers, such as a row label, are
                        // dropped, and every entry from the first number on is kept. "A,0.2,0.8"
                        // gives [0.2, 0.8], but "1,0.5" keeps the numeric label and gives [1.0,
                        // 0.5].
                        line.split(',').forEach { entry ->
                            when {
                                numbersStarted -> rowEntries.add(entry)
                                entry.toDoubleOrNull() != null -> {
                                    numbersStarted = true
                                    rowEntries.add(entry)
                                }
                            }
                        }
                        transitionMatrix.add(rowEntries.map { it.toDouble() })
                    } else {
                        headersRead = true
                    }
                }
            }
        } catch (exception: Throwable) {
            val wrapper = MochaMlSdkException("Failed to process: ${transitionMatrixFile.name}", exception)
            Logger.error(wrapper)
            MlDi.trackError(wrapper)
        }
    }
}
