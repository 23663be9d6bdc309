/*
 * Clears the AI writer's instruction history for one chat, or for one thread when a root message
 * is given.
 */
package app.draritia

import io.channel.desk.android.domain.enumerate.ChatType
import repository.DrariTiaRepository

class ClearDrariTiaHistoryUseCase(private val drariTiaRepository: DrariTiaRepository) {
    suspend operator fun invoke(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        rootMessageId: String?,
    ) = drariTiaRepository.discardDrariTiaDraft(channelId, chatType, chatId, rootMessageId)
}
