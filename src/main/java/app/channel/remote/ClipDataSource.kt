/*
 * Declares how clips for one chat are fetched, filtered by clip type and a since value, as one
 * ClipResponse.
 */
package app.channel.remote

import com.dordavel.channel.desk.android.model.response.ClipResponse
import io.channel.desk.android.domain.enumerate.ChatType

interface ClipDataSource {
    suspend fun getClips(
        channelId: String,
        chatType: ChatType,
        chatId: String?,
        clipType: String,
        since: String?,
    ): ClipResponse
}
