/*
 * Converts MinThresholds to and from a JSON object with the keys "brand" and "product", and one
 * Double adapter serves both keys. Reading goes through the object's names and records in mask0
 * which known keys were seen. It then calls the two-argument constructor directly when both were
 * seen, and otherwise calls a constructor that it finds once by reflection and keeps in
 * constructorRef. Writing always emits both keys in the same order.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.qualeren.sdk.internal.framework.api.response.ApiClientConfig.SearchConfig.MinThresholds
import ie.c0_2
import ie.f0_2
import ie.s_2
import ie.x
import je.b_2
import java.lang.reflect.Constructor

internal class ApiClientConfig_SearchConfig_MinThresholdsJsonAdapter(
        moshi: f0_2) : s_2<MinThresholds>() {

    private val options: x.a_2 = x.a_2.a("brand", "product")

    /**
     * The boxed Double type is requested, so this adapter is typed for Double values rather than
     * the primitive double.
     */
    private val doubleAdapter: s_2<Double> =
            moshi.c(Double::class.javaObjectType, emptySet(), "brand")

    @Volatile
    private var constructorRef:
            Constructor<MinThresholds>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "ApiClientConfig.SearchConfig.MinThresholds" + ")"
    }

    override fun a(reader: x): MinThresholds {
        var brand: Double? = null
        var product: Double? = null
        // mask0 starts with every bit set. Key 0 clears bit 0 and key 1 clears bit 1, so with both
        // keys present it ends as 0xfffffffc (-4), and with only "brand" present it ends as
        // 0xfffffffe (-2).
        var mask0 = -1
        reader.c()
        while (reader.j()) {
            when (reader.X(options)) {
                -1 -> {
                    reader.Z()
                    reader.g0()
                }
                0 -> {
                    // The value is stored with no null check, and bit 0 is cleared whatever the
                    // value is.
                    brand = doubleAdapter.a(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    product = doubleAdapter.a(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.h()
        // Cleared mask bits mark the values read; otherwise the synthetic constructor fills in defaults.
        return if (mask0 == 0xfffffffc.toInt()) {
            MinThresholds(
                    brand,
                    product
            )
        } else {
            // Two threads that race here may each do the lookup and store the result, and either
            // constructor works.
            val localConstructor: Constructor<MinThresholds> = this.constructorRef ?:
                    MinThresholds::class.java.getDeclaredConstructor(Double::class.javaObjectType, Double::class.javaObjectType,
                            Int::class.javaPrimitiveType, b_2.c)
                            .also { this.constructorRef = it }
            // mask0 fills the Int slot, so bits still set (bit 0 for a missing brand, bit 1 for a
            // missing product) pick the defaults; the trailing argument is null.
            localConstructor.newInstance(
                    brand,
                    product,
                    mask0,
                    null
            )
        }
    }

    /**
     * A null MinThresholds is rejected before anything is written.
     */
    override fun f(writer: c0_2, value_: MinThresholds?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.n("brand")
        doubleAdapter.f(writer, value_.brand)
        writer.n("product")
        doubleAdapter.f(writer, value_.product)
        writer.j()
    }
}
