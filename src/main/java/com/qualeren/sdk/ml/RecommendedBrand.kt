package com.qualeren.sdk.ml

import androidx.annotation.Keep

/**
 * Represents a brand recommendation with associated metadata.
 *
 * This model encapsulates the brand's name, its associated categories
 * indicating its domain or industry, and an optional website URL for further exploration.
 *
 * @property name The recommended brand's display name (e.g., "Nike").
 * @property categories A list of category identifiers (e.g., ["Fitness", "Sportswear"]) that
 * describe the brand's industry or domain.
 * @property thumbnail URL to get the brand logo
 * @property link A URL linking to the brand's official website or a related page. Can be null if
 * the brand's website is not available.
 */
@Keep
data class RecommendedBrand(
    val name: String,
    val categories: List<String>,
    val thumbnail: String? = null,
    val link: String? = null,
)
