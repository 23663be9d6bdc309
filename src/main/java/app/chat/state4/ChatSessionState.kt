/*
 * Holds the two forms a chat session can take, both usable as ChatMetadata. Limited takes its
 * metadata members from a wrapped ChatMetadata and adds trial-period billing and avatar details.
 * Stream takes its ChatState members from a wrapped state and also holds a UserChatMetadata and a
 * masking schema state.
 */
package app.chat.state4

import app.billing.BillStatus
import app.chat.state.ChatMetadata
import app.chat.state.ChatState

sealed interface ChatSessionState : ChatMetadata {
    /**
     * Through delegation, channelId, chatId, uniqueId and the other metadata members come straight
     * from metadata.
     */
    data class Limited(
        private val metadata: ChatMetadata,
        private val userBlocked: Boolean?,
        val firstOpenedAt: Long,
        val userAvatarUrl: String?,
        val hasAssignee: Boolean,
        val assigneeAvatarUrl: String?,
        val freePaidState: BillStatus.TrialPeriod,
    ) : ChatSessionState, ChatMetadata by metadata

    data class Stream(
        override val metadata: UserChatMetadata,
        private val userBlocked: Boolean?,
        private val state: ChatState,
        val maskingSchemaState: MaskingSchemaState,
    ) : ChatState by state, ChatSessionState
}
