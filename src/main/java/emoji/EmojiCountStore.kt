/*
 * Records one use of an emoji, which raises its count among the frequently used ones.
 */
package emoji

import io.channel.desk.android.domain.entity.EmojiEntity
import repository.EmojiRepository

class EmojiCountStore(private val emojiRepository: EmojiRepository) {
    suspend fun increaseCount(emoji: EmojiEntity) = emojiRepository.saveEmoji(emoji)
}
