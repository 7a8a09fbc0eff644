/*
 * One callback per EventBucket subclass, called from each bucket's accept.
 */
package com.qualeren.sdk.events.internal.track

internal interface BucketVisitor {
  fun visitGeneral(bucket: GeneralBucket)
  fun visitSummary(bucket: SummaryBucket)
  fun visitError(bucket: ErrorBucket)
}
