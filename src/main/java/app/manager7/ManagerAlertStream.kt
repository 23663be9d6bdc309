/*
 * Turns a manager's repository stream into an Rx stream of alert sounds. The manager stream is
 * filtered of nulls and converted to a Flowable. Consecutive updates whose watch, unassigned-alert
 * and two sound settings all match are dropped. Each remaining manager becomes a SoundInfo, with
 * missing sounds passed through orDefault with Woody for chat and Cute for meet.
 */
package app.manager7

import app.extensions.orDefault
import io.channel.desk.android.domain.enumerate.ChatAlertSound
import io.channel.desk.android.domain.enumerate.MeetAlertSound
import io.channel.desk.android.domain.model.Manager
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.rx3.asFlowable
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
            currentChatSound = it.chatAlertSound.orDefault(elseValue = ChatAlertSound.Woody),
            currentMeetSound = it.meetAlertSound.orDefault(elseValue = MeetAlertSound.Cute),
        )
    }

    fun observeAlertSettings(managerId: String): Flowable<SoundInfo> {
        return managerRepository.observeManager(managerId)
            .filterNotNull()
            .asFlowable()
            .distinctUntilChanged(distindctAlertSettings)
            .map(fromManager)
    }
}
