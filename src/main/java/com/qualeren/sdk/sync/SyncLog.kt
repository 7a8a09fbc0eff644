/*
 * Forwards each call to Logger, and status goes to Logger.info, so status and info messages are
 * logged alike.
 */
package com.qualeren.sdk.sync

import logging.Logger

/**
 * Logging used by the sync components.
 */
class SyncLog {
    fun info(s: String) {
        Logger.info(s)
    }

    fun error(throwable: Throwable, s: String) {
        Logger.error(throwable, s)
    }

    fun log(s: String) {
        Logger.log(s)
    }

    fun status(s: String) {
        Logger.info(s)
    }

    fun debug(s: String) {
        Logger.debug(s)
    }
}
