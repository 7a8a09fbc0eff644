/*
 * Converts SyncConfig to and from a JSON object whose snake_case keys map onto camelCase
 * properties. The two string fields share one String adapter, and the interval goes through a
 * boxed Long adapter. Reading tracks the presence of only "data_version" and
 * "update_interval_minutes" in mask0. The value of "start_ref" is passed on unchanged either way.
 * The mask then picks the direct constructor or a reflectively found one cached in constructorRef.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.qualeren.sdk.internal.framework.api.response.ApiClientConfig.SyncConfig
import ie.c0_2
import ie.f0_2
import ie.s_2
import ie.x
import je.b_2
import java.lang.reflect.Constructor

internal class ApiClientConfig_SyncConfigJsonAdapter(moshi: f0_2) : s_2<SyncConfig>() {

    private val options: x.a_2 = x.a_2.a("data_version", "start_ref", "update_interval_minutes")

    /**
     * One String adapter reads and writes both data_version and start_ref.
     */
    private val stringAdapter: s_2<String?> = moshi.c(String::class.java, emptySet(), "dataVersion")

    private val longAdapter: s_2<Long?> = moshi.c(Long::class.javaObjectType,
            emptySet(), "updateIntervalMinutes")

    @Volatile
    private var constructorRef:
            Constructor<SyncConfig>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "ApiClientConfig.SyncConfig" + ")"
    }

    override fun a(reader: x): SyncConfig {
        var dataVersion: String? = null
        var startRef: String? = null
        var updateIntervalMinutes: Long? = null
        // Bit 0 is data_version and bit 2 is update_interval_minutes; no bit belongs to start_ref.
        // With both tracked keys present, the mask is -1 & ~1 & ~4 = 0xfffffffa (-6), and
        // start_ref has no effect on it.
        var mask0 = -1
        reader.c()
        while (reader.j()) {
            when (reader.X(options)) {
                -1 -> {
                    reader.Z()
                    reader.g0()
                }
                0 -> {
                    dataVersion = stringAdapter.a(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                // Since no bit is cleared, start_ref never changes which constructor path is
                // taken. When the key is absent, null is passed.
                1 -> startRef = stringAdapter.a(reader)
                2 -> {
                    updateIntervalMinutes = longAdapter.a(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.h()
        // Cleared mask bits mark the values read; otherwise the synthetic constructor fills in defaults.
        return if (mask0 == 0xfffffffa.toInt()) {
            // Every value read goes in by position, nulls included.
            SyncConfig(
                    dataVersion,
                    startRef,
                    updateIntervalMinutes
            )
        } else {
            // The lookup expects (String, String, Long, int, b_2.c), the three fields followed by
            // the mask slot. It is done on the first read that misses a tracked key, then reused.
            val localConstructor: Constructor<SyncConfig> =
                    this.constructorRef ?:
                    SyncConfig::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, Long::class.javaObjectType, Int::class.javaPrimitiveType,
                            b_2.c)
                            .also { this.constructorRef = it }
            // For example, a body holding only "data_version" leaves mask0 at 0xfffffffb. Bit 2
            // stays set, so updateIntervalMinutes gets its default, while startRef is passed as
            // null.
            localConstructor.newInstance(
                    dataVersion,
                    startRef,
                    updateIntervalMinutes,
                    mask0,
                    null
            )
        }
    }

    /**
     * All three keys are always written under their snake_case names, whatever their values.
     */
    override fun f(writer: c0_2, value_: SyncConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.n("data_version")
        stringAdapter.f(writer, value_.dataVersion)
        writer.n("start_ref")
        stringAdapter.f(writer, value_.startRef)
        writer.n("update_interval_minutes")
        longAdapter.f(writer, value_.updateIntervalMinutes)
        writer.j()
    }
}
