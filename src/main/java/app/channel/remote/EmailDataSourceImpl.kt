/*
 * Implements the email history contract over DeskApi, and most methods forward their arguments
 * unchanged. The profile email search is the only method that builds its own query: it wraps the
 * trimmed input in a key/type/value payload and sends it through the general recent-items search.
 */
package app.channel.remote

import com.dordavel.channel.desk.android.model.request_body.CreateEmailMessageRequestBody
import com.dordavel.channel.desk.android.model.request_body.SearchUserByEmailRequestBody
import com.dordavel.channel.desk.android.model.response.EmailHistoryPreviewResponse
import com.dordavel.channel.desk.android.model.response.EmailHistoryResponse
import com.dordavel.channel.desk.android.model.response.LastEmailResponse
import com.dordavel.channel.desk.android.model.response.MessageResponse
import com.dordavel.channel.desk.android.model.response.UserResponse
import com.dordavel.channel.desk.android.model.response.ValueResponse

import app.util2.PayloadBuilder

import app.network5.DeskApi

internal class EmailDataSourceImpl(
    private val channelApi: DeskApi
) : EmailHistoryDataSource {

    override suspend fun getEmailHistoryPreview(
        channelId: String,
        userChatId: String,
        messageId: String
    ): EmailHistoryPreviewResponse {
        return channelApi.getEmailHistoryPreview(channelId, userChatId, messageId)
    }

    override suspend fun getEmailHistory(
        channelId: String,
        userChatId: String,
        messageId: String
    ): EmailHistoryResponse {
        return channelApi.getEmailHistory(channelId, userChatId, messageId)
    }

    override suspend fun searchUserProfileEmail(
        channelId: String,
        query: String
    ): ValueResponse {
        // The payload fixes the key to user.profile.email and the type to string, so only the
        // value varies; an input of "  abc  " is sent as "abc".
        val rawBody = PayloadBuilder.create()
            .putString("key", "user.profile.email")
            .putString("type", "string")
            .putString(
                "value",
                query.trim()
            )
            .build()
        return channelApi.searchRecentItems(channelId, "user", null, 100, rawBody)
    }

    override suspend fun searchUserByEmail(
        channelId: String,
        userChatId: String,
        query: String
    ): UserResponse {
        // The query goes into SearchUserByEmailRequestBody as given, without the trim that
        // searchUserProfileEmail applies.
        return channelApi.queryUserContactsByEmail(
            channelId,
            userChatId,
            SearchUserByEmailRequestBody(query)
        )
    }

    override suspend fun sendEmailMessage(
        channelId: String,
        userChatId: String,
        body: CreateEmailMessageRequestBody
    ): MessageResponse {
        return channelApi.createEmailMessage(channelId, userChatId, body)
    }

    override suspend fun getLastEmail(channelId: String, userChatId: String): LastEmailResponse {
        return channelApi.getLastEmail(channelId, userChatId)
    }
}
