/*
 * Converts ConditionRequiredPackages to and from a JSON object with a single "required_packages"
 * key, delegating the array itself to a String-array adapter from Moshi. fromJson walks the
 * object's names, keeps the value for the known key, skips every other name and value, and throws
 * if the key is missing or null. toJson rejects a null value and writes only that one key.
 */
package com.qualeren.sdk.internal.framework.triggers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.io.IOException
import java.util.Objects

@Suppress("unused")
class ConditionRequiredPackagesJsonAdapter(moshi: Moshi) :
    JsonAdapter<ConditionRequiredPackages?>() {
    /**
     * selectName returns index 0 for "required_packages" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("required_packages")
    private val stringArrayAdapter: JsonAdapter<Array<String>> =
        moshi.adapter(
            Types.arrayOf(String::class.java),
            emptySet(),
            "packages"
        )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ConditionRequiredPackages {
        reader.beginObject()
        // Stays null until the key is read; a duplicate key overwrites the earlier value.
        var packages: Array<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws, naming both the Kotlin property and the JSON
                    // key.
                    packages = (stringArrayAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "packages",
                        "required_packages",
                        reader
                    ))
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both name and value must be skipped, e.g. {"x":1,"required_packages":["a"]}
                    // drops x and yields ["a"].
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without the key, such as {}, throws missingProperty here.
        return ConditionRequiredPackages(
            packages = packages ?: throw Util.missingProperty("packages", "required_packages", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: ConditionRequiredPackages?) {
        // Null input throws with this message; nullSafe() is the route for nullable writes.
        val nonNullValue = Objects.requireNonNull(
            value, "value_ was null! Wrap in .nullSafe() to write nullable values."
        )!!
        writer.beginObject()
        writer.name("required_packages")
        stringArrayAdapter.toJson(writer, nonNullValue.packages)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ConditionRequiredPackages)"
    }
}
