// Stands for kotlin.coroutines.jvm.internal.ContinuationImpl (renamed in the code). Its cache of the
// intercepted continuation is a private field in the library, so `v` reaches it by reflection.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package lg

import java.lang.reflect.Field
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

abstract class c_2(completion: Continuation<Any?>?, context: CoroutineContext?) :
    ContinuationImpl(completion, context), jg.d_2<Any?> {

    /** intercepted (the cached field) */
    @Suppress("UNCHECKED_CAST")
    var v: Continuation<Any?>?
        get() = INTERCEPTED.get(this) as Continuation<Any?>?
        set(value) = INTERCEPTED.set(this, value)

    private companion object {
        val INTERCEPTED: Field = ContinuationImpl::class.java.getDeclaredField("intercepted").apply {
            isAccessible = true
        }
    }
}
