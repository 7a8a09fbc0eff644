/*
 * Bucket for SDK_ERROR events; accept routes it to visitError.
 */
package com.qualeren.sdk.events.internal.track

internal class ErrorBucket(key: EventBucketKey) : EventBucket(key) {
  override fun accept(visitor: BucketVisitor) {
    visitor.visitError(this)
  }
}
