package app.chat

import app.analytics.AnalyticsTracker
import com.jalbedor.garmeria.data.api.models.input.Choice
import com.jalbedor.garmeria.data.api.models.input.Error
import com.jalbedor.garmeria.data.api.models.output.GarmeRiaPromptBody
import com.squareup.moshi.Moshi

/**
 * Sends the prompt to the chat server. A failed call ends in a failed Result carrying the
 * server's error message when its body has one.
 */
class ChatApi(
    private val endpoint: ChatEndpoint,
    private val analytics: AnalyticsTracker,
    private val moshi: Moshi,
) {
    suspend fun fetchBotResponses(
        prompt: String,
        userId: String,
        sessionId: String,
        regenerate: Boolean,
    ): Result<List<Choice>> = runCatching {
        val response = endpoint.complete(userId, sessionId, GarmeRiaPromptBody(prompt, regenerate))
        val body = response.body()
        if (response.isSuccessful && body != null) {
            body.result.choices
        } else {
            val error = response.errorBody()?.string()?.let { moshi.adapter(Error::class.java).fromJson(it) }
            throw IllegalStateException(error?.error?.message ?: "HTTP ${response.code()}")
        }
    }
}
