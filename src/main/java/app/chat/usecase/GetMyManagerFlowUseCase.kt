/*
 * Streams one manager picked from a channel's manager list. It skips list emissions where that
 * manager is absent and emissions where none of its compared fields changed.
 */
package app.chat.usecase

import com.dordavel.channel.desk.android.model.entity.nameDesc.getName
import io.channel.desk.android.domain.model.Manager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import repository.ManagerRepository

class GetMyManagerFlowUseCase(private val managerRepository: ManagerRepository) {

    /**
     * Unlike the manager-list check, this one also compares the operator flag and ignores online
     * state.
     */
    private fun isSameManager(m1: Manager, m2: Manager): Boolean {
        return m1.avatarUrl == m2.avatarUrl
                && m1.getName() == m2.getName()
                && m1.statusEmoji == m2.statusEmoji
                && m1.autoAssignCapacity == m2.autoAssignCapacity
                && m1.doNotDisturb == m2.doNotDisturb
                && m1.operator == m2.operator
                && m1.receiveUnassignedAlert == m2.receiveUnassignedAlert
    }

    operator fun invoke(channelId: String, managerId: String): Flow<Manager> {
        return managerRepository.observeManagers(channelId, false)
            .mapNotNull { it.firstOrNull { it.id == managerId } }
            .distinctUntilChanged(this::isSameManager)
    }
}
