/*
 * Returns the list entry equal to the locale, else the first entry with the same suffix after one
 * underscore ("fr_CA" picks "en_CA"), else the locale itself.
 */
package com.qualeren.sdk.internal.framework.data

import rg.BiCallback

internal class LocaleMatcher : BiCallback<String?, List<String>, String?> {
    override fun invoke(s: String?, localeList: List<String>): String? {
        if (localeList.contains(s)) return s
        val suffix = extractSuffix(s) ?: return s
        return localeList.firstOrNull { suffix == extractSuffix(it) } ?: s
    }

    fun extractSuffix(s: String?): String? {
        val parts = s?.split("_")
        // "zh_Hant_TW" splits into three parts and has no suffix.
        if (parts != null && parts.size == 2) {
            return parts[1]
        }
        return null
    }
}
