/*
 * Bundles a thread repository, a channel repository and a link-name use case, and declares no
 * members.
 */
package app.chatname

import repository.ChannelRepository
import repository.ChatThreadRepository

class ChatLinkNameProvider(
    private val chatRepository: ChatThreadRepository,
    private val channelRepository: ChannelRepository,
    private val getLinkChatNameUseCase: ChatLinkNameUseCase,
)
