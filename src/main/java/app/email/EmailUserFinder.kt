/*
 * Finds the user matching a query in a user chat; unlike the other email lookups, the result is
 * non-null.
 */
package app.email

import io.channel.desk.android.domain.model.User
import repository.EmailRepository

class EmailUserFinder(private val emailRepository: EmailRepository) {
    suspend fun findUserByEmail(channelId: String, userChatId: String, query: String): User {
        return checkNotNull(
            emailRepository.findUserByQuery(
                channelId = channelId,
                userChatId = userChatId,
                query = query
            )
        )
    }
}
