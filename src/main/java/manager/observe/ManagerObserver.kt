/*
 * Streams one manager from the repository as a Flow and drops emissions in which none of the
 * watched fields changed. The repository's Flow is the only source of data, and this class holds
 * no state of its own.
 */
package manager.observe

import com.dordavel.channel.desk.android.model.entity.nameDesc.getDescription
import com.dordavel.channel.desk.android.model.entity.nameDesc.getName
import io.channel.desk.android.domain.model.Manager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import repository.ManagerRepository

class ManagerObserver(
    private val managerRepository: ManagerRepository
) {
    fun observeManager(managerId: String): Flow<Manager?> {
        // Two consecutive managers count as equal only if they match on these fields: avatar,
        // name, description, do-not-disturb state and clear time, status emoji and text, the five
        // meet-alert flags, and operator. If an update changes only some other field, it is not
        // emitted to collectors.
        return managerRepository
            .observeManager(managerId = managerId)
            .distinctUntilChanged { old, new ->
                    old?.avatarUrl == new?.avatarUrl &&
                    old?.getName() == new?.getName() &&
                    old?.getDescription() == new?.getDescription() &&
                    old?.managerDoNotDisturb == new?.managerDoNotDisturb &&
                    old?.statusEmoji == new?.statusEmoji &&
                    old?.managerDoNotDisturbClearAt == new?.managerDoNotDisturbClearAt &&
                    old?.statusText == new?.statusText &&
                    old?.mobileTeamChatMeetAlert == new?.mobileTeamChatMeetAlert &&

                    old?.mobileInboxMeetAlert == new?.mobileInboxMeetAlert &&
                    old?.pcTeamChatMeetAlert == new?.pcTeamChatMeetAlert &&
                    old?.pcInboxMeetAlert == new?.pcInboxMeetAlert &&
                    old?.phoneInboxMeetAlert == new?.phoneInboxMeetAlert &&

                    old?.operator == new?.operator
                }
    }
}
