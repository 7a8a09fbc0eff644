/*
 * Builds, for each input term, a queue of spelling alternatives. Longer terms get the term itself
 * followed by words from the table's spellfix companion within an edit distance. Terms of three
 * characters or fewer get their tokens. Each next() takes the head of every non-empty queue, so
 * rounds return the candidates side by side until every queue is exhausted.
 */
package com.qualeren.sdk.internal.repository.search

import android.database.Cursor
import com.qualeren.sdk.internal.framework.database.DatabaseHolder
import com.qualeren.sdk.search.internal.viewholder.tokenize
import java.util.LinkedList
import logging.Logger

internal class SpellfixSuggestionIterator(private val databaseProxy: DatabaseHolder, private val tableName: String, inputTerms: Collection<String>) : Iterator<Collection<String>> {

    private val suggestionQueues: MutableList<LinkedList<String>> = ArrayList()

    init {
        val startTime = System.currentTimeMillis()
        inputTerms.forEach {
            // Short terms are split into tokens instead of being looked up in the spellfix table
            if (it.length <= 3) {
                suggestionQueues.add(LinkedList(it.tokenize()))
            } else {
                // Distance 150 is tried first. A list of size 1 holds only the term itself, which
                // means no matches, so the query is repeated with the wider limit of 300. Example:
                // no words within 150 gives [term], which triggers the 300 lookup.
                suggestionQueues.add(
                    querySpellfix(it, 150).use { cursor -> cursor.readSuggestions(it) }.takeIf { it.size != 1 }
                        ?: querySpellfix(it, 300).use { cursor -> cursor.readSuggestions(it) },
                )
            }
        }
        Logger.verbose("Loading spellfix suggestions took ${System.currentTimeMillis() - startTime}ms")
    }

    private fun Cursor.readSuggestions(term: String): LinkedList<String> {
        val list = LinkedList<String>()
        // Putting the term first makes the first round of next() return the unchanged input before
        // any correction.
        list.add(term)
        val index = getColumnIndex("word")
        if (moveToFirst()) {
            do {
                list.add(getString(index))
            } while (moveToNext())
        }
        close()
        return list
    }

    override fun next(): List<String> {
        val list = ArrayList<String>()
        suggestionQueues
            .forEach { queue ->
                if (queue.isNotEmpty()) {
                    list.add(queue.remove())
                }
            }
        return list
    }

    private fun querySpellfix(constraint: String, distance: Int): Cursor =
        databaseProxy.database
            .p(
                "SELECT word FROM ${tableName}_spellfix WHERE word MATCH ? AND distance > 0 AND distance <= $distance",
                arrayOf(constraint),
            )

    /**
     * True while any queue still has an entry. Because next() skips empty queues, later rounds can
     * return fewer items than there were terms.
     */
    override fun hasNext() = suggestionQueues.any { it.peek() != null }
}
