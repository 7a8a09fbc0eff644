/*
 * Shared callback that always returns true; initialize's default.
 */
package com.qualeren.sdk.ml.internal.framework

/**
 * Returns true.
 */
internal object TrueCallback : () -> Boolean {
    override fun invoke(): Boolean = true
}
