/*
 * Invites managers to a thread keyed by channel, group ID and message ID, and returns the
 * repository's InviteThreadResponse unchanged.
 */
package app.chat2

import com.dordavel.channel.desk.android.model.response.InviteThreadResponse
import repository.ChatThreadRepository

class InviteThreadUseCase(private val chatRepository: ChatThreadRepository) {
    suspend operator fun invoke(channelId: String, groupId: String, messageId: String, managerIds: List<String>): InviteThreadResponse {
        return chatRepository.inviteThreadManagers(channelId, groupId, messageId, managerIds)
    }
}
