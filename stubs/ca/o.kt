// Stands for the subscribe lambda of kotlinx.coroutines.rx3.rxCompletable (RxCompletableKt; renamed in the
// code): runs the block in a coroutine of the scope and signals the emitter when it ends.
package ca

import hf.b_2
import hf.d_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class o(
    private val scope: CoroutineScope,
    private val context: CoroutineContext,
    private val block: suspend CoroutineScope.() -> Unit
) : d_2 {
    override fun a(emitter: b_2) {
        val callbacks = emitter as qf.b_2.a_2
        val job = scope.launch(context) {
            try {
                block()
            } catch (e: Throwable) {
                callbacks.c(e)
                return@launch
            }
            callbacks.a()
        }
        callbacks.setCancellable { job.cancel() }
    }
}
