// Stands for kotlin.coroutines.intrinsics.CoroutineSingletons (renamed in the code): its
// COROUTINE_SUSPENDED marker, taken from the library.
package kg

object a_2 {
    /** COROUTINE_SUSPENDED */
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
