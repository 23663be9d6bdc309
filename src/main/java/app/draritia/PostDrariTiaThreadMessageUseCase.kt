/*
 * Asks the AI writer to write in a thread: the request targets the thread's root message, with the
 * instruction and the composer's current content; empty content goes as no blocks.
 */
package app.draritia

import com.dordavel.channel.desk.android.model.response.DrariTiaResponse
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.Block
import io.channel.desk.android.domain.model.Button
import io.channel.desk.android.domain.model.RemoteAttachment
import io.channel.desk.android.domain.model.form.Form
import repository.DrariTiaRepository

class PostDrariTiaThreadMessageUseCase(private val drariTiaRepository: DrariTiaRepository) {
    suspend operator fun invoke(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        rootMessageId: String,
        instruction: String,
        isPartialSelection: Boolean,
        blocks: List<Block>?,
        buttons: List<Button>,
        files: List<RemoteAttachment>,
        form: Form?,
    ): DrariTiaResponse = drariTiaRepository.rewriteMessage(
        channelId, chatType, chatId, rootMessageId, instruction, isPartialSelection, blocks.orEmpty(), buttons, files, form,
    )
}
