package com.qualeren.sdk.vibes

import com.qualeren.sdk.Vibe
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * The SDK's vibe from its stored row; creatives are parsed from their JSON text. A stored row has
 * no search score.
 */
internal fun com.qualeren.sdk.internal.framework.database.Vibe.toVibe(moshi: Moshi): Vibe = Vibe(
    uid!!,
    Vibe.Type.fromWireName(type),
    createdAt,
    name,
    thumbnail,
    featured,
    creatives?.let {
        moshi.adapter<List<Vibe.Creative>>(Types.newParameterizedType(List::class.java, Vibe.Creative::class.java)).fromJson(it)
    },
    0.0,
    mochaRank,
)
