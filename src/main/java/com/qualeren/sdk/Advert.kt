package com.qualeren.sdk

import androidx.annotation.Keep
import org.threeten.bp.LocalDateTime

/**
 * An advert whose trigger conditions match the current state.
 */
@Keep
public data class Advert(
    val uid: String,
    val externalId: String,
    val title: String?,
    val description: String?,
    val price: String?,
    val validFrom: LocalDateTime?,
    val validTo: LocalDateTime?,
    val rootDomain: String?,
    val image: String?,
    val imageWidth: Int?,
    val imageHeight: Int?,
    val link: String?,
)
