/*
 * Fetches a manager by id through the repository and yields only its meetAlertSound, wrapped in
 * rxMaybe and Single.
 */
package app.manager.meetsound

import io.channel.desk.android.domain.enumerate.MeetAlertSound
import io.channel.desk.android.domain.model.Manager
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxMaybe
import repository.ManagerRepository

class GetMeetAlertSoundUseCase(
    private val managerRepository: ManagerRepository
) {

    /**
     * The lambda given to rxMaybe loads the manager, and the one given to g extracts the sound.
     */
    operator fun invoke(managerId: String): Single<MeetAlertSound> {
        return rxMaybe<Manager> {
            managerRepository.fetchManager(managerId)
        }.map { manager -> manager.meetAlertSound }.toSingle()
    }
}
