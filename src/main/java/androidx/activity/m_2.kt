package androidx.activity

import app.logging.InternalLogger

/**
 * Logs an error through an InternalLogger; mask is the unused defaults mask.
 */
object m_2 {
    @JvmStatic
    fun e(logger: InternalLogger, message: String, throwable: Throwable?, mask: Int) {
        logger.e(message, throwable)
    }
}
