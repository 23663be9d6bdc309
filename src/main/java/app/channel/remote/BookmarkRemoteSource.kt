/*
 * Declares reading and removing the bookmark on one chat, addressed by channel, chat type and chat
 * id.
 */
package app.channel.remote

import com.dordavel.channel.desk.android.model.response.BookmarkResponse

import io.channel.desk.android.domain.enumerate.ChatType

interface BookmarkRemoteSource {
    suspend fun getBookmark(channelId: String, chatType: ChatType, chatId: String): BookmarkResponse
    suspend fun deleteBookmark(channelId: String, chatType: ChatType, chatId: String)
}
