/*
 * Groups one SyncData entry for each synced content category, such as adverts, brands, themes,
 * triggers and vibes, into one immutable value that is kept through code shrinking.
 */
package com.qualeren.sdk

import androidx.annotation.Keep

@Keep
data class SyncStatus(
    val adverts: SyncData,
    val banners: SyncData,
    val brands: SyncData,
    val brandsKeywords: SyncData,
    val clientConfig: SyncData,
    val filterWords: SyncData,
    val keyboardThemes: SyncData,
    val products: SyncData,
    val productsKeywords: SyncData,
    val quickLinks: SyncData,
    val triggers: SyncData,
    val suggestions: SyncData,
    val vibes: SyncData,
)
