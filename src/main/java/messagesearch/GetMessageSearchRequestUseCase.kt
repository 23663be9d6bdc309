/*
 * Searches a channel's messages in team chats or user chats (type "team-chat" or "user-chat"),
 * one page of size hits after the cursor.
 */
package messagesearch

import com.dordavel.channel.desk.android.model.response.MessageSearchResponse
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle
import repository.ChatSearchRepository

class GetMessageSearchRequestUseCase(
    private val chatSearchRepository: ChatSearchRepository,
) {
    operator fun invoke(
        channelId: String?,
        type: String,
        query: String,
        size: Int,
        cursor: String?,
    ): Single<MessageSearchResponse> =
        rxSingle { chatSearchRepository.searchMessages(channelId.orEmpty(), type, query, size, cursor) }
}
