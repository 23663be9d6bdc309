/*
 * Looks up the email body for one message in a user chat through the repository and passes its
 * nullable result back unchanged.
 */
package app.email

import repository.EmailRepository

class EmailReferenceFetcher(private val emailRepository: EmailRepository) {
    suspend fun fetchMessageReference(channelId: String, userChatId: String, messageId: String): String? {
        return emailRepository.fetchEmailBody(
            channelId = channelId,
            userChatId = userChatId,
            messageId = messageId
        )
    }
}
