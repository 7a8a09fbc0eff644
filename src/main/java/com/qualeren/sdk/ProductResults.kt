/*
 * Wraps a list of Product results as one value.
 */
package com.qualeren.sdk

import androidx.annotation.Keep

@Keep
public data class ProductResults(
    val products: List<Product>,
)
