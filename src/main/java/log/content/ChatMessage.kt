/*
 * Describes the full set of fields a chat message exposes to the message list, combining the
 * list-item, log-item and channel-chat contracts. Two properties are derived: isAi comes from the
 * sender, and isThreadDone comes from the alf thread. isSameMessage decides whether two messages
 * count as the same group. It requires the same sender, visibility and display style, and creation
 * times in the same minute.
 */
package log.content

import app.billing.BillStatus
import app.chat.messages.LinkPreview
import app.chat.messages.MessageAlfReferenceContentItem
import app.chat.messages.MessageThreadContentData
import app.chat.messages.RootMessageInfo
import app.chat.messages.Translation2
import app.util2.TimeUtils2
import io.channel.desk.android.domain.entity.ChannelChatEntity
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.PersonType
import io.channel.desk.android.domain.enumerate.WritingType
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
import kotlinx.collections.immutable.ImmutableList

interface ChatMessage : MessageItem2, LogItemBase, ChannelChatEntity {

    val alfThread: MessageAlfThread?
    val attachmentData: RootMessageInfo?
    val avatarUrl: String?
    val buttons: List<Button>?
    override val channelId: String
    override val chatId: String
    override val chatType: ChatType
    val content: BillStatus?
    val description: String?
    val displayAsChannel: Boolean
    val email: MessageEmail?
    val files: List<RemoteAttachment>?
    val form: Form?
    val info: LinkPreview?
    val irNode: IrNode?
    val language: String?

    // Messages written by the FRONTALF bot
    val isAi: Boolean
        get() = personType == PersonType.Bot && personId.split("-")
            .firstOrNull() == "FRONTALF"
    val isDeleted: Boolean
    val isEdited: Boolean
    val isPinned: Boolean
    val isPrivate: Boolean
    val isReadOnly: Boolean
    val isSystem: Boolean

    // True when there is no alf thread or it has completed
    val isThreadDone: Boolean
        get() = alfThread?.completed ?: true
    val isWelcome: Boolean
    val ivr: Ivr?
    val meet: MessageMeet?
    val name: String?
    val flow: ImmutableList<MessageAlfReferenceContentItem>?
    val operator: Boolean?
    val operatorStatus: OperatorStatus?
    val personId: String
    val personType: PersonType
    val preview: Translation2?
    val reactions: List<Reaction>?
    val removed: Boolean
    val rootMessageId: String?
    val removedByNonWriter: Boolean
    val removedUserMessageByManager: Boolean
    val settings: MessageThreadContentData?
    val state: String?
    val style: MessageTranslationState?
    val subject: Emoji?
    val summary: String?
    val userType: User.Type?
    val writingType: WritingType?

    fun isSameMessage(other: MessageItem2?): Boolean {
        // Non-chat items, such as ThreadFooter, are never treated as the same message.
        if (other !is ChatMessage) {
            return false
        }
        // Messages shown as the channel, and private messages, only match messages of the same
        // kind.
        if (displayAsChannel != other.displayAsChannel) {
            return false
        }
        if (isPrivate != other.isPrivate) {
            return false
        }
        if (personType != other.personType) {
            return false
        }
        if (personId != other.personId) {
            return false
        }
        // Even when every other field is equal, the result depends on both createdAt values
        // falling in the same minute, as judged by TimeUtils2.isSameDayAndTime.
        return TimeUtils2.isSameDayAndTime(createdAt, other.createdAt)
    }
}
