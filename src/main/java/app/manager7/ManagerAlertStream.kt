/*
 * Turns a manager's repository stream into an Rx stream of alert sounds. The manager stream is
 * converted to a Flow and then to an Observable. Consecutive updates whose watch, unassigned-alert
 * and two sound settings all match are dropped. Each remaining manager becomes a SoundInfo, with
 * missing sounds passed through orDefault with Woody for chat and Cute for meet.
 */
package app.manager7

import app.extensions.orDefault
import io.channel.desk.android.domain.enumerate.ChatAlertSound
import io.channel.desk.android.domain.enumerate.MeetAlertSound
import io.channel.desk.android.domain.model.Manager
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.rx3.asObservable
import repository.ManagerRepository
import sound.SoundInfo

class ManagerAlertStream(private val managerRepository: ManagerRepository) {

    private val distindctAlertSettings = { old: Manager, new: Manager ->
        (old.defaultUserChatWatch == new.defaultUserChatWatch)
                && (old.receiveUnassignedAlert == new.receiveUnassignedAlert)
                && (old.chatAlertSound == new.chatAlertSound)
                && (old.meetAlertSound == new.meetAlertSound)
    }

    private val fromManager = { it: Manager ->
        SoundInfo(
            currentChatSound = it.chatAlertSound.orDefault(default = ChatAlertSound.Woody),
            currentMeetSound = it.meetAlertSound.orDefault(default = MeetAlertSound.Cute),
        )
    }

    fun observeAlertSettings(managerId: String): Observable<SoundInfo> {
        return managerRepository.observeManager(managerId)
            .asFlow()
            .asObservable()
            .distinctUntilChanged(distindctAlertSettings)
            .map(fromManager)
    }
}
