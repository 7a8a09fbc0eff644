/*
 * Converts RankPenaltyParameters to and from a JSON object with a Double "weight" and an Int
 * "skew". Reading records in mask0 which keys were seen and rejects a null for either one. It then
 * builds the object directly when both keys were seen, or else through a constructor found once by
 * reflection and cached in constructorRef. Writing emits both keys in order.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.qualeren.sdk.internal.framework.api.response.ApiClientConfig.SearchConfig.RankPenaltyConfig.RankPenaltyParameters
import ie.c0_2
import ie.f0_2
import ie.s_2
import ie.x
import je.b_2
import java.lang.reflect.Constructor

internal class ApiClientConfig_SearchConfig_RankPenaltyConfig_RankPenaltyParametersJsonAdapter(
        moshi: f0_2) : s_2<RankPenaltyParameters>() {

    private val options: x.a_2 = x.a_2.a("weight", "skew")

    /**
     * These adapters use the primitive Java types, which match the double and int parameters of
     * the constructor looked up below.
     */
    private val doubleAdapter: s_2<Double> =
            moshi.c(Double::class.javaPrimitiveType, emptySet(), "weight")

    private val intAdapter: s_2<Int> =
            moshi.c(Int::class.javaPrimitiveType, emptySet(), "skew")

    @Volatile
    private var constructorRef:
            Constructor<RankPenaltyParameters>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(" +
                "ApiClientConfig.SearchConfig.RankPenaltyConfig.RankPenaltyParameters" + ")"
    }

    override fun a(reader: x): RankPenaltyParameters {
        // The starting values 0.0 and 0 fill the primitive slots passed to newInstance when a key
        // is missing. The constructor's defaults take their place because those mask bits stay
        // set.
        var weight: Double? = 0.0
        var skew: Int? = 0
        var mask0 = -1
        reader.c()
        while (reader.j()) {
            when (reader.X(options)) {
                -1 -> {
                    reader.Z()
                    reader.g0()
                }
                0 -> {
                    // A null for weight aborts the read by throwing what b_2.n returns, so weight
                    // never goes from 0.0 to null.
                    weight = doubleAdapter.a(reader) ?: throw b_2.n("weight", "weight", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // The same rule applies to skew: a null throws, and on success bit 1 is
                    // cleared.
                    skew = intAdapter.a(reader) ?: throw b_2.n("skew", "skew", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.h()
        // Cleared mask bits mark the values read; otherwise the synthetic constructor fills in defaults.
        return if (mask0 == 0xfffffffc.toInt()) {
            // Both bits were cleared, so both values came from the JSON, and the casts to non-null
            // types succeed.
            RankPenaltyParameters(
                    weight = weight as Double,
                    skew = skew as Int
            )
        } else {
            // The lookup asks for (double, int, int, b_2.c): the two fields, then the mask. It
            // runs only on the first read that lacks a key.
            val localConstructor: Constructor<RankPenaltyParameters> =
                    this.constructorRef ?:
                    RankPenaltyParameters::class.java.getDeclaredConstructor(Double::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, b_2.c)
                            .also { this.constructorRef = it }
            // For example, with only "weight" present, mask0 is 0xfffffffd: bit 1 is still set, so
            // skew gets its default rather than the 0 passed here.
            localConstructor.newInstance(
                    weight,
                    skew,
                    mask0,
                    null
            )
        }
    }

    /**
     * Both keys are always written, with weight first.
     */
    override fun f(writer: c0_2, value_: RankPenaltyParameters?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.n("weight")
        doubleAdapter.f(writer, value_.weight)
        writer.n("skew")
        intAdapter.f(writer, value_.skew)
        writer.j()
    }
}
