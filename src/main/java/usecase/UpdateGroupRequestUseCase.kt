/*
 * Saves a group chat's name, scope ("public" or "private"; null leaves it as it is), description
 * and icon, and gives back the group as the server stores it.
 */
package usecase

import io.channel.desk.android.domain.model.Group
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle
import repository.GroupRepository

class UpdateGroupRequestUseCase(
    private val groupRepository: GroupRepository,
) {
    fun execute(
        channelId: String?,
        chatId: String?,
        groupName: String,
        scope: String?,
        description: String?,
        icon: String?,
    ): Single<Group> = rxSingle {
        groupRepository.updateGroup(requireNotNull(channelId), requireNotNull(chatId), groupName, scope, description, icon).group
    }
}
