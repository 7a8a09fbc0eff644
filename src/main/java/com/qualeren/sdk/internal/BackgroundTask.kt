/*
 * Runs suspend blocks on the default dispatcher in GlobalScope and can deliver their results on
 * the main thread.
 */
package com.qualeren.sdk.internal

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal object BackgroundTask {

    fun <Result> runAsyncWithoutCallback(block: suspend () -> Result) {
        runAsync(block, null)
    }

    fun <Result> runAsync(block: suspend () -> Result, callback: ((Result) -> Unit)?) {
        GlobalScope.launch(Dispatchers.Default) {
            val result = block()

            // A null result skips the callback, so callers are never told of a null outcome.
            if (result != null && callback != null) {
                withContext(Dispatchers.Main) {
                    callback(result)
                }
            }
        }
    }
}
