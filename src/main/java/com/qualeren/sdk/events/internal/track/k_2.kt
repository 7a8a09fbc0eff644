package com.qualeren.sdk.events.internal.track

import logging.Logger

/**
 * Gives the chat view model its logger: f logs info, h logs an error with its cause.
 */
object k_2 {
    @JvmStatic fun I0(): Log = Log

    object Log {
        fun f(message: String) = Logger.info(message)

        fun h(throwable: Throwable, message: String) = Logger.error(throwable, message)
    }
}
