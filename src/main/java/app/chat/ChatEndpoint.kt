/*
 * Declares one Retrofit call that POSTs the prompt body to the completion path with the user and
 * session ids as headers. It returns the raw Response so that the caller can read the status and
 * the error body.
 */
package app.chat

import com.jalbedor.garmeria.data.api.models.input.GarmeRiaPromptResponse
import com.jalbedor.garmeria.data.api.models.output.GarmeRiaPromptBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The chat completion server, resolved against the client's base URL.
 */
interface ChatEndpoint {

    @POST("completion")
    suspend fun complete(
        @Header("user-id") userId: String,
        @Header("session-id") sessionId: String,
        @Body body: GarmeRiaPromptBody
    ): Response<GarmeRiaPromptResponse>
}
