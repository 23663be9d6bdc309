/*
 * Fetches clips of one type for a chat by passing the channel, the chat type's URL form, the chat
 * id and the since value straight to the desk API.
 */
package app.channel.remote

import app.network5.DeskApi
import com.dordavel.channel.desk.android.model.response.ClipResponse
import io.channel.desk.android.domain.enumerate.ChatType

class ClipRemoteDataSourceImpl(
  private val channelService: DeskApi,
) : ClipDataSource {

  override suspend fun getClips(
    channelId: String,
    chatType: ChatType,
    chatId: String?,
    clipType: String,
    since: String?
  ): ClipResponse {
    return channelService.getClip(channelId, chatType.toUrl(), chatId, clipType, since)
  }
}
