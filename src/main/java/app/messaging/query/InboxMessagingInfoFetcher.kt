/*
 * Hands the channel and user chat IDs unchanged to ActionRepository and returns its
 * InboxMessagingInfoResponse as is.
 */
package app.messaging.query

import com.dordavel.channel.desk.android.model.response.InboxMessagingInfoResponse
import repository.ActionRepository

/**
 * 채널의 유저챗에 대한 InboxMessagingInfo를 가져옵니다.
 * */
class InboxMessagingInfoFetcher(
    private val inboxMessagingRepository: ActionRepository
) {
    suspend fun getInboxMessagingInfo(channelId: String, userChatId: String): InboxMessagingInfoResponse {
        return inboxMessagingRepository.getInboxMessagingInfo(channelId, userChatId)
    }
}
