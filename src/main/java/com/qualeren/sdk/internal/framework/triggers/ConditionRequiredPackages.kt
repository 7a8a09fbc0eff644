/*
 * A JSON-mapped condition naming packages under the "required_packages" key, with content-based
 * equality instead of the default reference equality used for arrays.
 */
package com.qualeren.sdk.internal.framework.triggers

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConditionRequiredPackages(
    @param:Json(name = "required_packages")
    val packages: Array<String>
) : Condition {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ConditionRequiredPackages

        // Same names in the same order are equal; ["a","b"] differs from ["b","a"].
        if (!packages.contentEquals(other.packages)) return false

        return true
    }

    override fun hashCode(): Int {
        return packages.contentHashCode()
    }
}
