/*
 * Builds a shareable chat link string from a ChatLink. It resolves the channel's domain, then
 * derives a readable title by chat type: the group title, the user chat title, or the names of
 * direct-chat managers. The title and chat id together form the last part of the link.
 */
package app.link

import com.dordavel.channel.desk.android.model.deep_link.ChatLink
import com.dordavel.channel.desk.android.model.entity.nameDesc.getName
import com.dordavel.channel.desk.android.model.response.ChannelResponse
import com.dordavel.channel.desk.android.model.response.DirectChatResponse
import com.dordavel.channel.desk.android.model.response.GroupResponse

import io.channel.desk.android.domain.enumerate.ChatType

import repository.ChannelRepository
import repository.DirectChatRepository
import repository.GroupRepository
import repository.ManagerRepository
import repository.UserChatRepository

class DeepLinkGenerator(
    private val channelRepository: ChannelRepository,
    private val groupRepository: GroupRepository,
    private val directChatRepository: DirectChatRepository,
    private val userChatRepository: UserChatRepository,
    private val managerRepository: ManagerRepository
) {
    suspend fun generate(myManagerId: String, chatLink: ChatLink): String {
        val channelId = chatLink.channelId
        // Uses the locally held channel first and fetches it from the network only when it is
        // absent.
        val channel = channelRepository.getChannel(channelId)
            ?: channelRepository.fetchChannel(channelId).channel
        val domain = channel.currentDomain!!
        val chatId = chatLink.chatId
        val chatTitle = when (chatLink.chatType) {
            ChatType.Group -> {
                val groupResponse = groupRepository.getGroup(channelId, chatId)
                groupResponse.group.title
            }
            ChatType.UserChat -> {
                val userChat = userChatRepository.getUserChatResponse(channelId, chatId).userChat
                userChat.title
            }
            ChatType.DirectChat -> {
                // 참여자가 한 명이 아니면 자신을 제외한다
                val managerIds = directChatRepository
                    .fetchDirectChat(channelId, chatId)
                    .directChat
                    .managerIds
                    .let {
                        // For example, managers [me, a, b] become [a, b], while a chat with only
                        // [me] keeps [me] so it can still be named.
                        if (it.size == 1) it else it.filter { managerId -> managerId != myManagerId }
                    }

                // Managers that fail to load or have no name are dropped; if none remain, the
                // title is null rather than an empty string.
                managerIds.mapNotNull { managerId ->
                    managerRepository.fetchManager(managerId)?.getName()
                }.takeIf { it.isNotEmpty() }
                    ?.joinToString(",")
            }
        }

        // A title "Sales" with chat id "42" gives "Sales-42"; with no title the chat id "42" is
        // used alone.
        return chatLink.generateChatLink(
            domain,
            if (chatTitle != null) "$chatTitle-$chatId" else chatId
        )
    }
}
