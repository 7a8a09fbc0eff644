/*
 * Declares the single request that sends one event's parameter map; TrackEventWorker executes it.
 */
package com.qualeren.sdk.events.internal.track

internal interface TrackApi {

  @bl.g_2(".")
  fun track(@bl.u_2(encoded = true) params: Map<String, String>): xk.b_2<Void>
}
