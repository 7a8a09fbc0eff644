/*
 * Names a search channel by a string, with fixed shared instances in the companion for the
 * default, vibes, vibes SDK and shop SDK channels.
 */
package com.qualeren.sdk

import androidx.annotation.Keep

@Keep
public data class SearchChannel(
    val name: String,
) {

    /**
     * Each accessor returns the same shared instance, and as a data class any channel built with
     * the same name, such as SearchChannel("default"), equals the fixed one.
     */
    public companion object {
        @JvmField
        public val defaultChannel: SearchChannel = SearchChannel("default")
        private val vibesSdkChannel = SearchChannel("vibes_sdk")
        internal val vibesChannel = SearchChannel("vibes")
        @JvmField
        public val shopSdkChannel: SearchChannel = SearchChannel("shop_sdk")

        @JvmStatic
        public fun defaultChannel(): SearchChannel = defaultChannel

        @JvmStatic
        public fun shopSdkChannel(): SearchChannel = shopSdkChannel

        @JvmStatic
        public fun vibesChannel(): SearchChannel = vibesChannel

        @JvmStatic
        public fun vibesSdkChannel(): SearchChannel = vibesSdkChannel
    }
}
