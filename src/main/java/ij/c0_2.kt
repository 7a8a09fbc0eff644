package ij

import m4.e_2

/**
 * A log handler that drops every log, for loggers built with their Datadog output disabled.
 */
class c0_2 : e_2 {
    override fun a(priority: Int, message: String, throwable: Throwable?, attributes: Map<String, Any?>) {
    }
}
