/*
 * Suspending access to a chat's bookmark, keyed by channel id, chat type and chat id, either
 * reading it as a nullable result or removing it.
 */
package repository

import com.dordavel.channel.desk.android.model.api.ChatBookmark
import io.channel.desk.android.domain.enumerate.ChatType

interface BookmarkRepository {

    suspend fun getBookmark2(
        channelId: String,
        chatType: ChatType,
        chatId: String
    ): ChatBookmark?

    suspend fun removeBookmark(
        channelId: String,
        chatType: ChatType,
        chatId: String
    )
}
