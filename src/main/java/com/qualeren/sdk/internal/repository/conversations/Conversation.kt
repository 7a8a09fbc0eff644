/*
 * Holds a conversation's words and the time it was last updated. Its identity rests on its id
 * alone.
 */
package com.qualeren.sdk.internal.repository.conversations

internal class Conversation(val id: String) {
    val words = mutableListOf<String>()

    /**
     * Starts at the creation time in epoch milliseconds, and ConversationCache compares it against
     * its timeout.
     */
    var lastUpdated = System.currentTimeMillis()

    override fun toString(): String {
        return "Conversation(id='$id', lastUpdated=$lastUpdated, _words=${words.joinToString()})"
    }

    /**
     * Two instances with the same id are equal even when their words or lastUpdated differ, which
     * matches hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Conversation) return false

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
