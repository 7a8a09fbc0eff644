/*
 * Exception raised by the ML SDK for main-thread or pre-initialization calls and for wrapped
 * classifier failures.
 */
package com.qualeren.sdk.ml

import androidx.annotation.Keep

@Keep
class MochaMlSdkException : Exception {

    constructor(message: String) : super(message)

    constructor(message: String, t: Throwable) : super(message, t)
}
