/*
 * Passes clip requests straight to the clip data source, keeping the argument order.
 */
package repository

import app.channel.remote.ClipDataSource

import io.channel.desk.android.domain.enumerate.ChatType

class ClipRepositoryImpl(
    private val remote: ClipDataSource
) : ClipRepository {
    /**
     * Uses an expression body, so the return type is inferred from remote.getClips. That type must
     * stay ClipResponse to satisfy the interface.
     */
    override suspend fun getClips(
        channelId: String,
        chatType: ChatType,
        chatId: String?,
        clipType: String,
        since: String?
    ) = remote.getClips(channelId, chatType, chatId, clipType, since)
}
