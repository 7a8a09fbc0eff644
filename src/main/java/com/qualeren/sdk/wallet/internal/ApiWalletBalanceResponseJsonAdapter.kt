/*
 * Maps ApiWalletBalanceResponse to and from {"balance": ..., "currency": ...}. Reading collects
 * both keys in any order and skips the others. It builds the response after the object ends and
 * fails if either key is null or absent. Writing emits balance and then currency, each as a JSON
 * string.
 */
package com.qualeren.sdk.wallet.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class ApiWalletBalanceResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiWalletBalanceResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("balance", "currency")

    /**
     * Both fields go through this String adapter, which also accepts a JSON number for balance and
     * keeps its text. So 12.50 reads as "12.50" and is written back quoted.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "balance"
    )

    override fun fromJson(reader: JsonReader): ApiWalletBalanceResponse {
        var balance: String? = null
        var currency: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // 0 is balance, 1 currency and -1 anything else; a repeated key keeps its last value.
            when (reader.selectName(options)) {
                0 -> balance = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "balance", "balance", reader
                )
                1 -> currency = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "currency", "currency", reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // balance is checked first, so {} reports balance as missing.
        return ApiWalletBalanceResponse(
            balance = balance ?: throw missingProperty("balance", "balance", reader),
            currency = currency ?: throw missingProperty("currency", "currency", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiWalletBalanceResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("balance")
        stringAdapter.toJson(writer, value.balance)
        writer.name("currency")
        stringAdapter.toJson(writer, value.currency)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ApiWalletBalanceResponse)"
}
