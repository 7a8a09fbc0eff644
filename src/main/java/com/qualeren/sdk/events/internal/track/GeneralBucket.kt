/*
 * Bucket for install, first-run and ad-impression events; accept routes it to visitGeneral.
 */
package com.qualeren.sdk.events.internal.track

internal class GeneralBucket(key: EventBucketKey) : EventBucket(key) {
  override fun accept(visitor: BucketVisitor) {
    visitor.visitGeneral(this)
  }
}
