package com.qualeren.sdk.events.internal.track

import logging.Logger

/**
 * Shared helpers of the SDK's event and chat code; logger() hands out the SDK logger.
 */
object CollectionUtils2 {
    @JvmStatic fun logger(): Logger = Logger
}

val logger: Logger get() = Logger
