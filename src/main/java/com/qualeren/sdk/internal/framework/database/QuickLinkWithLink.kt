/*
 * Room loads each quick link row with the Analytics row of equal uid; linkEntity is null when none
 * exists.
 */
package com.qualeren.sdk.internal.framework.database

import androidx.room.Embedded
import androidx.room.Relation

internal class QuickLinkWithLink(
  @Embedded val quickLinkEntity: QuickLinkEntity,
  @Relation(
    entity = Analytics::class,
    parentColumn = "uid",
    entityColumn = "uid"
  )
  val linkEntity: Analytics?
)
