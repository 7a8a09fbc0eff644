/*
 * Converts ApiError.Details.Body to and from a JSON object with one string key, "message". Reading
 * skips any other name and passes the message, or null when the key is absent, to the constructor.
 * Writing emits "message" even when it is null.
 */
package com.qualeren.sdk.internal.framework.api.response

import ie.c0_2
import ie.f0_2
import ie.s_2
import ie.x

class ApiError_Details_BodyJsonAdapter(moshi: f0_2) : s_2<ApiError.Details.Body>() {

    private val options: x.a_2 = x.a_2.a("message")

    private val stringAdapter: s_2<String?> = moshi.c(String::class.java, emptySet(), "message")

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "ApiError.Details.Body" + ")"
    }

    override fun a(reader: x): ApiError.Details.Body {
        // With no "message" key, the Body is still built, with a null message.
        var message: String? = null
        reader.c()
        while (reader.j()) {
            when (reader.X(options)) {
                -1 -> {
                    reader.Z()
                    reader.g0()
                }
                0 -> message = stringAdapter.a(reader)
            }
        }
        reader.h()
        return ApiError.Details.Body(
                message
        )
    }

    /**
     * A null Body is rejected here; the nullable message itself is passed on to the string
     * adapter.
     */
    override fun f(writer: c0_2, value_: ApiError.Details.Body?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.n("message")
        stringAdapter.f(writer, value_.message)
        writer.j()
    }
}
