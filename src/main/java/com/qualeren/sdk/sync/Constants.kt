package com.qualeren.sdk.sync

internal object Constants {
    object Work {
        /** Base delay before a failed sync refresher is retried; grows with each attempt. */
        const val SYNC_REFRESHER_RETRY_TIME_SECONDS = 15L
    }
}
