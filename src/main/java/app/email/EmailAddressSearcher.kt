/*
 * Searches a channel's email addresses for a query string and returns the repository's list of
 * addresses as is.
 */
package app.email

import repository.EmailRepository

class EmailAddressSearcher(private val emailRepository: EmailRepository) {
    suspend fun searchEmailAddresses(channelId: String, query: String): List<String> {
        return emailRepository.searchEmailAddresses(
            channelId = channelId,
            query = query
        )
    }
}
