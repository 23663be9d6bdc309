/*
 * Bundles a user chat's message load state with its typing item, the user's read time, avatar URL,
 * blocked flag and masking schema keys into one immutable value.
 */
package app.userchat3

import app.chat.state.ProvidedChatState
import app.chat.state4.SolroVio
import app.chat.state4.UserChatMetadata
import com.dordavel.channel.desk.android.model.loading.LoadState
import io.channel.desk.android.domain.model.UserChat
import log.content.TypingMessageItem

data class UserChatStreamStatePrototype(
    val messagesStatePrototype: LoadState<ProvidedChatState<UserChatMetadata, UserChat, SolroVio>>,
    val typingMessageItem: TypingMessageItem,
    val userReadAt: Long?,
    val userAvatarUrl: String?,
    val userBlocked: Boolean?,
    val maskingSchemaKeys: List<String>
)
