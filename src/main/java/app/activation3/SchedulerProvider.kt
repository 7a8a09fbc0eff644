/*
 * Supplies both DualProvider values, re-reading each from its source on every access.
 */
package app.activation3

import app.ui.DualProvider

class SchedulerProvider : DualProvider {
    override val first get() = cg.a_2.b

    override val second get() = if_.a_2.a()
}
