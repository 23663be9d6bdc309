/*
 * Fetches web page data for a URL within a channel, trimming surrounding whitespace first.
 */
package app.messages

import repository.MessageRepository

class GetWebPageUseCase(private val messageRepository: MessageRepository) {
    suspend fun getWebPage(channelId: String, url: String) =
        messageRepository.getWebPage(channelId, url.trim())
}
