/*
 * Saves the composer content of one chat (or thread) as a draft message of its writer.
 */
package app.draft

import com.dordavel.channel.desk.android.model.response.CreateDraftMessageResponse
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.PersonType
import io.channel.desk.android.domain.model.AnyMap
import repository.DraftMessageRepository

/**
 * Holds only the repository; each call is a pass-through with no checks or defaults of its own.
 */
class CreateDraftMessageUseCase(private val draftMessageRepository: DraftMessageRepository) {
    /**
     * Passes every argument, in the same order, to createDraftMessage and returns its response
     * unchanged; the nullable message, rootMessageId, broadcast and isPrivate go through as given,
     * including null.
     */
    suspend operator fun invoke(
        channelId: String,
        chatId: String,
        chatType: ChatType,
        writerId: String,
        writerType: PersonType,
        message: AnyMap?,
        rootMessageId: String?,
        broadcast: Boolean?,
        isPrivate: Boolean?,
    ): CreateDraftMessageResponse = draftMessageRepository.createDraftMessage(
        channelId, chatId, chatType, writerId, writerType, message, rootMessageId, broadcast, isPrivate,
    )
}
