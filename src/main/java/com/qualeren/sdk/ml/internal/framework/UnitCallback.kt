/*
 * Shared no-op callback, used as deinitialize's default action.
 */
package com.qualeren.sdk.ml.internal.framework

/**
 * Returns Unit.
 */
internal object UnitCallback : () -> Unit {
    override fun invoke() {
    }
}
