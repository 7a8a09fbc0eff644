/*
 * Converts ApiWalletRedemptionRequest to and from {"amount": n}. fromJson reads amount through
 * Moshi's primitive int adapter and skips other keys. It builds the request after the object
 * closes and fails when amount is absent. toJson writes amount as a JSON number.
 */
package com.qualeren.sdk.wallet.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class ApiWalletRedemptionRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiWalletRedemptionRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("amount")

    /**
     * Int::class.javaPrimitiveType asks Moshi for the int adapter, matching the non-null Int
     * property.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "amount"
    )

    override fun fromJson(reader: JsonReader): ApiWalletRedemptionRequest {
        // The local is a boxed Int? so that an absent amount can be told apart from a real 0.
        var amount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> amount = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "amount", "amount", reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"amount":250} gives amount 250, while {} throws for a missing amount.
        return ApiWalletRedemptionRequest(
            amount = amount ?: throw missingProperty("amount", "amount", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiWalletRedemptionRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        intAdapter.toJson(writer, value.amount)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ApiWalletRedemptionRequest)"
}
