/*
 * Fetches a channel's custom emojis.
 */
package emoji

import io.channel.desk.android.domain.model.CustomEmoji
import repository.CustomEmojiRepository

class CustomEmojiApi(private val customEmojiRepository: CustomEmojiRepository) {
    /**
     * Returns the repository's list as it is, with no filtering or caching in this class.
     */
    suspend fun fetchEmojis(channelId: String): List<CustomEmoji> = customEmojiRepository.getCustomEmojis(channelId)
}
