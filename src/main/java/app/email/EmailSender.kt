/*
 * Sends an email into a user chat by handing the blocks, attachments and email payload to the
 * repository, then returns the Message it produces.
 */
package app.email

import com.dordavel.channel.desk.android.model.api.EmailPayload
import io.channel.desk.android.domain.model.Block
import io.channel.desk.android.domain.model.Message
import io.channel.desk.android.domain.model.RemoteAttachment
import repository.EmailRepository

class EmailSender(private val emailRepository: EmailRepository) {
    suspend fun sendEmail(
        channelId: String,
        userChatId: String,
        blocks: List<Block>,
        files: List<RemoteAttachment>,
        email: EmailPayload
    ): Message {
        return emailRepository.sendEmail(
            channelId = channelId,
            userChatId = userChatId,
            blocks = blocks,
            files = files,
            email = email
        )
    }
}
