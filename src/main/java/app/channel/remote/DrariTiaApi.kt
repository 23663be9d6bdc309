/*
 * Declares AI writing operations for a chat: creating new content, rewriting an existing message
 * identified by messageId, and cancelling by messageId. Message content is passed as blocks,
 * buttons, remote attachments and an optional form, together with a partial-selection flag.
 */
package app.channel.remote

import com.dordavel.channel.desk.android.model.response.DrariTiaResponse
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.Block
import io.channel.desk.android.domain.model.Button
import io.channel.desk.android.domain.model.RemoteAttachment
import io.channel.desk.android.domain.model.form.Form

interface DrariTiaApi {
    /**
     * isPrivateMessage is nullable, so it can be left unset.
     */
    suspend fun writeWithAi(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        instruction: String,
        isPartialSelection: Boolean,
        blocks: List<Block>,
        buttons: List<Button>,
        files: List<RemoteAttachment>,
        form: Form?,
        isPrivateMessage: Boolean?
    ): DrariTiaResponse

    /**
     * Same inputs as writeWithAi plus messageId, but with no isPrivateMessage parameter.
     */
    suspend fun rewriteWithAi(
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
     * Cancelling returns nothing, so the caller gets no DrariTiaResponse.
     */
    suspend fun cancelDrariTia(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        messageId: String?
    )
}
