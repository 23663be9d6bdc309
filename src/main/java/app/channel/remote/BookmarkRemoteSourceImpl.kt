/*
 * Forwards bookmark calls to DeskApi, converting ChatType to its path form with toUrl.
 */
package app.channel.remote

import com.dordavel.channel.desk.android.model.response.BookmarkResponse

import io.channel.desk.android.domain.enumerate.ChatType

import app.network5.DeskApi

class BookmarkRemoteSourceImpl(private val channelApi: DeskApi) : BookmarkRemoteSource {
    /**
     * The BookmarkResponse is returned as DeskApi gives it, without mapping.
     */
    override suspend fun getBookmark(channelId: String, chatType: ChatType, chatId: String): BookmarkResponse {
        return channelApi.createBookmark(channelId, chatType.toUrl(), chatId)
    }

    override suspend fun deleteBookmark(channelId: String, chatType: ChatType, chatId: String) {
        channelApi.deleteBookmark(channelId, chatType.toUrl(), chatId)
    }
}
