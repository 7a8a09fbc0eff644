/*
 * Keeps one shared WorkDataParamsMapper, created when this object is first accessed.
 */
package com.qualeren.sdk.events.internal.track

internal object WorkDataParamsMapperHolder {
    val mapper: WorkDataParamsMapper = WorkDataParamsMapper()
}
