/*
 * Converts between JSON objects and ApiWalletRedemptionResponse using Moshi's streaming reader and
 * writer. fromJson walks the object's keys, matches each against the options table to pick a
 * branch, and keeps each value in a nullable local. Only after the whole object is read are the
 * five required locals checked and the response built. toJson writes all eight keys in a fixed
 * order and sends the three optional fields through the nullable adapter. Both directions share
 * the two string adapters built once in the constructor.
 */
package com.qualeren.sdk.wallet.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * A [JsonAdapter] for [ApiWalletRedemptionResponse].
 */
internal class ApiWalletRedemptionResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiWalletRedemptionResponse>() {

    /**
     * Positions here are the indexes selectName returns, so they must match the when branches in
     * fromJson: for example "redemption_amount" is index 4 and lands in branch 4.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of(
            "uid",
            "requested",
            "actioned",
            "completed",
            "redemption_amount",
            "redemption_currency",
            "status",
            "party_ref")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "uid")

    /**
     * Same String type as stringAdapter but declared nullable, so JSON null is accepted for
     * actioned, completed and party_ref.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(), "actioned")

    override fun fromJson(reader: JsonReader): ApiWalletRedemptionResponse {
        var uid: String? = null
        var requested: String? = null
        var actioned: String? = null
        var completed: String? = null
        var redemptionAmount: String? = null
        var redemptionCurrency: String? = null
        var status: String? = null
        var partyRef: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a required field fails at once with
                    // unexpectedNull, while a key that is absent is caught later by the
                    // missingProperty checks.
                    uid = stringAdapter.fromJson(reader) ?:
                    throw unexpectedNull("uid", "uid", reader)
                }
                1 -> {
                    requested = stringAdapter.fromJson(reader) ?:
                    throw unexpectedNull("requested", "requested", reader)
                }
                2 -> {
                    actioned = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    completed = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    redemptionAmount = stringAdapter.fromJson(reader) ?:
                    throw unexpectedNull("redemptionAmount", "redemption_amount", reader)
                }
                5 -> {
                    redemptionCurrency = stringAdapter.fromJson(reader) ?:
                    throw unexpectedNull("redemptionCurrency", "redemption_currency", reader)
                }
                6 -> {
                    status = stringAdapter.fromJson(reader) ?:
                    throw unexpectedNull("status", "status", reader)
                }
                7 -> {
                    partyRef = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Keys outside the options table come back as index -1 and have both name and
                    // value skipped, so extra server fields are ignored rather than failing the
                    // parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks run after the whole object is read, so key order in the JSON does not
        // matter; if a key repeats, the last value wins because each branch overwrites its local.
        if (uid == null) {
            throw missingProperty("uid", "uid", reader)
        }
        if (requested == null) {
            throw missingProperty("requested", "requested", reader)
        }
        if (redemptionAmount == null) {
            throw missingProperty("redemptionAmount", "redemption_amount", reader)
        }
        if (redemptionCurrency == null) {
            throw missingProperty("redemptionCurrency", "redemption_currency", reader)
        }
        if (status == null) {
            throw missingProperty("status", "status", reader)
        }
        return ApiWalletRedemptionResponse(
            uid = uid,
            requested = requested,
            actioned = actioned,
            completed = completed,
            redemptionAmount = redemptionAmount,
            redemptionCurrency = redemptionCurrency,
            status = status,
            partyRef = partyRef
        )
    }

    /**
     * A null value throws NullPointerException rather than writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: ApiWalletRedemptionResponse?) {
        val unwrapped = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("uid")
        stringAdapter.toJson(writer, unwrapped.uid)
        writer.name("requested")
        stringAdapter.toJson(writer, unwrapped.requested)
        writer.name("actioned")
        nullableStringAdapter.toJson(writer, unwrapped.actioned)
        writer.name("completed")
        nullableStringAdapter.toJson(writer, unwrapped.completed)
        writer.name("redemption_amount")
        stringAdapter.toJson(writer, unwrapped.redemptionAmount)
        writer.name("redemption_currency")
        stringAdapter.toJson(writer, unwrapped.redemptionCurrency)
        writer.name("status")
        stringAdapter.toJson(writer, unwrapped.status)
        writer.name("party_ref")
        nullableStringAdapter.toJson(writer, unwrapped.partyRef)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ApiWalletRedemptionResponse)"
}
