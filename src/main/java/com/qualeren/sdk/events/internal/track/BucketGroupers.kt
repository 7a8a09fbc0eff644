/*
 * Shares one EventBucketGrouper, which keeps no state between calls.
 */
package com.qualeren.sdk.events.internal.track

internal object BucketGroupers {
  val grouper = EventBucketGrouper()
}
