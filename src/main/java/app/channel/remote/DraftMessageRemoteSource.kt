/*
 * Declares creating a scheduled draft message in a chat and counting scheduled messages for a
 * channel section.
 */
package app.channel.remote

import com.dordavel.channel.desk.android.model.response.CreateDraftMessageResponse
import com.dordavel.channel.desk.android.model.response.ScheduledMessageCountResponse

import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.PersonType
import io.channel.desk.android.domain.model.AnyMap

interface DraftMessageRemoteSource {
    /**
     * rootMessageId, broadcast and isPrivate are nullable and are passed through as given, so
     * callers may leave them unset.
     */
    suspend fun createDraftMessage(
        channelId: String,
        chatId: String,
        chatType: ChatType,
        writerId: String,
        writerType: PersonType,
        message: AnyMap?,
        rootMessageId: String?,
        broadcast: Boolean?,
        isPrivate: Boolean?,
    ): CreateDraftMessageResponse

    suspend fun getScheduledMessageCount(channelId: String, section: String): ScheduledMessageCountResponse
}
