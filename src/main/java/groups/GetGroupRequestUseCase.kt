/*
 * Fetches one group chat with its session from the group repository, which also stores the
 * response locally.
 */
package groups

import com.dordavel.channel.desk.android.model.response.GroupResponse
import io.channel.desk.android.domain.model.Group
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle
import repository.GroupRepository

class GetGroupRequestUseCase(
    private val groupRepository: GroupRepository,
) {
    suspend operator fun invoke(channelId: String, chatId: String): GroupResponse =
        groupRepository.getGroup(channelId, chatId)

    /** The group alone, for the screens that subscribe; both ids are required. */
    fun execute(channelId: String?, chatId: String?): Single<Group> = rxSingle {
        invoke(requireNotNull(channelId), requireNotNull(chatId)).group
    }
}
