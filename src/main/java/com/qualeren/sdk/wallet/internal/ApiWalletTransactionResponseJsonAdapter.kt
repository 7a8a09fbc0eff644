/*
 * Converts between JSON objects and ApiWalletTransactionResponse with Moshi's streaming reader and
 * writer. fromJson reads keys in any order, routes each by its index in the options table into a
 * nullable local, and builds the response only once all six are present. toJson writes the six
 * keys back in table order. A single non-null string adapter serves every field, since none may be
 * null.
 */
package com.qualeren.sdk.wallet.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * A [JsonAdapter] for [ApiWalletTransactionResponse].
 */
internal class ApiWalletTransactionResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiWalletTransactionResponse>() {

    /**
     * The order here sets the indexes selectName returns, which the when branches in fromJson rely
     * on: "currency" is index 2 and lands in branch 2.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of(
            "date",
            "amount",
            "currency",
            "merchant",
            "status",
            "thumbnail")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "date")

    /**
     * Locals start as null so the checks after the loop can tell which keys never appeared.
     */
    override fun fromJson(reader: JsonReader): ApiWalletTransactionResponse {
        var date: String? = null
        var amount: String? = null
        var currency: String? = null
        var merchant: String? = null
        var status: String? = null
        var thumbnail: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matched index, or -1 for a key outside the table.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails here with unexpectedNull, naming both the Kotlin
                    // property and the JSON key; an absent key is reported later by
                    // missingProperty.
                    date = stringAdapter.fromJson(reader) ?:
                    throw unexpectedNull("date", "date", reader)
                }
                1 -> {
                    amount = stringAdapter.fromJson(reader) ?:
                    throw unexpectedNull("amount", "amount", reader)
                }
                2 -> {
                    currency = stringAdapter.fromJson(reader) ?:
                    throw unexpectedNull("currency", "currency", reader)
                }
                3 -> {
                    merchant = stringAdapter.fromJson(reader) ?:
                    throw unexpectedNull("merchant", "merchant", reader)
                }
                4 -> {
                    status = stringAdapter.fromJson(reader) ?:
                    throw unexpectedNull("status", "status", reader)
                }
                5 -> {
                    thumbnail = stringAdapter.fromJson(reader) ?:
                    throw unexpectedNull("thumbnail", "thumbnail", reader)
                }
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra server fields do
                    // not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every field is required, so the first absent key in this order aborts the parse; a
        // repeated key keeps its last value because each branch overwrites its local.
        if (date == null) {
            throw missingProperty("date", "date", reader)
        }
        if (amount == null) {
            throw missingProperty("amount", "amount", reader)
        }
        if (currency == null) {
            throw missingProperty("currency", "currency", reader)
        }
        if (merchant == null) {
            throw missingProperty("merchant", "merchant", reader)
        }
        if (status == null) {
            throw missingProperty("status", "status", reader)
        }
        if (thumbnail == null) {
            throw missingProperty("thumbnail", "thumbnail", reader)
        }
        return ApiWalletTransactionResponse(
            date = date,
            amount = amount,
            currency = currency,
            merchant = merchant,
            status = status,
            thumbnail = thumbnail
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiWalletTransactionResponse?) {
        // Null input throws rather than producing JSON null.
        val unwrapped = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("date")
        stringAdapter.toJson(writer, unwrapped.date)
        writer.name("amount")
        stringAdapter.toJson(writer, unwrapped.amount)
        writer.name("currency")
        stringAdapter.toJson(writer, unwrapped.currency)
        writer.name("merchant")
        stringAdapter.toJson(writer, unwrapped.merchant)
        writer.name("status")
        stringAdapter.toJson(writer, unwrapped.status)
        writer.name("thumbnail")
        stringAdapter.toJson(writer, unwrapped.thumbnail)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ApiWalletTransactionResponse)"
}
