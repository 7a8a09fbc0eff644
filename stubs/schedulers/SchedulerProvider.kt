// Stands for the RxJava schedulers the SDK uses (renamed in the code): get() the Android main thread, background() io.
package schedulers

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

object SchedulerProvider {
    @JvmStatic
    fun get(): Scheduler = AndroidSchedulers.mainThread()

    @JvmStatic
    fun background(): Scheduler = Schedulers.io()
}
