/*
 * Converts RankPenaltyConfig to and from a JSON object with the keys "brands", "products" and
 * "vibes". All three values go through one adapter for RankPenaltyParameters. Reading records in
 * mask0 which keys were seen. A key present with a JSON null makes the read fail instead of
 * falling back to a default. When all three keys are seen, the public constructor is called
 * directly. Otherwise a constructor found once by reflection and cached in constructorRef gets the
 * values plus mask0.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.qualeren.sdk.internal.framework.api.response.ApiClientConfig.SearchConfig.RankPenaltyConfig
import ie.c0_2
import ie.f0_2
import ie.s_2
import ie.x
import je.b_2
import java.lang.reflect.Constructor

internal class ApiClientConfig_SearchConfig_RankPenaltyConfigJsonAdapter(
        moshi: f0_2) : s_2<RankPenaltyConfig>() {

    /**
     * The when branches 0, 1 and 2 follow the order of these names.
     */
    private val options: x.a_2 = x.a_2.a("brands", "products", "vibes")

    /**
     * One adapter instance serves all three fields because they share a type.
     */
    private val rankPenaltyParametersAdapter:
            s_2<RankPenaltyConfig.RankPenaltyParameters> =
            moshi.c(RankPenaltyConfig.RankPenaltyParameters::class.java, emptySet(), "brands")

    @Volatile
    private var constructorRef:
            Constructor<RankPenaltyConfig>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "ApiClientConfig.SearchConfig.RankPenaltyConfig" + ")"
    }

    override fun a(reader: x): RankPenaltyConfig {
        var brands: RankPenaltyConfig.RankPenaltyParameters? = null
        var products: RankPenaltyConfig.RankPenaltyParameters? = null
        var vibes: RankPenaltyConfig.RankPenaltyParameters? = null
        // Bits 0, 1 and 2 belong to brands, products and vibes. With all three present, mask0 goes
        // from -1 to 0xfffffff8 (-8). With only "vibes" present it is 0xfffffffb (-5), and the
        // reflective path is taken.
        var mask0 = -1
        reader.c()
        while (reader.j()) {
            when (reader.X(options)) {
                -1 -> {
                    reader.Z()
                    reader.g0()
                }
                0 -> {
                    // A null result is never stored: the read stops by throwing what b_2.n
                    // returns, named after "brands", and mask0 stays unchanged.
                    brands = rankPenaltyParametersAdapter.a(reader) ?: throw b_2.n("brands",
                            "brands", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    products = rankPenaltyParametersAdapter.a(reader) ?: throw b_2.n("products",
                            "products", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    vibes = rankPenaltyParametersAdapter.a(reader) ?: throw b_2.n("vibes",
                            "vibes", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.h()
        // Cleared mask bits mark the values read; otherwise the synthetic constructor fills in defaults.
        return if (mask0 == 0xfffffff8.toInt()) {
            RankPenaltyConfig(
                    brands = brands as RankPenaltyConfig.RankPenaltyParameters,
                    products = products as RankPenaltyConfig.RankPenaltyParameters,
                    vibes = vibes as RankPenaltyConfig.RankPenaltyParameters
            )
        } else {
            // The parameter list is the three field types, then an Int for the mask and a final
            // parameter of type b_2.c. It must match the class's declared constructor, or
            // getDeclaredConstructor throws.
            val localConstructor: Constructor<RankPenaltyConfig> =
                    this.constructorRef ?:
                    RankPenaltyConfig::class.java.getDeclaredConstructor(RankPenaltyConfig.RankPenaltyParameters::class.java,
                            RankPenaltyConfig.RankPenaltyParameters::class.java,
                            RankPenaltyConfig.RankPenaltyParameters::class.java, Int::class.javaPrimitiveType,
                            b_2.c)
                            .also { this.constructorRef = it }
            // Fields that were never read are still null here, and their set mask bits tell the
            // constructor to use its defaults.
            localConstructor.newInstance(
                    brands,
                    products,
                    vibes,
                    mask0,
                    null
            )
        }
    }

    /**
     * All three keys are written in the same fixed order for every value.
     */
    override fun f(writer: c0_2, value_: RankPenaltyConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.n("brands")
        rankPenaltyParametersAdapter.f(writer, value_.brands)
        writer.n("products")
        rankPenaltyParametersAdapter.f(writer, value_.products)
        writer.n("vibes")
        rankPenaltyParametersAdapter.f(writer, value_.vibes)
        writer.j()
    }
}
