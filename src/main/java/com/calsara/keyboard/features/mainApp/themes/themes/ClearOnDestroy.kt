/*
 * Observer that nulls an AutoClearedValue's value when the lifecycle it watches reaches
 * ON_DESTROY.
 */
package com.calsara.keyboard.features.mainApp.themes.themes

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class ClearOnDestroy<T>(val owner: AutoClearedValue<T>) : LifecycleObserver {
  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  fun onDestroy() {
    owner.value = null
  }
}
