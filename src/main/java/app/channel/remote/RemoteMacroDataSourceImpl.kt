/*
 * Wraps the desk API for macros: bookmark, search and suggestion fetches each pass the response's
 * macros through convertMessagePlainText and then return that same response object. Usage reports
 * become a built payload sent as macro feedback. Only the injected API is held, so calls can
 * happen in any order.
 */
package app.channel.remote

import app.network5.DeskApi
import app.util2.PayloadBuilder
import com.dordavel.channel.desk.android.model.api.convertMessagePlainText
import com.dordavel.channel.desk.android.model.response.MacroBookmarksResponse
import com.dordavel.channel.desk.android.model.response.MacroListResponse
import io.channel.desk.android.domain.enumerate.ChatType

internal class RemoteMacroDataSourceImpl(
    private val channelApi: DeskApi,
) : MacroApi {

    override suspend fun getMacroBookmarks(channelId: String): MacroBookmarksResponse {
        val response = channelApi.getMacroBookmarks(channelId)
        // The conversion's return value is not used, and the response returned below is the object
        // fetched above.
        response.macros.convertMessagePlainText()
        return response
    }

    override suspend fun reportMacroCommandUsage(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        messageId: String,
        recommendedCommandIds: List<String>?,
        usedCommandIds: List<String>?,
    ) {
        // Nothing is reported when no command was used
        if (usedCommandIds.isNullOrEmpty()) return
        // A null recommended list is sent as an empty list; usedCommandIds cannot be null here
        // because of the early return.
        val body = PayloadBuilder.create()
            .putString("messageId", messageId)
            .putStringList("recommendedMacroIds", recommendedCommandIds.orEmpty())
            .putStringList("usedMacroIds", usedCommandIds)
            .build()
        channelApi.sendMacroFeedback(
            channelId = channelId,
            chatType = chatType.toUrl(),
            chatId = chatId,
            feedback = body,
        )
    }

    override suspend fun searchMacros(
        channelId: String,
        queries: List<String>,
        limit: Int,
    ): MacroListResponse {
        val response = channelApi.searchMacros(channelId, queries, limit)
        response.macros.convertMessagePlainText()
        return response
    }

    override suspend fun getMacros2(
        channelId: String,
        chatType: ChatType,
        chatId: String,
    ): MacroListResponse {
        val response = channelApi.getMacroRecommendations(channelId, chatType.toUrl(), chatId)
        response.macros.convertMessagePlainText()
        return response
    }
}
