/*
 * Maps a load state of provided chat state into a load state of DirectChatMessages. Loading and
 * error states pass through. A loaded value keeps all its fields except items, which gets
 * channelState appended once no further page remains.
 */
package directchat

import com.dordavel.channel.desk.android.model.loading.ErrorState
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.loading.LoadState
import com.dordavel.channel.desk.android.model.loading.LoadingState
import app.chat.input.ComposerState
import app.composer.MobiusConfig
import kotlinx.collections.immutable.toImmutableList
import io.channel.desk.android.domain.model.DirectChat
import app.chat.item.ChatItem
import chat.direct.DirectChatBundle as ChatBundle
import model.DirectChatMessages
import chat.direct.DirectChatMetadata
import app.chat.state.ProvidedChatState

private  class ChatMessagesStateContinuation {

    operator fun invoke(
        messageList: LoadState<ProvidedChatState<DirectChatMetadata, DirectChat, ChatBundle>>,
        channelState: ChatItem,
        requestState: Pair<MobiusConfig, ComposerState>
    ): LoadState<DirectChatMessages> = when (messageList) {
        // LoadingState is matched by equality and returned as is.
        LoadingState -> LoadingState
        is IdleState -> {
            // copy keeps every other field of the loaded state and replaces only items.
            val value = messageList.value
            IdleState(
                DirectChatMessages(
                    value.copy(
                        items = (
                            if (value.hasNext.not()) {
                                value.items + listOf(channelState)
                            } else {
                                value.items
                            }
                        ).toImmutableList()
                    )
                )
            )
        }
        is ErrorState -> ErrorState(messageList.throwable)
    }

}
