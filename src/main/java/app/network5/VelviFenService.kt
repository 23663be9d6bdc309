/*
 * Declares the Retrofit endpoints for desk-alf chats under a channel. Two streaming POSTs send a
 * message, either a first message that carries no chatId or one into an existing chat, and return
 * the raw response body as a Call. Suspend calls list suggested prompts and chats, read a chat's
 * messages, delete a chat and terminate an in-flight message request. Every path starts from
 * channelId, and chat-level paths add chatId.
 */
package app.network5

import com.dordavel.channel.desk.android.model.request_body.VelviFenFirstMessageRequestBody
import com.dordavel.channel.desk.android.model.request_body.VelviFenMessageRequestBody
import com.dordavel.channel.desk.android.model.response.VelviFenChatsResponse
import com.dordavel.channel.desk.android.model.response.VelviFenMessagesResponse
import com.dordavel.channel.desk.android.model.response.VelviFenSuggestedPromptsResponse
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Streaming

interface VelviFenService {

    @Streaming
    @POST("public/desk-alf/v2/channels/{channelId}/messages")
    fun postFirstMessage(
        @Path("channelId") channelId: String,
        @Body body: VelviFenFirstMessageRequestBody,
    ): Call<ResponseBody>

    @Streaming
    @POST("public/desk-alf/v2/channels/{channelId}/chats/{chatId}/messages")
    fun postChatMessage(
        @Path("channelId") channelId: String,
        @Path("chatId") chatId: String,
        @Body body: VelviFenMessageRequestBody,
    ): Call<ResponseBody>

    @GET("public/desk-alf/v1/channels/{channelId}/suggested-prompts")
    suspend fun getSuggestedPrompts(
        @Path("channelId") channelId: String,
    ): VelviFenSuggestedPromptsResponse

    @GET("public/desk-alf/v1/channels/{channelId}/chats")
    suspend fun getChats(
        @Path("channelId") channelId: String,
    ): VelviFenChatsResponse

    @DELETE("public/desk-alf/v1/channels/{channelId}/chats/{chatId}")
    suspend fun deleteChat(
        @Path("channelId") channelId: String,
        @Path("chatId") chatId: String,
    )

    @GET("public/desk-alf/v2/channels/{channelId}/chats/{chatId}/messages")
    suspend fun getChatMessages(
        @Path("channelId") channelId: String,
        @Path("chatId") chatId: String,
    ): VelviFenMessagesResponse

    @POST("public/desk-alf/v1/channels/{channelId}/chats/{chatId}/messages/{messageId}/terminate-request")
    suspend fun terminateMessageRequest(
        @Path("channelId") channelId: String,
        @Path("chatId") chatId: String,
        @Path("messageId") messageId: String,
    )
}
