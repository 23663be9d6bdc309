/*
 * Declares one clip lookup for a channel, filtered by chat type, an optional chat id and a clip
 * type, starting from a since string.
 */
package repository

import com.dordavel.channel.desk.android.model.response.ClipResponse

import io.channel.desk.android.domain.enumerate.ChatType

interface ClipRepository {
    suspend fun getClips(
        channelId: String,
        chatType: ChatType,
        chatId: String?,
        clipType: String,
        since: String?
    ): ClipResponse
}
