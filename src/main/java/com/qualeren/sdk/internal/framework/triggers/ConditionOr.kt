/*
 * Holds the nested conditions read from a JSON "or" key; the array may be null.
 */
package com.qualeren.sdk.internal.framework.triggers

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ConditionOr(
    @Json(name = "or") val conditions: Array<Condition>?
) : Condition {

    /**
     * Checks array contents rather than identity: two null arrays are equal, and null against
     * non-null is not.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ConditionOr

        if (conditions != null) {
            if (other.conditions == null) return false
            if (!conditions.contentEquals(other.conditions)) return false
        } else if (other.conditions != null) return false

        return true
    }

    /**
     * Content-based, with null giving 0, so it agrees with equals.
     */
    override fun hashCode(): Int {
        return conditions?.contentHashCode() ?: 0
    }
}
