/*
 * Mediates a chat between a local message database, a remote bot API, analytics and shared
 * preferences. checkChatAvailability gates sending: it checks connectivity first, then counts
 * recent user messages over three rolling windows. A typical exchange saves the user's text with
 * sender 2, then builds a prompt from the database and calls the API. The replies are stored with
 * sender 1 in the current topic. Most public methods switch to ioDispatcher and use runCatching,
 * so failures come back as a failed Result. checkChatAvailability and getBotResponsesList return
 * or throw directly.
 */
package app.chat

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.core.content.edit
import com.calsara.keemojikeyboard.keyboard.R
import com.qualeren.sdk.events.internal.track.CollectionUtils2
import com.jalbedor.garmeria.data.db.GarmeRiaDatabase
import app.analytics2.AnalyticsEvent
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.message.ChatMessage
import chat.viewmodel.ContextHolder
import storage.LocalPreferences
import app.analytics.AnalyticsTracker

class GarmeRiaRepository(
    context: Context,
    private val apiCaller: ChatApi,
    private val localStorage: LocalPreferences,
    val ioDispatcher: CoroutineDispatcher,
    val database: GarmeRiaDatabase,
    val resourceResolver: ContextHolder,
    val topicModel: TopicModel,
    private val analytics: AnalyticsTracker
) {
    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Checks run in order and the first match wins. For example, two user messages in the last
     * 1000 ms return Heading even if the minute or hour limits are also exceeded.
     */
    suspend fun checkChatAvailability(): TextStyle {

        val dao = database.dao()
        val connected = connectivityManager.getNetworkCapabilities(
            connectivityManager.activeNetwork
        )?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)

        // A null result comes from no active network or unknown capabilities, and it is treated
        // the same as false.
        if(connected != true){
            return TextStyle.Bold // No internet
        }

        // 1 per second
        if (dao.countUserMessagesSince(System.currentTimeMillis() - 1000L) >= 2) {
            return TextStyle.Decorated.Heading
        }

        // 10 per minute
        if (dao.countUserMessagesSince(System.currentTimeMillis() - 60000L) >= 10) {
            return TextStyle.Decorated.Italic
        }

        // 50 per hour
        if (dao.countUserMessagesSince(System.currentTimeMillis() - 3600000L) >= 50) {
            return TextStyle.Decorated.Underline
        }

        return TextStyle.Normal
    }

    suspend fun getBotResponses(): Result<List<ChatMessage>> = withContext(ioDispatcher) {
        runCatching {
            getBotResponsesList(
                regenerate = false
            )
        }
    }

    /**
     * Throws if prompt generation or the API call fails, because of getOrThrow. Callers wrap it in
     * runCatching. regenerate is passed both as isInDialog to the prompt generator and to the API.
     */
    suspend fun getBotResponsesList(
        regenerate: Boolean,
    ): List<ChatMessage> {
        val sessionId = topicModel.currentTopicId()

        // Generate prompt
        val promptGenerator = PromptGenerator(database, ioDispatcher)
        val prompt = promptGenerator(sessionId, isInDialog = regenerate)

        CollectionUtils2.logger().log("getBotResponsesList for: ${prompt.fullPrompt}")

        AnalyticsEvent("openai_text_sent").apply {
            putInt("char_count", prompt.latestPrompt.length)
            putString("session_id", sessionId)
        }.let(analytics::track)

        // Get or create user ID
        val userId = localStorage.sharedPreferences.getString("key_user_id", null) ?: run {
            val newUserId = UUID.randomUUID().toString().uppercase(Locale.ROOT)
            localStorage.sharedPreferences.edit {
                putString("key_user_id", newUserId)
            }
            newUserId
        }

        // Call API
        val responses = apiCaller.fetchBotResponses(
            prompt = prompt.fullPrompt,
            userId = userId,
            sessionId = sessionId,
            regenerate = regenerate
        ).getOrThrow()

        // Save responses to database
        val messages = responses.map { response ->
            ChatMessage(
                id = 0,
                topicId = topicModel.currentTopicId(),
                index = 0,
                timestamp = System.currentTimeMillis(),
                sender = 1,
                text = response.text
            )
        }
        database.dao().insertMessages(messages)

        return messages
    }

    suspend fun getMessages() : Result<List<ChatMessage>> = withContext(ioDispatcher) {
        runCatching {
            val messages = database.dao().getAllMessages()

            // On an empty table, two seed messages are inserted and returned: the welcome text and
            // an empty-text one created with Int.MAX_VALUE. Later calls then find rows and skip
            // seeding.
            if (messages.isEmpty()) {
                // Create initial welcome message
                val sessionId = topicModel.currentTopicId()
                val welcomeMessage = ChatMessage.create(
                    sessionId,
                    0,
                    resourceResolver.context.getString(R.string.jalbedor_text_welcome_title)
                )
                val listOfMessages = listOf(
                    welcomeMessage, ChatMessage.create(
                        sessionId,
                        Int.MAX_VALUE,
                        ""
                    )
                )
                database.dao().insertMessages(listOfMessages)
                listOfMessages
            } else {
                messages
            }
        }
    }

    suspend fun openChatSession(): Result<Unit> = withContext(ioDispatcher) {
        runCatching<Unit> {
            topicModel.startNewSession()
        }
    }

    suspend fun recomposeBotResponses(): Result<List<ChatMessage>> = withContext(ioDispatcher) {

        runCatching {

            // Both lookups must succeed before anything is fetched. A missing message throws, and
            // runCatching turns it into a failed Result.
            val lastUserMessage =
                database.dao().getLastUserMessage() ?: throw IllegalArgumentException("No user message to recompose from")

            val lastRobotResponse =
                database.dao().getLastRobotMessage() ?: throw IllegalArgumentException("No robot response to recompose from")

            CollectionUtils2.logger().log("recomposing:\n\tuser: $lastUserMessage\n\trobot: $lastRobotResponse")

            // New replies are fetched and stored first, and the old reply is deleted only
            // afterwards. A failed API call therefore leaves the previous reply in place. apply
            // returns the new list unchanged.
            getBotResponsesList(
                regenerate = true
            ).apply {
                database.dao().deleteMessage(lastRobotResponse)
            }
        }
    }

    /**
     * Sender 2 marks user messages, and bot replies use 1. The returned message is the same
     * instance passed to insertMessage.
     */
    suspend fun saveUserMessage(text: String): Result<ChatMessage> = withContext(ioDispatcher) {

        runCatching {

            ChatMessage(
                id = 0,
                topicId = topicModel.currentTopicId(),
                index = 0,
                timestamp = System.currentTimeMillis(),
                sender = 2,
                text = text
            ).apply {

                database.dao().insertMessage(this)
            }
        }
    }
}
