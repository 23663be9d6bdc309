/*
 * Carries the per-chat inputs for the composer: title, placeholder kind, feature flags, an
 * optional block type, an optional Event wrapping message content, and phone numbers.
 */
package app.composer

import app.chat.state.BlockType
import app.error.Event2

data class MobiusDynamicParam(
    val chatTitle: String,
    val placeHolder: PlaceHolderType,
    val features: e01.c_2<ChatFeature>,
    val blockType: BlockType? = null,
    val deliverAction: Event2<MessageContent>? = null,
    val phoneNumbers: e01.c_2<String>? = null,
) {
    /**
     * Builds a value from a block type alone: the title is empty, the placeholder is
     * UserChatClosed, and deliverAction and phoneNumbers stay null.
     */
    constructor(blockType: BlockType) : this(
        chatTitle = "",
        placeHolder = PlaceHolderType.UserChatClosed,
        features = e01.a_2.a(),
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
