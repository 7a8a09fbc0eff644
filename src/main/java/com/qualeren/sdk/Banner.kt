package com.qualeren.sdk

import androidx.annotation.Keep

/**
 * A banner of an ad unit, as synced.
 */
@Keep
public data class Banner(
    val uid: String,
    val createdAt: Long?,
    val name: String?,
    val imageUrl: String?,
    val link: String?,
)
