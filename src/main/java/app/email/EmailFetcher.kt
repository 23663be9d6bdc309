/*
 * Fetches the email of a user chat through the repository, passing the user chat id as chatId.
 */
package app.email

import com.dordavel.channel.desk.android.model.api.Email
import repository.EmailRepository

class EmailFetcher(private val emailRepository: EmailRepository) {
    suspend fun fetchEmail(channelId: String, userChatId: String): Email? {
        return emailRepository.fetchEmail(
            channelId = channelId,
            userChatId = userChatId
        )
    }
}
