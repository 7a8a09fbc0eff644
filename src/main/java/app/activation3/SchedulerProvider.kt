package app.activation3

import app.ui.DualProvider

/**
 * getSecond calls a() anew on each call, while getFirst reads a property.
 */
class SchedulerProvider : DualProvider {
    override fun getFirst() = cg.a_2.b

    override fun getSecond() = if_.a_2.a()
}
