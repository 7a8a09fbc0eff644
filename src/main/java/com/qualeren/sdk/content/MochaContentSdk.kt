package com.qualeren.sdk.content

import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.qualeren.sdk.internal.framework.data.StateHolder
import disposables.Disposable
import schedulers.SchedulerProvider

/**
 * Entry point for the content SDK which provides an API to observe content updates.
 *
 * Content updates only contain the content uuid and the content types.
 *
 * @see [newContentLiveData]
 */
@Keep
class MochaContentSdk internal constructor(contentNotifier: StateHolder) {

  /**
   * Emits the content notifications received from the content notifier.
   */
  val newContentLiveData: LiveData<ContentNotification> = MutableLiveData()

  /**
   * Subscribes at construction, so notifications flow as soon as the instance exists; held so
   * finalize can dispose it.
   */
  private var disposable: Disposable? =
      contentNotifier.state
          .subscribeOn(SchedulerProvider.get())
          .observeOn(SchedulerProvider.get())
          .subscribe { (newContentLiveData as MutableLiveData<ContentNotification>).setValue(it) }

  companion object

  /**
   * After this runs, no further notifications reach newContentLiveData.
   */
  fun finalize() {
    disposable?.dispose()
  }
}
