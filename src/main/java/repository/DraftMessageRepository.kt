/*
 * Creates draft messages in a chat or thread and reads a count of scheduled messages for a channel
 * section.
 */
package repository

import com.dordavel.channel.desk.android.model.response.CreateDraftMessageResponse
import com.dordavel.channel.desk.android.model.response.ScheduledMessageCountResponse
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.PersonType
import io.channel.desk.android.domain.model.AnyMap

interface DraftMessageRepository {
    /**
     * broadcast, isPrivate and rootMessageId are nullable. The message body is
     * passed as an AnyMap.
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
    ):  CreateDraftMessageResponse

    /**
     * The count response is nullable, so callers must handle null.
     */
    suspend fun getScheduledMessageCount(channelId: String, section: String): ScheduledMessageCountResponse?
}
