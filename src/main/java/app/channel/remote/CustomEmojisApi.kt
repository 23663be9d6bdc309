/*
 * Declares the suspend call that fetches a channel's custom emojis.
 */
package app.channel.remote

import com.dordavel.channel.desk.android.model.response.CustomEmojisResponse

interface CustomEmojisApi {
  suspend fun fetchCustomEmojis(channelId: String): CustomEmojisResponse
}
