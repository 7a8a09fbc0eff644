package com.qualeren.sdk.sync.di

import com.qualeren.sdk.internal.framework.data.SyncDataType
import com.qualeren.sdk.sync.SyncCore

/**
 * Callers ask for a SyncCore by data type alone, without knowing how it is built.
 */
internal interface SyncFactory {
    /**
     * Creates a [SyncCore] for the given [dataType].
     */
    fun create(dataType: SyncDataType): SyncCore
}
