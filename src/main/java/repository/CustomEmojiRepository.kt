/*
 * Declares a suspend lookup of one channel's custom emojis.
 */
package repository

import io.channel.desk.android.domain.model.CustomEmoji

interface CustomEmojiRepository {
  suspend fun getCustomEmojis(channelId: String): List<CustomEmoji>
}
