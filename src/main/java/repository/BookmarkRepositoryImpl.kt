/*
 * Wraps a remote bookmark source with no local caching, so each call goes straight to the remote
 * side.
 */
package repository

import com.dordavel.channel.desk.android.model.api.ChatBookmark
import io.channel.desk.android.domain.enumerate.ChatType
import app.channel.remote.BookmarkRemoteSource

internal class BookmarkRepositoryImpl(
    private val remoteBookmarkDataSource: BookmarkRemoteSource,
) : BookmarkRepository {

    override suspend fun getBookmark2(
        channelId: String,
        chatType: ChatType,
        chatId: String
    ): ChatBookmark? {
        // Unwraps the bookmark from the remote response so callers get only the ChatBookmark.
        return remoteBookmarkDataSource.getBookmark(channelId, chatType, chatId).bookmark
    }

    override suspend fun removeBookmark(
        channelId: String,
        chatType: ChatType,
        chatId: String
    ) {
        // Nothing from the delete call is returned to the caller.
        remoteBookmarkDataSource.deleteBookmark(channelId, chatType, chatId)
    }
}
