/*
 * Declares Retrofit suspend endpoints for an AI writer service: posting a message into a chat,
 * posting one into a message's thread, and clearing a channel's instruction history. These paths
 * have no leading slash, so Retrofit resolves them against the base URL's own path.
 */
package app.network5

import com.dordavel.channel.desk.android.model.request_body.DrariTiaClearHistoryRequestBody
import com.dordavel.channel.desk.android.model.request_body.DrariTiaMessageRequestBody
import com.dordavel.channel.desk.android.model.response.DrariTiaResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface DrariTiaApi {

    @POST("public/ai-writer/v2/channels/{channelId}/{chatType}/{chatId}")
    suspend fun postMessage(
        @Path("channelId") channelId: String,
        @Path("chatType") chatType: String,
        @Path("chatId") chatId: String,
        @Body body: DrariTiaMessageRequestBody
    ): DrariTiaResponse

    /**
     * Returns Unit, so no response body is decoded, but a non-2xx status still throws from the
     * suspend call.
     */
    @POST("public/ai-writer/v2/channels/{channelId}/instruction-histories/clear")
    suspend fun clearInstructionHistory(
        @Path("channelId") channelId: String,
        @Body body: DrariTiaClearHistoryRequestBody
    )

    @POST("public/ai-writer/v2/channels/{channelId}/{chatType}/{chatId}/messages/{messageId}/thread")
    suspend fun postThreadMessage(
        @Path("channelId") channelId: String,
        @Path("chatType") chatType: String,
        @Path("chatId") chatId: String,
        @Path("messageId") messageId: String,
        @Body body: DrariTiaMessageRequestBody
    ): DrariTiaResponse
}
