/*
 * Declares suspend macro queries by channel, by search terms with a limit, and by chat, plus
 * reporting of command usage.
 */
package repository

import com.dordavel.channel.desk.android.model.api.Macro
import io.channel.desk.android.domain.enumerate.ChatType

interface MacroRepository {
    suspend fun searchMacros(channelId: String, queries: List<String>, limit: Int): List<Macro>

    suspend fun getMacros3(channelId: String): List<Macro>

    suspend fun getMacrosForChat(
        channelId: String,
        chatType: ChatType,
        chatId: String
    ): List<Macro>

    /**
     * Takes both the recommended and the used command ids for one message in a chat, and returns
     * nothing.
     */
    suspend fun updateCommandUsage(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        messageId: String,
        recommendedCommandIds: List<String>,
        usedCommandIds: List<String>
    )
}
