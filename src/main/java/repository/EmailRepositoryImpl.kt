/*
 * Wraps the remote email-history data source so each repository method calls a single endpoint and
 * returns one field of its response. Email bodies, histories, address searches, user lookups,
 * sending and the latest email pass straight through, keyed by channel and user chat ids. Only
 * sending and the last-email lookup reshape data on the way.
 */
package repository

import com.dordavel.channel.desk.android.model.api.Email
import com.dordavel.channel.desk.android.model.api.EmailHistory
import com.dordavel.channel.desk.android.model.api.EmailPayload
import com.dordavel.channel.desk.android.model.request_body.CreateEmailMessageRequestBody
import app.channel.remote.EmailHistoryDataSource
import io.channel.desk.android.domain.model.Block
import io.channel.desk.android.domain.model.EmailDirection
import io.channel.desk.android.domain.model.Message
import io.channel.desk.android.domain.model.RemoteAttachment
import io.channel.desk.android.domain.model.User

class EmailRepositoryImpl(
    private val remoteEmailDataSource: EmailHistoryDataSource
) : EmailRepository {

    override suspend fun fetchEmailBody(channelId: String, userChatId: String, messageId: String): String {
        return remoteEmailDataSource
            .getEmailHistoryPreview(channelId, userChatId, messageId)
            .result
    }

    override suspend fun fetchEmailHistory(
        channelId: String,
        userChatId: String,
        messageId: String
    ): EmailHistory {
        return remoteEmailDataSource.getEmailHistory(channelId, userChatId, messageId).history
    }

    override suspend fun searchEmailAddresses(channelId: String, query: String): List<String> {
        // A response with null values becomes an empty list, so callers never get null.
        return remoteEmailDataSource.searchUserProfileEmail(channelId, query).values.orEmpty()
    }

    override suspend fun findUserByQuery(channelId: String, userChatId: String, query: String): User? {
        return remoteEmailDataSource.searchUserByEmail(channelId, userChatId, query).user
    }

    override suspend fun sendEmail(
        channelId: String,
        userChatId: String,
        blocks: List<Block>,
        files: List<RemoteAttachment>,
        email: EmailPayload
    ): Message {
        val body = CreateEmailMessageRequestBody(
            blocks = blocks,
            files = files.takeIf { it.isNotEmpty() },
            email = email
        )
        return remoteEmailDataSource.sendEmailMessage(channelId, userChatId, body).message
    }

    /**
     * Returns null both when there is no last email and when its direction is _Unknown.
     */
    override suspend fun fetchEmail(channelId: String, userChatId: String): Email? {
        return remoteEmailDataSource
            .getLastEmail(channelId, userChatId)
            .email
            ?.takeIf { it.direction != EmailDirection._Unknown }
    }
}
