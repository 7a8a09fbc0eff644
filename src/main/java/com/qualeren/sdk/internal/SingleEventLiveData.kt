package com.qualeren.sdk.internal

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A [LiveData] that only notifies the first observer of changes.
 */
internal class SingleEventLiveData<T> : MutableLiveData<T>() {
    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            cl.a_2.g("Multiple observers registered but only one will be notified of changes.")
        }

        super.observe(owner, object : Observer<T> {
            override fun onChanged(t: T) {
                // The first wrapped observer to see a value clears the flag, so later observers
                // get nothing for that value.
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(t)
                }
            }
        })
    }

    /**
     * Each new value re-arms delivery for exactly one observer.
     */
    override fun setValue(value: T) {
        pending.set(true)
        super.setValue(value)
    }

    /**
     * Sets the value from any thread; it is delivered on the main thread.
     */
    fun post(value: T) = postValue(value)
}
