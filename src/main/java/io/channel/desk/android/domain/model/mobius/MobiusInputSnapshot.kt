/*
 * Holds a snapshot of a message input as one of four variants: a custom payload, an app command, a
 * rich text message or an email. Each variant carries an id that the companion builds from the
 * conversation's identifiers, so snapshots taken for the same conversation get the same id.
 */
package io.channel.desk.android.domain.model.mobius

import quadedex.serialNameOrNull
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.AnyMap
import io.channel.desk.android.domain.model.Attachment
import io.channel.desk.android.domain.model.Button
import io.channel.desk.android.domain.model.EmailAddress
import io.channel.desk.android.domain.model.form.CustomFormInput
import kotlinx.serialization.json.JsonElement

sealed interface MobiusInputSnapshot {
    val id: String

    data class Custom(
        override val id: String,
        val content: String?,
        val files: List<Attachment>?,
        val customPayload: JsonElement,
    ) : MobiusInputSnapshot

    data class Command(
        override val id: String,
        val isPrivate: Boolean,
        val appId: String,
        val commandId: String,
        val commandParams: AnyMap,
    ) : MobiusInputSnapshot

    /**
     * The preview field accepts only the Idle state or null, so a preview that is still loading
     * cannot be stored.
     */
    data class Text(
        override val id: String,
        val isPrivate: Boolean,
        val blocks: String,
        val attachments: List<Attachment>,
        val recommendMacroIds: List<String>,
        val usedMacroIds: List<String>,
        val buttons: List<Button>,
        val webPagePreviewState: MobiusWebPagePreviewState.Idle?,
        val formInputs: List<CustomFormInput>,
        val aiPrompt: String?,
        val isDrariTiaUsed: Boolean,
        val isDrariTiaMode: Boolean,
    ) : MobiusInputSnapshot

    /**
     * replyToMessageId and hasHistory default to null and false, so callers may leave them out.
     */
    data class Email(
        override val id: String,
        val blocks: String,
        val attachments: List<Attachment>,
        val to: List<EmailAddress>,
        val cc: List<EmailAddress>,
        val bcc: List<EmailAddress>,
        val subject: String?,
        val replyToMessageId: String? = null,
        val hasHistory: Boolean = false,
    ) : MobiusInputSnapshot

    companion object {
        /**
         * joinToString writes a null rootMessageId as "null", and a chat type with no serial name
         * becomes "_Unknown". For example, channel c1, chat x9, no serial name and no root message
         * give c1-x9-_Unknown-null.
         */
        fun generateId(channelId: String, chatId: String, chatType: ChatType, rootMessageId: String?) =
            listOf(
                channelId,
                chatId,
                chatType.serialNameOrNull() ?: "_Unknown",
                rootMessageId,
            ).joinToString("-")
    }
}
