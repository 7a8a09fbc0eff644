// Stand for RxJava's Functions.EMPTY_CONSUMER and Functions.ON_ERROR_MISSING and for Kotlin's EmptyList (renamed in the code).
package handlers

import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.plugins.RxJavaPlugins

object NextHandler : Consumer<Any> {
    override fun accept(t: Any) {
    }
}

object ErrorHandler : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        RxJavaPlugins.onError(OnErrorNotImplementedException(t))
    }
}

object InitialValue : List<Nothing> by emptyList()
