/*
 * Holds a flat copy of a message's fields in entity form, with a composite id kept apart from the
 * plain message id. MessageMapper builds it from a Message and turns it back, so the two field
 * lists must stay in step. Nearly every field is nullable; only removedByWriter, alfThreadMsg and
 * alfThreadRoot are required.
 */
package app.entity

import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.WritingType
import io.channel.desk.android.domain.model.Block
import io.channel.desk.android.domain.model.Button
import io.channel.desk.android.domain.model.Ivr
import io.channel.desk.android.domain.model.Log
import io.channel.desk.android.domain.model.MessageAlf
import io.channel.desk.android.domain.model.MessageAlfProgress
import io.channel.desk.android.domain.model.MessageAlfThread
import io.channel.desk.android.domain.model.MessageMeet
import io.channel.desk.android.domain.model.Reaction
import io.channel.desk.android.domain.model.RemoteAttachment
import io.channel.desk.android.domain.model.Thread
import io.channel.desk.android.domain.model.WebPage
import io.channel.desk.android.domain.model.form.Form

/**
 * id is not the message id: toMessageEntity sets it to chatKey, a hyphen, then messageId. So
 * message "m9" under chat key "k1" gets id "k1-m9", and the same message id under two chat keys
 * makes two distinct entities. Nullable flags such as threadMsg pass through the mappers as null
 * rather than becoming false.
 */
data class MessageEntity(
    val id: String,
    val messageId: String,
    val channelId: String,
    val chatType: ChatType,
    val chatId: String,
    val chatKey: String,
    val personType: String,
    val personId: String,
    val broadcastedMsg: Boolean?,
    val threadMsg: Boolean?,
    val meetMsg: Boolean?,
    val threadRoot: Boolean?,
    val meetRoot: Boolean?,

    val rootMessageId: String?,

    val version: Long?,
    val plainText: String?,
    val createdAt: Long?,
    val updatedAt: Long?,
    val editedAt: Long?,
    val editorKey: String?,
    val requestId: String?,

    val language: String?,
    val state: String?,
    val options: List<String>?,
    val buttons: List<Button>?,

    val files: List<RemoteAttachment>?,

    val workflowButton: Boolean?,
    val form: Form?,

    val blocks: List<Block>?,
    val webPage: WebPage?,
    val log: Log?,
    val alf: MessageAlf?,
    val reactions: List<Reaction>?,
    val thread: Thread?,
    val meet: MessageMeet?,
    val ivr: Ivr?,
    val removedByWriter: Boolean,

    val alfThread: MessageAlfThread?,
    val alfProgress: MessageAlfProgress?,
    val alfThreadMsg: Boolean,
    val alfThreadRoot: Boolean,
    val writingType: WritingType?,
)
