/*
 * Bucket for events reported as one counted entry; accept routes it to visitSummary.
 */
package com.qualeren.sdk.events.internal.track

internal class SummaryBucket(key: EventBucketKey) : EventBucket(key) {
  override fun accept(visitor: BucketVisitor) {
    visitor.visitSummary(this)
  }
}
