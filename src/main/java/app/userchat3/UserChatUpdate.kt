/*
 * A closed set of user chat update events, each carrying one new value. A when over the sealed
 * interface is exhaustive, so every update kind must be handled.
 */
package app.userchat3

import app.chat.state.ProvidedChatState
import app.chat.state4.SolroVio
import app.chat.state4.UserChatMetadata
import com.dordavel.channel.desk.android.model.loading.LoadState
import io.channel.desk.android.domain.model.UserChat
import log.content.TypingMessageItem

sealed interface UserChatUpdate {
    data class UpdateUserSessionReadAt(val readAt: Long) : UserChatUpdate
    /**
     * A null avatarUrl is a valid value for this update.
     */
    data class UpdateUserAvatarUrl(val avatarUrl: String?) : UserChatUpdate
    /**
     * blocked is nullable, so this update can carry an unknown blocked state.
     */
    data class UpdateUserBlocked(val blocked: Boolean?) : UserChatUpdate
    data class UpdateTypingItem(val typingMessageItem: TypingMessageItem) : UserChatUpdate
    data class UpdateMaskingSchemaKeys(val maskingSchemaKeys: List<String>) : UserChatUpdate
    /**
     * Wraps the provided chat state in a LoadState, so its load status arrives through the same
     * updates as other changes.
     */
    data class UpdateMessageState(
        val state: LoadState<ProvidedChatState<UserChatMetadata, UserChat, SolroVio>>,
    ) : UserChatUpdate
}
