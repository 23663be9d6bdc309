/*
 * Declares the suspending calls for a chat's email: reading the email, its per-message history and
 * body, sending an email built from blocks and uploaded attachments, and looking up addresses or a
 * user by a query string. Every call is scoped by a channel id, and most are also scoped by a user
 * chat id.
 */
package repository

import com.dordavel.channel.desk.android.model.api.Email
import com.dordavel.channel.desk.android.model.api.EmailHistory
import com.dordavel.channel.desk.android.model.api.EmailPayload

import io.channel.desk.android.domain.model.Block
import io.channel.desk.android.domain.model.Message
import io.channel.desk.android.domain.model.RemoteAttachment
import io.channel.desk.android.domain.model.User

interface EmailRepository {

    suspend fun fetchEmail(channelId: String, userChatId: String): Email?

    suspend fun fetchEmailHistory(
        channelId: String,
        userChatId: String,
        messageId: String
    ): EmailHistory

    suspend fun sendEmail(
        channelId: String,
        userChatId: String,
        blocks: List<Block>,
        files: List<RemoteAttachment>,
        email: EmailPayload,
    ): Message

    suspend fun fetchEmailBody(
        channelId: String,
        userChatId: String,
        messageId: String,
    ): String

    suspend fun searchEmailAddresses(channelId: String, query: String): List<String>

    suspend fun findUserByQuery(channelId: String, userChatId: String, query: String): User?

}
