package com.qualeren.sdk.internal.framework.database

/**
 * The oldest and newest created_at of the vibes in one category.
 */
internal data class CategoryTimeSpan(
    val createdAt: Long,
    val updatedAt: Long,
)
