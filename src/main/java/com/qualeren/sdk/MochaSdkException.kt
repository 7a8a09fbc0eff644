/*
 * SDK exception whose secondary constructors take only a message or only a cause, leaving the
 * other null.
 */
package com.qualeren.sdk

import androidx.annotation.Keep

/**
 * Exception thrown by the SDK.
 */
@Keep
class MochaSdkException constructor(message: String?, cause: Throwable?) : Exception(message, cause) {
    constructor(message: String) : this(message, null)
    constructor(cause: Throwable) : this(null, cause)
}
