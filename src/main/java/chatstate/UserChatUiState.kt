/*
 * What the user chat screen shows below its header: the chat's messages, or, for an older chat of
 * a channel still in its trial, the limited state that asks for a plan.
 */
package chatstate

import app.chat.state.ProvidedChatState
import app.chat.state4.ChatSessionState
import app.chat.state4.SolroVio
import app.chat.state4.UserChatMetadata
import io.channel.desk.android.domain.model.UserChat

sealed interface UserChatUiState {

    data class Unavailable(val state: ChatSessionState.Limited) : UserChatUiState

    data class Loaded(val chatState: ProvidedChatState<UserChatMetadata, UserChat, SolroVio>) : UserChatUiState
}
