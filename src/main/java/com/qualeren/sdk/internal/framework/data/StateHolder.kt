/*
 * Wraps a single MutableValue of ContentNotification as shared state.
 */
package com.qualeren.sdk.internal.framework.data

import com.qualeren.sdk.content.ContentNotification
import dg.MutableValue

internal class StateHolder {
    val state = MutableValue<ContentNotification>()
}
