/*
 * Turns a manager stream into a stream of team-chat notification defaults, taken from the
 * manager's default group watch and default direct-chat watch fields.
 */
package teamchat

import io.reactivex.Observable
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.rx2.asObservable
import app.notification.model.TeamChatNotificationInfo
import repository.ManagerRepository

class ManagerWatchSettings(
    private val managerRepository: ManagerRepository
) {
    fun observeWatchSettings(managerId: String): Observable<TeamChatNotificationInfo> {
        // Null emissions are dropped, so nothing is emitted until a manager is present, and each
        // manager yields exactly one info object.
        return managerRepository.observeManager(managerId).filterNotNull().asObservable().flatMap { manager ->
            Observable.just(
                TeamChatNotificationInfo(
                    group = manager.defaultGroupWatch,
                    directChat = manager.defaultDirectChatWatch
                )
            )
        }
    }
}
