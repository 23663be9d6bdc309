/*
 * Implements CustomEmojisApi by returning the desk API's custom emoji response for the channel
 * unchanged.
 */
package app.channel.remote

import app.network5.DeskApi
import com.dordavel.channel.desk.android.model.response.CustomEmojisResponse

class CustomEmojisRemoteDataSourceImpl(
  private val channelApi: DeskApi,
) : CustomEmojisApi{

  override suspend fun fetchCustomEmojis(channelId: String): CustomEmojisResponse {
    return channelApi.getCustomEmojis(channelId)
  }
}
