// Stands for kotlin.Result (renamed in the code): a_2 is Result.Failure, the internal class that holds a
// failed result's exception. A type alias, since the values come from the library; a_2(exception) builds
// one.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package fg

class i_2 {
    internal typealias a_2 = Result.Failure

    companion object {
        /** Result.Failure(exception) */
        fun a_2(exception: Throwable): Any = Result.Failure(exception)
    }
}
