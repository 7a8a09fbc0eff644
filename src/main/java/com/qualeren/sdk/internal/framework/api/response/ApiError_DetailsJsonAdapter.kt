/*
 * Converts ApiError.Details to and from a JSON object whose only known key is "body", an array of
 * ApiError.Details.Body. The array goes through an adapter built for the element class, and the
 * Details constructor is called directly with the result.
 */
package com.qualeren.sdk.internal.framework.api.response

import ie.c0_2
import ie.f0_2
import ie.s_2
import ie.x
import je.b_2

class ApiError_DetailsJsonAdapter(moshi: f0_2) : s_2<ApiError.Details>() {

    private val options: x.a_2 = x.a_2.a("body")

    /**
     * The adapter is requested for the type that b_2.a_2 builds from the element class, and the
     * field is typed as a nullable Array<Body>.
     */
    private val bodyArrayAdapter:
            s_2<Array<ApiError.Details.Body>?> =
            moshi.c(b_2.a_2(ApiError.Details.Body::class.java), emptySet(), "body")

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "ApiError.Details" + ")"
    }

    override fun a(reader: x): ApiError.Details {
        // body stays null when the key is absent; an empty JSON array is read by the array adapter
        // like any other value.
        var body: Array<ApiError.Details.Body>? = null
        reader.c()
        while (reader.j()) {
            when (reader.X(options)) {
                -1 -> {
                    reader.Z()
                    reader.g0()
                }
                // A repeated "body" key replaces the earlier array.
                0 -> body = bodyArrayAdapter.a(reader)
            }
        }
        reader.h()
        return ApiError.Details(
                body
        )
    }

    /**
     * The "body" key is always written, even when the array is null.
     */
    override fun f(writer: c0_2, value_: ApiError.Details?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.n("body")
        bodyArrayAdapter.f(writer, value_.body)
        writer.j()
    }
}
