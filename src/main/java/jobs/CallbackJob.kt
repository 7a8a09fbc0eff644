/*
 * Job that reports its outcome to callback: n0 lets callback's c(e) claim an error, and o0 calls
 * a() on completion.
 */
package jobs

import com.qualeren.sdk.events.internal.track.CollectionUtils2
import fi.e_2
import hf.b_2
import jg.f_2

internal class CallbackJob(
    context: f_2,
    private val callback: b_2
) : ij.a_2<Unit>(
    context,
    false,
    true
) {
    override fun n0(
        e: Throwable,
        handled: Boolean
    ) {
        try {
            // True means handled; false or a throw sends e to handleUncaught, with c's exception
            // passed to e_2.b first.
            if ((callback as qf.b_2.a_2).c(e)) {
                return
            }
        } catch (errorEvent: Throwable) {
            e_2.b(e, errorEvent)
        }

        CollectionUtils2.handleUncaught(e, u)
    }

    override fun o0(value: Unit) {
        try {
            (callback as qf.b_2.a_2).a()
        } catch (event: Throwable) {
            CollectionUtils2.handleUncaught(event, u)
        }
    }
}
