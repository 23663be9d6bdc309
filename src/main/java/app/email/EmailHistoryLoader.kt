/*
 * Loads one message's email history in a user chat from the repository and passes its nullable
 * result back unchanged.
 */
package app.email

import com.dordavel.channel.desk.android.model.api.EmailHistory
import repository.EmailRepository

class EmailHistoryLoader(private val emailRepository: EmailRepository) {
    suspend fun fetchEmailHistory(
        channelId: String,
        userChatId: String,
        messageId: String
    ): EmailHistory? {
        return emailRepository.fetchEmailHistory(
            channelId = channelId,
            userChatId = userChatId,
            messageId = messageId
        )
    }
}
