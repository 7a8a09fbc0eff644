package com.qualeren.sdk.sync

import com.qualeren.sdk.internal.framework.database.DatabaseHolder

internal class SyncProxyHolder(
    val proxy: DatabaseHolder
)
