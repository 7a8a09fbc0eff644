package app.chat

import androidx.core.content.edit
import app.analytics.AnalyticsTracker
import java.util.UUID
import storage.LocalPreferences

/**
 * The chat's current topic (session): a random id kept in the chat preferences until a new
 * session is started.
 */
class TopicModel(
    private val localStorage: LocalPreferences,
    private val config: TopicConfig,
    private val analytics: AnalyticsTracker,
) {
    fun currentTopicId(): String =
        localStorage.sharedPreferences.getString(KEY_TOPIC_ID, null) ?: startNewSession()

    fun currentTopic(): String = currentTopicId()

    fun sessionId(): String = currentTopicId()

    fun startNewSession(): String {
        val id = UUID.randomUUID().toString()
        localStorage.sharedPreferences.edit { putString(KEY_TOPIC_ID, id) }
        return id
    }

    fun closeChatSession() {
        localStorage.sharedPreferences.edit { remove(KEY_TOPIC_ID) }
    }

    private companion object {
        const val KEY_TOPIC_ID = "key_topic_id"
    }
}
