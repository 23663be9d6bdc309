/*
 * Adapts the remote macro API to the MacroRepository contract. Each call passes its arguments
 * unchanged to the data source and, for reads, keeps only the macro list from the response.
 * Nothing is cached or shared between calls.
 */
package repository

import app.channel.remote.MacroApi
import com.dordavel.channel.desk.android.model.api.Macro
import io.channel.desk.android.domain.enumerate.ChatType

internal class MacroRepositoryImpl(
    private val remoteMacroDataSource: MacroApi
): MacroRepository {
    /**
     * Only the macros list of the bookmarks response is returned, and its other fields are
     * dropped.
     */
    override suspend fun getMacros3(channelId: String): List<Macro> {
        return remoteMacroDataSource.getMacroBookmarks(channelId = channelId).macros
    }

    /**
     * The search queries and limit go to searchMacros exactly as given, with no trimming or bounds
     * checking here.
     */
    override suspend fun searchMacros(
        channelId: String,
        queries: List<String>,
        limit: Int
    ): List<Macro> {
        return remoteMacroDataSource.searchMacros(
            channelId = channelId,
            queries = queries,
            limit = limit
        ).macros
    }

    override suspend fun getMacrosForChat(
        channelId: String,
        chatType: ChatType,
        chatId: String
    ): List<Macro> {
        return remoteMacroDataSource.getMacros2(
            channelId = channelId,
            chatType = chatType,
            chatId = chatId
        ).macros
    }

    /**
     * Reports which commands were recommended and which were actually used for one message. It
     * returns Unit, so the caller gets nothing back from the report.
     */
    override suspend fun updateCommandUsage(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        messageId: String,
        recommendedCommandIds: List<String>,
        usedCommandIds: List<String>
    ) {
        remoteMacroDataSource.reportMacroCommandUsage(
            channelId = channelId,
            chatType = chatType,
            chatId = chatId,
            messageId = messageId,
            recommendedCommandIds = recommendedCommandIds,
            usedCommandIds = usedCommandIds
        )
    }
}
