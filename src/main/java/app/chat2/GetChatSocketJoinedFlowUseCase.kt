/*
 * Turns a channel's socket state into a stream of chat bundles. Each time the channel-type stream
 * emits, it fetches a fresh bundle and then emits that bundle for every Joined event of the given
 * chat. flatMapLatest cancels the previous inner stream, so a newer channel emission drops the old
 * bundle and its status subscription.
 */
package app.chat2

import account.socket.ConnectionEvent
import app.chat.state.ChatBundle
import io.channel.desk.android.domain.entity.ChannelChatEntity
import io.channel.desk.android.domain.entity.Chat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import repository.ChatStateRepository

class GetChatSocketJoinedFlowUseCase(
    private val socketRepository: ChatStateRepository
) {
    operator fun <C : Chat, B : ChatBundle<C>> invoke(
        entity: ChannelChatEntity,
        requestChatBundle: suspend () -> B
    ): Flow<B> = socketRepository
        // collect socket status and emit the requested bundle only
        // once the chat is joined
        .observeChannelTypes(entity.channelId)
        .flatMapLatest {
            // request message raw data
            val b = requestChatBundle()
            // Each later Joined event re-emits the same bundle without fetching again; a new fetch
            // happens only when the channel stream emits again.
            socketRepository
                .observeChatStatus(entity.chatType, entity.chatId)
                // return bundle data when joined event
                .filter { event -> event == ConnectionEvent.Joined }
                // map to requested data
                .map { b }
        }
}
