/*
 * Keeps conversations by key and drops any whose last update is older than the SDK timeout.
 */
package com.qualeren.sdk.internal.repository.conversations

import com.qualeren.sdk.internal.MochaSdkInternal
import com.qualeren.sdk.internal.SdkSettings
import com.qualeren.sdk.internal.framework.di.FrameworkComponent

internal class ConversationCache(
    val sdk: SdkSettings,
) {

    val conversations = mutableMapOf<String, Conversation>()
    /**
     * Computed once at construction, so later changes to sdk.timeout are not seen.
     */
    private val maxAgeMillis = sdk.timeout.toMillis()
    var maxSize = 25
    internal var searchQueryAdapter = (MochaSdkInternal.framework as FrameworkComponent).createSearchService()

    fun evictExpired() {
        // Entries are removed through the iterator so that the map can change while it is being
        // walked.
        val iterator = conversations.entries.iterator()
        while (iterator.hasNext()) {
            val conversation = iterator.next().value
            // With a 60000 ms timeout, a conversation updated at 1000 is removed at any time from
            // 61000 onward.
            if (System.currentTimeMillis() >= conversation.lastUpdated + maxAgeMillis) {
                iterator.remove()
            }
        }
    }
}
