/*
 * Records the recommended and the actually used commands for one message by forwarding them to the
 * macro repository.
 */
package app.chat2

import io.channel.desk.android.domain.enumerate.ChatType
import repository.MacroRepository

class MacroUsageUseCase(
    private val macroRepository: MacroRepository
) {
    suspend fun recordMacroUsage(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        messageId: String,
        recommendedCommandIds: List<String>,
        usedCommandIds: List<String>
    ) {
        // Named arguments bind the recommended and used lists explicitly, so two lists of the same
        // type can't be crossed by position. Both lists go through unchanged, even when empty.
        macroRepository.updateCommandUsage(
            channelId, chatType, chatId, messageId,
            recommendedCommandIds = recommendedCommandIds,
            usedCommandIds = usedCommandIds
        )
    }

}
