/*
 * Carries the per-chat inputs for the composer: title, placeholder kind, feature flags, an
 * optional block type, an optional Event wrapping message content, and phone numbers.
 */
package app.composer

import app.chat.state.BlockType
import app.error.Event2
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class MobiusDynamicParam(
    val chatTitle: String,
    val placeHolder: PlaceHolderType,
    val features: ImmutableList<ChatFeature>,
    val blockType: BlockType? = null,
    val deliverAction: Event2<MessageContent>? = null,
    val phoneNumbers: ImmutableList<String>? = null,
) {
    /**
     * Builds a value from a block type alone: the title is empty, the placeholder is
     * UserChatClosed, and deliverAction and phoneNumbers stay null.
     */
    constructor(blockType: BlockType) : this(
        chatTitle = "",
        placeHolder = PlaceHolderType.UserChatClosed,
        features = persistentListOf(),
        blockType = blockType,
    )

    enum class ChatFeature {
        Blocked,
        PrivateOnly,
        DisplayAsChannel,
    }

    enum class PlaceHolderType {
        All,
        Thread,
        UserChatOpen,
        UserChatSnoozed,
        UserChatClosed,
        ClosedAndIntegrated,
        MissedAndIntegrated,
        Phone,
        IAmNotOperator,
        ScheduledMessage,
    }
}
