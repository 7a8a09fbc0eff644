package com.calsara.keyboard.features.mainApp.themes.themes

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import kotlin.reflect.KProperty

/** Delegate which holds a reference and clears it automatically when onDestroy is called */
class AutoClearedValue<T>(val fragment: Fragment) {

  /**
   * Cleared when the view lifecycle is destroyed, and valid again after the next set.
   */
  var value: T? = null

  init {
    fragment.lifecycle.addObserver(
      object : LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        fun onCreate() {
          // Each new view lifecycle gets its own ClearOnDestroy. The null emitted after the view
          // is gone is ignored.
          fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewLifecycleOwner ->
            // Remove the reference to the value when the fragment's view is
            // destroyed.
            // Unregistering here should use the lifecycle of the view
            viewLifecycleOwner?.lifecycle?.addObserver(ClearOnDestroy(this@AutoClearedValue))
          }
        }
      }
    )
  }

  /**
   * Throws if read before the first set or after the view is destroyed.
   */
  operator fun getValue(thisRef: Fragment, property: KProperty<*>): T {
    return value
      ?: throw IllegalStateException(
        "should never call auto-cleared-value get when it might not be available"
      )
  }

  operator fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
    this.value = value
  }
}
