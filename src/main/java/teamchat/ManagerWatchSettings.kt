/*
 * Turns a manager stream into a stream of team-chat notification defaults, taken from the
 * manager's default group watch and default direct-chat watch fields.
 */
package teamchat

import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.rx3.asFlowable
import app.notification.model.TeamChatNotificationInfo
import repository.ManagerRepository

class ManagerWatchSettings(
    private val managerRepository: ManagerRepository
) {
    fun observeWatchSettings(managerId: String): Flowable<TeamChatNotificationInfo> {
        // Null emissions are dropped, so nothing is emitted until a manager is present, and each
        // manager yields exactly one info object.
        return managerRepository.observeManager(managerId).filterNotNull().asFlowable().flatMap { manager ->
            Flowable.just(
                TeamChatNotificationInfo(
                    group = manager.defaultGroupWatch,
                    directChat = manager.defaultDirectChatWatch
                )
            )
        }
    }
}
