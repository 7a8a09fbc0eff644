/*
 * Orders (key, Conversation) pairs by their conversation's lastUpdated time.
 */
package com.qualeren.sdk.internal.repository.conversations

import java.util.Comparator

internal class ConversationLastUpdatedComparator : Comparator<Pair<String, Conversation>> {

    override fun compare(
        o1: Pair<String, Conversation>,
        o2: Pair<String, Conversation>
    ): Int {
        // The pair updated earlier sorts first, and equal times compare as 0.
        return compareValues(o1.second.lastUpdated, o2.second.lastUpdated)
    }
}
