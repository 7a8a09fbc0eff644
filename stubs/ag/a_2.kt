// Stands for io.reactivex.rxjava3.plugins.RxJavaPlugins (renamed in the code).
package ag

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.plugins.RxJavaPlugins

object a_2 {
    /** errorHandler */
    var a: Consumer<in Throwable>?
        get() = RxJavaPlugins.getErrorHandler()
        set(value) = RxJavaPlugins.setErrorHandler(value)
}
