/*
 * A function object that passes each Throwable to trackError on u_2.e().
 */
package com.qualeren.sdk.internal.framework.ml

import androidx.navigation.u_2

internal object ErrorTrackingHandler : (Throwable) -> Unit {

  override fun invoke(t: Throwable) {
    u_2.e().trackError(t)
  }
}
