/*
 * Typed version of the callback job: o0 passes the value to callback's b(value), and n0 lets
 * callback's c(e) claim an error.
 */
package jobs

import com.qualeren.sdk.events.internal.track.CollectionUtils2
import fi.e_2
import hf.q_2
import jg.f_2

internal class TypedCallbackJob<T : Any>(
    context: f_2,
    private val callback: q_2<T>
) : ij.a_2<T>(
    context,
    false,
    true
) {
    override fun n0(
        e: Throwable,
        handled: Boolean
    ) {
        try {
            // Returning true stops here; false or a throw from c sends e to handleUncaught, and a
            // throw first gives both exceptions to e_2.b.
            if ((callback as tf.a_2.a_3<T>).c(e)) {
                return
            }
        } catch (errorEvent: Throwable) {
            e_2.b(e, errorEvent)
        }

        CollectionUtils2.handleUncaught(e, u)
    }

    override fun o0(value: T) {
        try {
            (callback as tf.a_2.a_3<T>).b(value)
        } catch (event: Throwable) {
            CollectionUtils2.handleUncaught(event, u)
        }
    }
}
