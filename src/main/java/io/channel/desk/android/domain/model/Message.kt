/*
 * A serializable chat message: its nullable flags threadMsg, meetMsg, threadRoot, meetRoot and
 * broadcastedMsg decide which stream shows it and which view type it gets. The text is derived
 * too: node is built from blocks while the object is constructed, and the init block then uses
 * node when the server sent no plainText. Computed properties read the state, options and log
 * fields to report removal, whisper, immutability and ownership.
 */
package io.channel.desk.android.domain.model

import io.channel.desk.android.domain.entity.ChannelChatEntity
import io.channel.desk.android.domain.entity.Entity
import io.channel.desk.android.domain.entity.MessageEntity
import io.channel.desk.android.domain.entity.PersonEntity
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.WritingType
import io.channel.desk.android.domain.model.form.Form
import io.channel.desk.android.domain.model.ir.node.IrNode
import io.channel.desk.android.domain.model.ir.toIrWithFallback
import io.channel.desk.android.domain.model.ir.visitor.plainText
import io.channel.desk.android.domain.serialization.serializer.RemoteAttachmentDeserializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class Message(
    override val id: String,
    override val channelId: String,
    override val chatType: ChatType,
    override val chatId: String,
    val chatKey: String,
    override val personType: String,
    override val personId: String,
    val broadcastedMsg: Boolean?,
    val threadMsg: Boolean?,
    val meetMsg: Boolean?,
    val threadRoot: Boolean?,
    val meetRoot: Boolean?,
    override val rootMessageId: String?,
    val version: Long?,
    val email: MessageEmail? = null,
    var plainText: String?,
    val createdAt: Long?,
    val updatedAt: Long?,
    val editedAt: Long? = null,
    val editorKey: String? = null,
    val requestId: String?,
    val language: String?,
    val state: String?,
    val options: List<String>?,
    val buttons: List<Button>?,
    val files: List<@Serializable(with = RemoteAttachmentDeserializer::class) RemoteAttachment>?,
    val workflowButton: Boolean? = null,
    val form: Form?,
    val blocks: List<Block>?,
    val webPage: WebPage?,
    val log: Log?,
    val alf: MessageAlf? = null,
    val reactions: List<Reaction>?,
    val thread: Thread?,
    val meet: MessageMeet? = null,
    val ivr: Ivr? = null,
    val removedByWriter: Boolean = false,
    val alfThread: MessageAlfThread? = null,
    val alfProgress: MessageAlfProgress? = null,
    val alfThreadMsg: Boolean = false,
    val alfThreadRoot: Boolean = false,
    val writingType: WritingType? = WritingType.Standard,
) : Entity, ChannelChatEntity, PersonEntity, MessageEntity {

    var delta: Delta? = null
        private set

    // Empty string when no attach type was set
    var attachType: String? = null
        get() = field ?: ""

    // Built from blocks as the property initializer runs, before the init block below, which
    // depends on it; @Transient keeps it out of serialization, so it is rebuilt from blocks on
    // each decode.
    @Transient
    var node: IrNode? = blocks?.toIrWithFallback()

    @Transient
    var rootMessage: Message? = null

    init {
        // Keeps a server-supplied plainText, even an empty one, and derives text from the IR tree
        // only when it is null; with no blocks both stay null.
        this.plainText = this.plainText ?: node?.plainText('-')
    }

    val displayAsChannel get() = options?.contains("displayAsChannel") == true

    val removed: Boolean get() = state == "removed"
    // True only for a removed message whose removedByWriter flag is false, so a deletion by the
    // author does not count here.
    val removedByNonWriter: Boolean get() = removed && removedByWriter.not()

    val removedUserMessageByManager: Boolean get() = removedByNonWriter && personType == "user"

    val rawText: String?
        get() {
            // Blank text is dropped, so "  " plus no buttons gives null rather than an empty
            // string.
            val plain = plainText?.takeUnless { it.isBlank() }
            val buttons = buttons?.takeIf { it.isNotEmpty() }?.joinToString(", ") { "[${it.title}]" }
            // Example: plainText "Hi" and buttons titled A and B give "Hi\n[A], [B]"; with neither
            // present the list is empty and the result is null.
            val text = listOfNotNull(plain, buttons).takeIf { it.isNotEmpty() }?.joinToString("\n")
            return text
        }

    /**
     * 일반적인 채팅 메시지 판별을 위한 조건
     */
    private fun isNormalChatMessage(): Boolean =
        threadMsg == false && meetMsg == false && threadRoot == false && broadcastedMsg == false

    // Every flag is compared with == true or == false, so a null flag makes this and the other
    // private predicates false.
    private fun isSTTMessage(): Boolean =
        threadMsg == false && meetMsg == true && threadRoot == false && meetRoot == false && broadcastedMsg == false

    private fun isSTTRootMessage(): Boolean =
        threadMsg == false && meetMsg == false && threadRoot == false && meetRoot == true && broadcastedMsg == false

    /**
     * 쓰레드가 실행되며 메시지 스트림에 공개 되는 메시지 판별 조건
     */
    private fun isThreadBroadcastedMessage(): Boolean =
        threadMsg == true && meetMsg == false && threadRoot == false && meetRoot == false && broadcastedMsg == true

    private fun isThreadMessage(): Boolean =
        threadMsg == true && meetMsg == false && threadRoot == false && meetRoot == false && broadcastedMsg == false

    private fun isThreadRootMessage(): Boolean =
        threadMsg == false && meetMsg == false && threadRoot == true && meetRoot == false && broadcastedMsg == false

    /**
     * 채팅 스트림에 표시될 수 있는 메시지인지 검사.
     * true = 표시됨, false = 표시안됨.
     */
    fun isChatStreamMessage(): Boolean = isNormalChatMessage() || isThreadBroadcastedMessage() || isThreadRootMessage() || isSTTRootMessage()

    fun isImmutable(): Boolean = options?.contains("immutable") == true
    fun isLog(): Boolean = log !== null && "delete_message" != log.action
    // Two null arguments never match, even if this message's own fields were somehow empty.
    fun isOwnedBy(personType: String?, personId: String?): Boolean =
        personType != null && personId != null && personType == this.personType && personId == this.personId

    val isPublicHostMessage: Boolean get() = !isWhisper && !isUserEntity

    fun isThreadStreamMessage() = isThreadMessage() || isThreadBroadcastedMessage() || isThreadRootMessage()

    val isWhisper: Boolean get() = options?.contains("private") == true

    // Unlike the predicates above, a null threadMsg counts as not a thread message, so it is
    // shown.
    val shouldShowInStream: Boolean get() = threadMsg != true || broadcastedMsg == true

    @Deprecated("Use meet?.recording instead")
    val audioFile: RemoteAttachment? get() = this.meet?.recording

    // The order of the branches settles overlaps: a message with both meetRoot and threadRoot set
    // is MeetRoot, and one with threadMsg and broadcastedMsg is ThreadBroadcasted, not
    // ThreadStream.
    val viewType: MessageViewType
        get() = when {
            meetRoot == true -> MessageViewType.MeetRoot
            meetMsg == true -> MessageViewType.MeetStream
            threadRoot == true -> MessageViewType.ThreadRoot
            threadMsg == true && broadcastedMsg == true -> MessageViewType.ThreadBroadcasted
            threadMsg == true -> MessageViewType.ThreadStream
            else -> MessageViewType.Stream
        }
}
