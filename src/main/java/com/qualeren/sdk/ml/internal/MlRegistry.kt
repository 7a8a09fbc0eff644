package com.qualeren.sdk.ml.internal

/**
 * The models MlDiModule builds, by name.
 */
internal object MlRegistry {
    val models = listOf("brands-suggester", "topics-hi", "buying-sentiment", "hilo-mapmodel", "higo-mapmodel", "trends")
}
