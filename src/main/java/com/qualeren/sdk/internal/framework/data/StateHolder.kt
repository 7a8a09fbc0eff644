package com.qualeren.sdk.internal.framework.data

import dg.MutableValue

internal class StateHolder {
    val state = MutableValue<Any>()
}
