/*
 * Passes AI writer requests for a chat straight to the data source: rewriting an existing message,
 * composing a new one and discarding a draft. The repository keeps no state and does no caching,
 * so each call maps to exactly one data source call, and its result or exception reaches the
 * caller unchanged.
 */
package repository

import app.channel.remote.DrariTiaApi
import com.dordavel.channel.desk.android.model.response.DrariTiaResponse
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.Block
import io.channel.desk.android.domain.model.Button
import io.channel.desk.android.domain.model.RemoteAttachment
import io.channel.desk.android.domain.model.form.Form

class DrariTiaRepositoryImpl(
    private val drariTiaDataSource: DrariTiaApi
) : DrariTiaRepository {

    override suspend fun rewriteMessage(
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
    ): DrariTiaResponse {
        // Arguments are passed by position, so their order must match rewriteWithAi's parameters;
        // reordering one side alone would silently swap same-typed values such as channelId and
        // chatId.
        return drariTiaDataSource.rewriteWithAi(
            channelId,
            chatType,
            chatId,
            messageId,
            instruction,
            isPartialSelection,
            blocks,
            buttons,
            files,
            form
        )
    }

    override suspend fun composeMessage(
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
    ): DrariTiaResponse {
        // Unlike rewriting, composing takes no messageId and accepts a null isPrivateMessage,
        // forwarded as it is.
        return drariTiaDataSource.writeWithAi(
            channelId,
            chatType,
            chatId,
            instruction,
            isPartialSelection,
            blocks,
            buttons,
            files,
            form,
            isPrivateMessage
        )
    }

    override suspend fun discardDrariTiaDraft(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        messageId: String?
    ) {
        drariTiaDataSource.cancelDrariTia(channelId, chatType, chatId, messageId)
    }
}
