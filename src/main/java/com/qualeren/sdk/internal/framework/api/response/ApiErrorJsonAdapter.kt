/*
 * Converts ApiError to and from a JSON object with the keys "message" and "details". Unlike the
 * config adapters, it keeps no presence mask and caches no constructor: whatever was read is
 * passed straight to ApiError's constructor. Details go through their own adapter.
 */
package com.qualeren.sdk.internal.framework.api.response

import ie.c0_2
import ie.f0_2
import ie.s_2
import ie.x

class ApiErrorJsonAdapter(moshi: f0_2) : s_2<ApiError>() {

    private val options: x.a_2 = x.a_2.a("message", "details")

    private val stringAdapter: s_2<String?> = moshi.c(String::class.java, emptySet(), "message")

    private val detailsAdapter: s_2<ApiError.Details?> =
            moshi.c(ApiError.Details::class.java, emptySet(), "details")

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "ApiError" + ")"
    }

    override fun a(reader: x): ApiError {
        // A key that is absent leaves its variable null, and a key that appears twice keeps the
        // last value read.
        var message: String? = null
        var details: ApiError.Details? = null
        reader.c()
        while (reader.j()) {
            when (reader.X(options)) {
                -1 -> {
                    // Names other than "message" and "details" take this branch, so unknown fields
                    // do not stop the read.
                    reader.Z()
                    reader.g0()
                }
                0 -> message = stringAdapter.a(reader)
                1 -> details = detailsAdapter.a(reader)
            }
        }
        reader.h()
        // Both parameters are nullable, so any mix of present and missing keys builds an ApiError.
        return ApiError(
                message,
                details
        )
    }

    /**
     * Both keys are always written, even when their values are null.
     */
    override fun f(writer: c0_2, value_: ApiError?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.n("message")
        stringAdapter.f(writer, value_.message)
        writer.n("details")
        detailsAdapter.f(writer, value_.details)
        writer.j()
    }
}
