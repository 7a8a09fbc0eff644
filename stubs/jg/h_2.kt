// Stands for kotlin.coroutines.EmptyCoroutineContext (renamed in the code).
package jg

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object h_2 {
    /** INSTANCE */
    @JvmField
    val t: CoroutineContext = EmptyCoroutineContext
}
