package com.qualeren.sdk

import androidx.annotation.Keep

/**
 * A keyboard theme offered by the SDK.
 */
@Keep
public data class KeyboardTheme(
    val uid: String,
    val sortedOrder: Int,
    val createdAt: Long,
    val name: String,
    val version: String,
    val checksum: String,
    val urls: Urls,
) {
    /**
     * Where the theme's images and the theme itself are downloaded from.
     */
    @Keep
    public data class Urls(
        val iconImageUrl: String,
        val previewImageUrl: String,
        val borderedPreviewImageUrl: String,
        val themeUrl: String,
    )
}
