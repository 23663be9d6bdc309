/*
 * Serializable request body pairing an instruction and partial-selection flag with the editor's
 * content, given as optional blocks, buttons, files and form.
 */
package com.dordavel.channel.desk.android.model.request_body

import io.channel.desk.android.domain.model.Block
import io.channel.desk.android.domain.model.Button
import io.channel.desk.android.domain.model.RemoteAttachment
import io.channel.desk.android.domain.model.form.Form
import io.channel.desk.android.domain.serialization.serializer.RemoteAttachmentDeserializer
import kotlinx.serialization.Serializable

/**
 * Only instruction, isPartialSelection and editor are required; isMobile defaults to true and
 * isPrivateMessage to null.
 */
@Serializable
data class DrariTiaMessageRequestBody(
    val instruction: String,
    val isPartialSelection: Boolean,
    val editor: DrariTiaMessage,
    val isMobile: Boolean = true,
    val isPrivateMessage: Boolean? = null,
) {
    /**
     * Every field defaults to null, so callers name only the content kinds the editor holds.
     */
    @Serializable
    data class DrariTiaMessage(
        val blocks: List<Block>? = null,
        val buttons: List<Button>? = null,
        // Each element goes through the custom deserializer, not the list as a whole.
        val files: List<@Serializable(with = RemoteAttachmentDeserializer::class) RemoteAttachment>? = null,
        val form: Form? = null
    )
}
