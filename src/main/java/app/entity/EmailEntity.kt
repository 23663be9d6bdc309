/*
 * Stores an email input's id, blocks, attachments, recipient lists, subject and reply target in
 * private fields read through getters. The mapper functions convert it to and from
 * MobiusInputSnapshot.Email.
 */
package app.entity

import io.channel.desk.android.domain.model.Attachment
import io.channel.desk.android.domain.model.EmailAddress

data class EmailEntity(
    private val id: String,
    private val blocks: String,
    private val attachments: List<Attachment>,
    private val to: List<EmailAddress>,
    private val cc: List<EmailAddress>,
    private val bcc: List<EmailAddress>,
    private val subject: String?,
    private val replyToMessageId: String?,
    private val hasHistory: Boolean,
) {
    fun getAttachments(): List<Attachment> {
        return attachments
    }

    fun getBcc(): List<EmailAddress> {
        return bcc
    }

    fun getBlocks(): String {
        return blocks
    }

    fun getCc(): List<EmailAddress> {
        return cc
    }

    fun getHasHistory(): Boolean {
        return hasHistory
    }

    fun getId(): String {
        return id
    }

    fun getReplyToMessageId(): String? {
        return replyToMessageId
    }

    fun getSubject(): String? {
        return subject
    }

    fun getTo(): List<EmailAddress> {
        return to
    }

    /**
     * Replaces the generated toString so the text starts with Email instead of the class name. It
     * lists every field in constructor order, including the whole blocks string and all recipient
     * lists.
     */
    override fun toString(): String {
        return "Email(id=$id, blocks=$blocks, attachments=$attachments, to=$to, cc=$cc, bcc=$bcc, subject=$subject, replyToMessageId=$replyToMessageId, hasHistory=$hasHistory)"
    }
}
