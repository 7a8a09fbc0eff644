package com.qualeren.sdk

import androidx.annotation.Keep

/**
 * The adverts whose triggers match the current conditions, as posted by the adverts repository.
 */
@Keep
data class AdvertResults(
    val adverts: List<Advert>,
)
