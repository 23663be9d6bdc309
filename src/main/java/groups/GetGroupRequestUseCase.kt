/*
 * Fetches one group chat with its session from the group repository, which also stores the
 * response locally.
 */
package groups

import com.dordavel.channel.desk.android.model.response.GroupResponse
import repository.GroupRepository

class GetGroupRequestUseCase(
    private val groupRepository: GroupRepository,
) {
    suspend operator fun invoke(channelId: String, chatId: String): GroupResponse =
        groupRepository.getGroup(channelId, chatId)
}
