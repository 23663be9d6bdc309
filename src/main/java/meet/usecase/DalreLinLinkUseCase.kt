/*
 * Builds a chat deep link from LiveKit room metadata, taking the domain from the named channel and
 * copying the chat fields.
 */
package meet.usecase

import com.dordavel.channel.desk.android.model.api.LiveKitRoomMetadata
import com.dordavel.channel.desk.android.model.deep_link.DalreLinLink
import repository.ChannelRepository

class DalreLinLinkUseCase(
  private val channelRepository: ChannelRepository,
) {
  suspend fun getDalreLinLink(metadata: LiveKitRoomMetadata): DalreLinLink {
    val channel = channelRepository.getChannel(metadata.channelId)
    // A channel that cannot be found gives an empty domain, not an error.
    return DalreLinLink(
      channelDomain = channel?.currentDomain ?: "",
      chatType = metadata.chatType,
      chatName = metadata.chatName,
      chatId = metadata.chatId,
      messageId = metadata.messageId,
      meetId = metadata.id,
    )
  }
}
