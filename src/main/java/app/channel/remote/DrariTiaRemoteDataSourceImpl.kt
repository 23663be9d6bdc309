/*
 * Turns AI writing requests into DrariTiaApi calls. The caller's message parts are packed into one
 * request body, and the chat type is converted to its URL form for the path. Writing targets a
 * chat, rewriting also names a message id, and cancelling clears the instruction history for that
 * message. No state is kept between calls.
 */
package app.channel.remote

import com.dordavel.channel.desk.android.model.request_body.DrariTiaClearHistoryRequestBody
import com.dordavel.channel.desk.android.model.request_body.DrariTiaMessageRequestBody
import com.dordavel.channel.desk.android.model.response.DrariTiaResponse
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.Block
import io.channel.desk.android.domain.model.Button
import io.channel.desk.android.domain.model.RemoteAttachment
import io.channel.desk.android.domain.model.form.Form

class DrariTiaRemoteDataSourceImpl(
    private val service: app.network5.DrariTiaApi
) : DrariTiaApi {
    override suspend fun writeWithAi(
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
    ): DrariTiaResponse {
        // Blocks, buttons, files and the optional form are grouped into one DrariTiaMessage.
        // isPartialSelection and isPrivateMessage sit beside it at the top level, and a null
        // isPrivateMessage is passed on as null.
        return service.postMessage(
            channelId = channelId,
            chatType = chatType.toUrl(),
            chatId = chatId,
            body = DrariTiaMessageRequestBody(
                instruction = instruction,
                isPartialSelection = isPartialSelection,
                editor = DrariTiaMessageRequestBody.DrariTiaMessage(
                    blocks = blocks,
                    buttons = buttons,
                    files = files,
                    form = form,
                ),
                isPrivateMessage = isPrivateMessage,
            )
        )
    }

    override suspend fun rewriteWithAi(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        messageId: String,
        instruction: String,
        isPartialSelection: Boolean,
        blocks: List<Block>,
        buttons: List<Button>,
        files: List<RemoteAttachment>,
        form: Form?,
    ): DrariTiaResponse {
        // The body matches writeWithAi except that it has no isPrivateMessage. The messageId goes
        // to postThreadMessage as its own argument.
        return service.postThreadMessage(
            channelId = channelId,
            chatType = chatType.toUrl(),
            chatId = chatId,
            messageId = messageId,
            body = DrariTiaMessageRequestBody(
                instruction = instruction,
                isPartialSelection = isPartialSelection,
                editor = DrariTiaMessageRequestBody.DrariTiaMessage(
                    blocks = blocks,
                    buttons = buttons,
                    files = files,
                    form = form,
                ),
            )
        )
    }

    override suspend fun cancelDrariTia(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        messageId: String?,
    ) {
        // Unlike the other two calls, this puts the ChatType enum itself into the body instead of
        // a chatType.toUrl() path value, and chatId and messageId also travel in the body.
        service.clearInstructionHistory(
            channelId = channelId,
            body = DrariTiaClearHistoryRequestBody(
                chatType = chatType,
                chatId = chatId,
                messageId = messageId,
            )
        )
    }
}
