/*
 * Builds the flat string map of parameters for one tracked event: the record's JSON payload is
 * decoded into string pairs, then fixed event fields and caller extras are written on top, so
 * later writes win.
 */
package com.qualeren.sdk.events.internal.track

import com.qualeren.sdk.events.internal.data.EventRecord
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

internal class EventParams private constructor(
    val params: Map<String, String>
) {

    class EventParamsFactory {
        fun create(
            moshi: Moshi,
            event: EventRecord,
            extraParams: Map<String, String>?,
        ): EventParams {
            // Any parse failure, such as malformed JSON or a non-string value, gives null, and the
            // payload is dropped instead of failing the event.
            val payload: Map<String, String>? = try {
                moshi.adapter<Map<String, String>>(mapAdapter)
                    .fromJson(event.payload)
            } catch (_: Exception) {
                null
            }

            return EventParams(
                LinkedHashMap<String, String>().apply {
                    if (payload != null) {
                        putAll(payload)
                    }
                    // The fixed fields come after the payload, so a payload key such as "e" is
                    // replaced by event.name; extraParams come last and can override even these.
                    put("@id", event.id.toString())
                    put("e", event.name)
                    put("campaignId", event.campaignId)
                    put("utm_source", "Android SDK")
                    put("timestamp", event.timestamp.toIsoString())
                    put("user_id", event.userId)
                    if (extraParams != null) {
                        putAll(extraParams)
                    }
                }
            )
        }
    }

    companion object {
        val factory = EventParamsFactory()
        private val mapAdapter: Type = Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            String::class.java
        )
    }
}
