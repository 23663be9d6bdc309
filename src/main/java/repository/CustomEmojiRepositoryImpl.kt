/*
 * Fetches a channel's custom emojis from the remote API and returns only the customEmojis list of
 * the response, keeping nothing between calls.
 */
package repository

import io.channel.desk.android.domain.model.CustomEmoji
import app.channel.remote.CustomEmojisApi

class CustomEmojiRepositoryImpl(
  private val remoteCustomEmojiDataSource: CustomEmojisApi
) : CustomEmojiRepository {
  override suspend fun getCustomEmojis(channelId: String): List<CustomEmoji> =
    remoteCustomEmojiDataSource.fetchCustomEmojis(channelId).customEmojis
}
