/*
 * Holds one keyboard theme exactly as the API sends it, with every field nullable so that parsing
 * does not fail on absent values. toKeyboardTheme enforces the required fields while building the
 * public KeyboardTheme. toSyncOperation instead stores the whole item as JSON keyed by uid. uid
 * and diffOperation satisfy DiffItem.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.qualeren.sdk.KeyboardTheme
import com.qualeren.sdk.internal.framework.database.KeyboardTheme2
import com.qualeren.sdk.internal.requireNotNull
import ie.Json
import ie.JsonClass
import ie.Moshi

@JsonClass(generateAdapter = true)
internal data class ApiKeyboardTheme(
    @Json(name = "uid") override val uid: String?,
    @Json(name = "sorted_order") val sortedOrder: Int?,
    @Json(name = "created_at") val createdAt: Long?,
    @Json(name = "name") val name: String?,
    @Json(name = "iconImageUrl") val iconImageUrl: String?,
    @Json(name = "previewImageUrl") val previewImageUrl: String?,
    @Json(name = "borderedPreviewImageUrl") val borderedPreviewImageUrl: String?,
    @Json(name = "themeUrl") val themeUrl: String?,
    @Json(name = "version") val version: String?,
    @Json(name = "checksum") val checksum: String?,
    @Json(name = "diffOperation") override val diffOperation: String?
) : DiffItem {
    fun toKeyboardTheme(): KeyboardTheme {
        // Fields are checked one at a time in this order, so only the first missing one is named
        // in the failure raised by requireNotNull; diffOperation is never checked or copied.
        val requiredUid = uid.requireNotNull { "ApiKeyboardTheme Missing: uid" }
        val requiredSortedOrder = sortedOrder.requireNotNull { "ApiKeyboardTheme Missing: sortedOrder" }
        // createdAt is the only field with a fallback: when absent it becomes the current time in
        // milliseconds, so converting the same item twice can give different values.
        val requiredCreatedAt = createdAt ?: System.currentTimeMillis()
        val requiredName = name.requireNotNull { "ApiKeyboardTheme Missing: name" }
        val requiredVersion = version.requireNotNull { "ApiKeyboardTheme Missing: version" }
        val requiredChecksum = checksum.requireNotNull { "ApiKeyboardTheme Missing: checksum" }
        val requiredIconImageUrl = iconImageUrl.requireNotNull {
            "ApiKeyboardTheme Missing: iconImageUrl"
        }
        val requiredPreviewImageUrl = previewImageUrl.requireNotNull {
            "ApiKeyboardTheme Missing: previewImageUrl"
        }
        val requiredBorderedPreviewImageUrl = borderedPreviewImageUrl.requireNotNull {
            "ApiKeyboardTheme Missing: borderedPreviewImageUrl"
        }
        val requiredThemeUrl = themeUrl.requireNotNull { "ApiKeyboardTheme Missing: themeUrl" }
        val urls = KeyboardTheme.Urls(
            iconImageUrl = requiredIconImageUrl,
            previewImageUrl = requiredPreviewImageUrl,
            borderedPreviewImageUrl = requiredBorderedPreviewImageUrl,
            themeUrl = requiredThemeUrl,
        )
        return KeyboardTheme(
            uid = requiredUid,
            sortedOrder = requiredSortedOrder,
            createdAt = requiredCreatedAt,
            name = requiredName,
            version = requiredVersion,
            checksum = requiredChecksum,
            urls = urls,
        )
    }

    /**
     * Only uid must be present here; all other fields, null or not, go into the json column
     * through whatever adapter the given Moshi returns for ApiKeyboardTheme.
     */
    fun toSyncOperation(moshi: Moshi): KeyboardTheme2 {
        val requiredUid = uid.requireNotNull { "ApiKeyboardTheme Missing: uid" }
        return KeyboardTheme2(
            rowId = 0,
            uid = requiredUid,
            json = moshi.adapter(ApiKeyboardTheme::class.java).toJson(this),
        )
    }
}
