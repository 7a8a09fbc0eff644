package com.qualeren.sdk

import android.view.inputmethod.EditorInfo
import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import com.qualeren.sdk.events.SdkSearchPerformedEvent
import com.qualeren.sdk.internal.MochaSdkInternal
import com.qualeren.sdk.internal.framework.di.FrameworkComponent
import com.qualeren.sdk.internal.repository.clientconfig.ClientConfigRepository
import com.qualeren.sdk.internal.repository.conversations.Conversation
import com.qualeren.sdk.internal.repository.conversations.ConversationCache
import com.qualeren.sdk.internal.repository.conversations.ConversationLastUpdatedComparator
import com.qualeren.sdk.internal.repository.ime.ImeRepository
import com.qualeren.sdk.internal.repository.search.SearchRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import lj.u_2
import kotlin.coroutines.resume

/**
 * Constructor copies the five dependencies out of MochaSdkInternal.repository once, so that
 * repository must be set before an instance is built.
 */
@Keep
class MochaSdkSearch internal constructor() {
    internal lateinit var searchRepository: SearchRepository
    internal lateinit var imeRepository: ImeRepository
    internal lateinit var conversationsRepository: ConversationCache
    internal lateinit var clientConfigRepository: ClientConfigRepository
    internal lateinit var ioDispatcher: CoroutineDispatcher

    init {
        MochaSdkInternal.repository.let {
            searchRepository = it.searchRepository.get()
            imeRepository = it.imeRepository.get()
            conversationsRepository = it.conversationRepository.get()
            clientConfigRepository = it.clientConfigRepository.get()
            ioDispatcher = it.ioDispatcher.get()
        }
    }

    /**
     * Clear any current search results for the given channel.
     */
    @JvmOverloads
    fun clear(channel: SearchChannel = SearchChannel.defaultChannel) {
        searchRepository.publishEmptyResults(channel)
    }

    /**
     * Execute a search.
     */
    @JvmOverloads
    fun search(search: Search, callback: ((SearchResults) -> Unit)? = null) {
        imeRepository.resolveKeyboardContext(search.editorInfo)
        searchRepository.search(search, callback)
        // The search runs even for blank or whitespace-only text, but only non-blank text records
        // a SdkSearchPerformedEvent.
        if (!search.text.isBlank()) {
            androidx.navigation.u_2.e().trackEvent(SdkSearchPerformedEvent())
        }
    }

    /**
     * Update the currently bound editor info and resolve the keyboard context for it.
     */
    fun updateEditorInfo(editorInfo: EditorInfo?): KeyboardContext {
        return imeRepository.resolveKeyboardContext(editorInfo)
    }

    /**
     * Searches with the words of the cached conversation as the text of the given [Search] object.
     *
     * @param conversationId Conversation ID to look up cached conversation
     * @param search [Search] object to be searched against
     */
    @JvmOverloads
    fun matchConversation(
        conversationId: String,
        search: Search,
        callback: ((SearchResults) -> Unit)? = null,
    ) {
        // Expired conversations are evicted before the lookup so stale words never drive a search.
        // An unknown or evicted id issues no search, and the callback is never called.
        conversationsRepository.evictExpired()
        conversationsRepository.conversations[conversationId]?.words?.toList()?.let { latestWords ->
            val updatedSearch = search.clone().text(latestWords.joinToString(" "))
            searchRepository.search(updatedSearch, callback)
        }
    }

    /**
     * Enqueue the words of the given message to this conversation's list.
     *
     * @param conversationId Conversation ID to key cache
     * @param text Current message to use for word parsing
     * @param search If non-null, perform a [matchConversation] after this.
     */
    @JvmOverloads
    fun updateConversation(
        conversationId: String,
        text: String,
        search: Search? = null,
    ) {
        val searchQueryAdapter = conversationsRepository.searchQueryAdapter
        val words = searchQueryAdapter.parse(text).terms

        val conversations = conversationsRepository.conversations
        val conversation = conversations.getOrPut(conversationId) {
            Conversation(conversationId)
        }

        val maxSize = conversationsRepository.maxSize

        // Enqueue the word list up to the max queue size.
        conversation.words.addAll(words)
        // Drops from the front, keeping the newest maxSize words. With maxSize 5, three stored
        // words plus four new ones gives seven, so the first two are removed.
        while (conversation.words.size > maxSize) conversation.words.removeAt(0)

        // Update the timestamp
        conversation.lastUpdated = System.currentTimeMillis()

        // Evict old conversations now
        conversationsRepository.evictExpired()

        // Make sure we don't exceed the max conversation cache size
        if (conversationsRepository.conversations.size > conversationsRepository.sdk.maxConversations) {
            // Keeps the first maxConversations entries in ConversationLastUpdatedComparator order.
            // The existing map is cleared and refilled in place rather than replaced.
            val newConversations = conversationsRepository.conversations
                .toList()
                .sortedWith(ConversationLastUpdatedComparator())
                .take(conversationsRepository.sdk.maxConversations)
                .toMap()
            conversationsRepository.conversations.clear()
            conversationsRepository.conversations.putAll(newConversations)
        }

        if (search != null) {
            // Called without a callback, and it evicts again before looking up the conversation.
            matchConversation(conversationId, search)
        }
    }

    /**
     * Update the number of maximum keywords per conversation we store and send
     * to the backend as matching context. The value is clamped to 5..100.
     *
     * @param maxKeywords the maximum number of recent keywords to match per conversation
     */
    fun configureConversations(maxKeywords: Int) {
        // For example, 3 becomes 5 and 250 becomes 100. Existing word lists are only trimmed to
        // the new size on their next updateConversation.
        val max = maxKeywords
            .coerceAtMost(100)
            .coerceAtLeast(5)
        conversationsRepository.maxSize = max
    }

    /**
     * Register a local keyboard context rule that will be evaluated during
     * keyboard context resolution.
     */
    fun addKeyboardContextRule(rule: KeyboardContextRule) {
        imeRepository.imeContext.rules.add(rule)
    }

    /**
     * Return the [LiveData] that's being posted to when search completes.
     */
    fun searchResultsLiveData(): LiveData<SearchResults> = searchRepository.searchResults

    /**
     * Emitter that fires when the submit button is pressed.
     */
    fun getOnSubmitPressedEmitter(): u_2<String> {
        return (MochaSdkInternal.framework as FrameworkComponent).eventStreamProvider.get()
    }

    /**
     * Update the mocha default [SearchChannel] that is used for regular searches.
     */
    fun setDefaultChannel(channel: SearchChannel = SearchChannel.defaultChannel) {
        // Only the channel name is stored as the override.
        clientConfigRepository.preferences.channelOverride.set(channel.name)
    }

    suspend fun searchVibes(type: Vibe.Type, query: String): List<Vibe> = withContext(ioDispatcher) {
        cl.a_2.a("searchVibes: $type for $query")

        // Resumes when the search callback fires. If it never fires, this call stays suspended,
        // and a second call to the callback would make resume throw. The search engine holds the
        // callback weakly, so the cancellation handler keeps it until then.
        suspendCancellableCoroutine { continuation ->
            val search = Search(
                query,
                SearchChannel.vibesChannel,
            ).vibes(type)
            val callback = { results: SearchResults ->
                continuation.resume(results.results.filterIsInstance<Vibe>())
            }
            continuation.invokeOnCancellation { callback }
            search(search, callback)
        }
    }

    companion object
}
