/*
 * Bundles a thread repository, a channel repository and a link-name use case, and declares no
 * members.
 */
package app.chatname

import repository.ChannelRepository
import repository.ThreadRepository2

class ChatLinkNameProvider(
    private val chatRepository: ThreadRepository2,
    private val channelRepository: ChannelRepository,
    private val getLinkChatNameUseCase: ChatLinkNameUseCase,
)
