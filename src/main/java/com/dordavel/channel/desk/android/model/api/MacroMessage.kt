/*
 * Holds a macro message and derives preview text: parsePlainText fills plainText from blocks,
 * which getContentText then prefers over file, web page and form details.
 */
package com.dordavel.channel.desk.android.model.api

import io.channel.desk.android.domain.model.Block
import io.channel.desk.android.domain.model.Button
import io.channel.desk.android.domain.model.RemoteAttachment
import io.channel.desk.android.domain.model.WebPage
import io.channel.desk.android.domain.model.form.Form
import io.channel.desk.android.domain.model.ir.toIrWithFallbackParallel
import io.channel.desk.android.domain.model.ir.visitor.plainText
import io.channel.desk.android.domain.serialization.serializer.RemoteAttachmentDeserializer

import kotlinx.serialization.Serializable

@Serializable
data class MacroMessage(
    val blocks: List<Block>?,
    val buttons: List<Button>?,
    val files: List<@Serializable(with = RemoteAttachmentDeserializer::class) RemoteAttachment?>?,
    val form: Form?,
    var plainText: String?,
    val webPage: WebPage?
) {
    /**
     * Puts plainText and bracketed button titles on separate lines, e.g. "Hi" with buttons A and B
     * gives "Hi\n[A] [B]"; returns null when both are null.
     */
    private fun getRawText(): String? =
        listOfNotNull(
            plainText,
            buttons?.joinToString(" ") {
                "[${it.title}]"
            }
        ).takeIf { it.isNotEmpty() }
            ?.joinToString("\n")

    /**
     * Ends with the first form input label in brackets, else an empty string.
     */
    fun getContentText(): String =
        getRawText()
            ?: files?.getOrNull(0)?.name
            ?: webPage?.title
            ?: webPage?.url
            ?: form?.inputs?.getOrNull(0)?.label?.let { "[$it]" }?: ""

    /**
     * Keeps an existing plainText; it stays null if blocks is null.
     */
    fun parsePlainText() {
        if(plainText == null){
            plainText = blocks
                ?.toIrWithFallbackParallel()
                ?.plainText('-')
        }
    }

}
