/*
 * Gives a View its own Lifecycle, driven by an attach-state listener: STARTED on each attach to a
 * window and DESTROYED on each detach.
 */
package com.qualeren.sdk

import android.view.View
import androidx.annotation.Keep
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

@Keep
class ViewLifecycle(view: View) : LifecycleOwner {
    override val lifecycle
        get() = lifecycleRegistry

    private val lifecycleRegistry = LifecycleRegistry(this)

    private val listener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(view: View) {
            lifecycleRegistry.currentState = Lifecycle.State.STARTED
        }

        override fun onViewDetachedFromWindow(view: View) {
            lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        }
    }

    init {
        // Starts at CREATED. Adding the listener does not report a view that is already attached,
        // so the state stays CREATED until the next attach.
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        view.addOnAttachStateChangeListener(listener)
    }
}
