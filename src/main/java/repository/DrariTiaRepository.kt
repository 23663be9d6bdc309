/*
 * Declares the contract for AI-assisted writing: rewriting an existing message, composing a new
 * one from an instruction, and discarding a draft. Both writing calls take the message content as
 * blocks, buttons, files and a form, and return an DrariTiaResponse.
 */
package repository

import com.dordavel.channel.desk.android.model.response.DrariTiaResponse
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.Block
import io.channel.desk.android.domain.model.Button
import io.channel.desk.android.domain.model.RemoteAttachment
import io.channel.desk.android.domain.model.form.Form

interface DrariTiaRepository {
    /**
     * Unlike composeMessage, this targets an existing message through messageId.
     */
    suspend fun rewriteMessage(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        messageId: String,
        instruction: String,
        isPartialSelection: Boolean,
        blocks: List<Block>,
        buttons: List<Button>,
        files: List<RemoteAttachment>,
        form: Form?
    ): DrariTiaResponse

    /**
     * Takes no messageId. Only this call takes the nullable isPrivateMessage flag.
     */
    suspend fun composeMessage(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        instruction: String,
        isPartialSelection: Boolean,
        blocks: List<Block>,
        buttons: List<Button>,
        files: List<RemoteAttachment>,
        form: Form?,
        isPrivateMessage: Boolean?,
    ): DrariTiaResponse

    /**
     * Takes only the chat key and a messageId, with no content, and returns nothing.
     */
    suspend fun discardDrariTiaDraft(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        messageId: String?
    )
}
