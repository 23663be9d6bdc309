/*
 * Builds a team chat meet link from the channel's current domain and the given chat fields.
 */
package app.chat2

import com.dordavel.channel.desk.android.model.deep_link.TeamChatMeetLink
import io.channel.desk.android.domain.enumerate.ChatType
import repository.ChannelRepository

class GetTeamChatMeetLinkUseCase(
    private val channelRepository: ChannelRepository
) {
    suspend operator fun invoke(
        channelId: String,
        chatId: String,
        chatType: ChatType,
        chatName: String
    ): TeamChatMeetLink {
        // If the channel is not found or has no current domain, orEmpty supplies an empty string
        // and the link is still built.
        val domain: String = channelRepository.getChannel(channelId)?.currentDomain.orEmpty()
        return TeamChatMeetLink(domain, chatType, chatName, chatId)
    }
}
