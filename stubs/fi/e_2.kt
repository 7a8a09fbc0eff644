// Stands for kotlin.ExceptionsKt (renamed in the code; R8 merged other static helpers into this class).
package fi

object e_2 {
    /** addSuppressed */
    @JvmStatic
    fun b(exception: Throwable, suppressed: Throwable) {
        exception.addSuppressed(suppressed)
    }
}
