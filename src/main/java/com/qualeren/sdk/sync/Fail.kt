package com.qualeren.sdk.sync

/** This throwable as a failed Result. */
internal fun <T> Throwable.fail(): Result<T> = Result.failure(this)
