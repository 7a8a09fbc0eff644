// Stands for okhttp3.Interceptor (package renamed in the code).
package uj

/**
 * A real Interceptor whose intercept takes the chain under this interface's nested name.
 */
interface Interceptor : okhttp3.Interceptor {

    fun intercept(chain: Chain): Response

    override fun intercept(chain: okhttp3.Interceptor.Chain): okhttp3.Response = intercept(Chain(chain))

    /** Stands for Interceptor.Chain: the real chain, handed on. */
    class Chain(real: okhttp3.Interceptor.Chain) : okhttp3.Interceptor.Chain by real
}
