/*
 * Declares calls for a user chat's email flow: previewing and loading the email history behind a
 * message, looking up users by email, sending an email message and reading the last email.
 * Chat-scoped calls need both channelId and userChatId, while searchUserProfileEmail needs only
 * the channel.
 */
package app.channel.remote

import com.dordavel.channel.desk.android.model.request_body.CreateEmailMessageRequestBody
import com.dordavel.channel.desk.android.model.response.EmailHistoryPreviewResponse
import com.dordavel.channel.desk.android.model.response.EmailHistoryResponse
import com.dordavel.channel.desk.android.model.response.LastEmailResponse
import com.dordavel.channel.desk.android.model.response.MessageResponse
import com.dordavel.channel.desk.android.model.response.UserResponse
import com.dordavel.channel.desk.android.model.response.ValueResponse

interface EmailHistoryDataSource {

    suspend fun getEmailHistoryPreview(
        channelId: String,
        userChatId: String,
        messageId: String
    ): EmailHistoryPreviewResponse

    suspend fun getEmailHistory(
        channelId: String,
        userChatId: String,
        messageId: String
    ): EmailHistoryResponse

    /**
     * Searches user profiles by email within a channel and returns a ValueResponse.
     * searchUserByEmail differs: it is tied to a user chat and returns a UserResponse.
     */
    suspend fun searchUserProfileEmail(
        channelId: String,
        query: String
    ): ValueResponse

    suspend fun searchUserByEmail(
        channelId: String,
        userChatId: String,
        query: String
    ): UserResponse

    suspend fun sendEmailMessage(
        channelId: String,
        userChatId: String,
        body: CreateEmailMessageRequestBody
    ): MessageResponse

    suspend fun getLastEmail(
        channelId: String,
        userChatId: String
    ): LastEmailResponse
}
