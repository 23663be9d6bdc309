/*
 * Holds the fields of one outgoing message, supplied through the constructor, and answers every
 * other member with a fixed constant. Its key is the requestId. Its chat identity (chat id,
 * channel id, chat type and person id) and its matching checks are all read from chatMetadata. Its
 * person type is always Manager.
 */
package log.content

import app.billing.BillStatus
import app.chat.messages.LinkPreview
import app.chat.messages.MessageAlfReferenceContentItem
import app.chat.messages.MessageThreadContentData
import app.chat.messages.RootMessageInfo
import app.chat.messages.Translation2
import app.chat.state.ChatMetadata
import kotlinx.collections.immutable.ImmutableList
import io.channel.desk.android.domain.entity.ChannelChatEntity
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.PersonType
import io.channel.desk.android.domain.enumerate.WritingType
import io.channel.desk.android.domain.model.AnyMap
import io.channel.desk.android.domain.model.Button
import io.channel.desk.android.domain.model.Ivr
import io.channel.desk.android.domain.model.MessageAlfThread
import io.channel.desk.android.domain.model.MessageEmail
import io.channel.desk.android.domain.model.MessageMeet
import io.channel.desk.android.domain.model.OperatorStatus
import io.channel.desk.android.domain.model.Reaction
import io.channel.desk.android.domain.model.RemoteAttachment
import io.channel.desk.android.domain.model.User
import io.channel.desk.android.domain.model.alias.Emoji
import io.channel.desk.android.domain.model.form.Form
import io.channel.desk.android.domain.model.ir.node.IrNode

/**
 * As a data class, equals, hashCode and copy cover only these constructor parameters. The getter
 * overrides in the body are constants and never take part.
 */
data class SendingMessageItem(
    val requestId: String,
    val chatMetadata: ChatMetadata,
    override val rootMessageId: String?,
    override val createdAt: Long,
    val whisper: Boolean,
    val isBroadcast: Boolean,
    override val irNode: IrNode?,
    val linkButtons: List<Button>?,
    override val files: List<RemoteAttachment>?,
    val webPageData: LinkPreview?,
    override val form: Form?,
    override val avatarUrl: String?,
    override val name: String?,
    val aliasName: String?,
    override val displayAsChannel: Boolean,
    val status: Emoji?,
    val paidState: BillStatus,
    val sendFailed: Boolean,
    override val operator: Boolean?,
    override val operatorStatus: OperatorStatus?,
    override val writingType: WritingType,
    val payload: AnyMap,
    val recommendedCommandIds: List<String>?,
    val usedCommandIds: List<String>?,
    val mentionedManagerIdAndNames: Map<String, String>,
) : MessageItem2, ChatMessage, ChannelChatEntity {

    /**
     * Always false, whatever the constructor received.
     */
    override val isHidden: Boolean get() = false

    // 아래는 기본값 사용
    override val userType: User.Type? get() = null

    override val settings: MessageThreadContentData? get() = null

    override val preview: Translation2? get() = null

    override val alfThread: MessageAlfThread? get() = null

    override val isAi: Boolean get() = false

    override val flow: ImmutableList<MessageAlfReferenceContentItem>? get() = null

    override val email: MessageEmail? get() = null

    override val state: String? get() = null

    /**
     * These removal and deletion flags are all hard-wired to false, so this item never reports
     * itself as deleted or removed.
     */
    override val isDeleted: Boolean get() = false
    override val attachmentData: RootMessageInfo? get() = null
    override val meet: MessageMeet? get() = null
    override val ivr: Ivr? get() = null
    override val description: String? get() = null
    override val removed: Boolean get() = false

    override val removedByNonWriter: Boolean get() = false

    override val removedUserMessageByManager: Boolean get() = false

    override val isReadOnly: Boolean get() = false

    override val style: MessageTranslationState? get() = null

    override val reactions: List<Reaction>? get() = null

    // The interface's names for the constructor's values
    override val isPrivate: Boolean get() = whisper
    override val buttons: List<Button>? get() = linkButtons
    override val info: LinkPreview? get() = webPageData
    override val summary: String? get() = aliasName
    override val subject: Emoji? get() = status
    override val content: BillStatus? get() = paidState
    override val isEdited: Boolean get() = sendFailed
    override val language: String? get() = null
    override val isPinned: Boolean get() = false
    override val isSystem: Boolean get() = false
    override val isWelcome: Boolean get() = false

    /**
     * The key comes from requestId alone. Two items with the same requestId share a key even when
     * their content or createdAt differ.
     */
    override val key: String get() {
        return requestId
    }

    /**
     * Read from chatMetadata on every call, so a copy with different chatMetadata changes the chat
     * id, channel id, chat type and person id together.
     */
    override val chatId: String get() {
        return chatMetadata.chatId
    }

    override val channelId: String get() {
        return chatMetadata.channelId
    }

    override val chatType: ChatType get() {
        return chatMetadata.chatType
    }

    /**
     * The person id is always the chatMetadata managerId, which matches the fixed Manager person
     * type below.
     */
    override val personId: String get() {
        return chatMetadata.myManagerId
    }

    override val personType: PersonType get() {
        return PersonType.Manager
    }

    /**
     * Matching is delegated entirely to chatMetadata. No field of this item, including requestId,
     * affects the result.
     */
    override fun `is`(entity: ChannelChatEntity): Boolean {
        return chatMetadata.`is`(entity)
    }

    /**
     * Same delegation for the id-based overload. Any handling of null channelId or chatId is up to
     * chatMetadata.
     */
    override fun `is`(channelId: String?, chatType: ChatType, chatId: String?): Boolean {
        return chatMetadata.`is`(channelId, chatType, chatId)
    }
}
