/*
 * What the group chat screen shows once loaded: the chat state, who is typing, and the composer's
 * configuration with its dynamic parameters.
 */
package group

import app.composer.MobiusConfig
import app.composer.MobiusDynamicParam
import app.chat.state.ProvidedChatState
import app.group.ChatKey
import app.group.GroupBundle
import io.channel.desk.android.domain.model.Group
import log.content.TypingMessageItem

data class GroupContent(
    val state: ProvidedChatState<ChatKey, Group, GroupBundle>,
    val typing: TypingMessageItem,
    val composerConfig: MobiusConfig,
    val composerParam: MobiusDynamicParam,
)
