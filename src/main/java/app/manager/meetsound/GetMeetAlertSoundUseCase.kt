/*
 * Fetches a manager by id through the repository and yields only its meetAlertSound, wrapped in
 * k_2 and u_2.
 */
package app.manager.meetsound

import io.channel.desk.android.domain.enumerate.MeetAlertSound
import io.channel.desk.android.domain.model.Manager
import iv0.u_2
import repository.ManagerRepository
import s01.k_2

class GetMeetAlertSoundUseCase(
    private val managerRepository: ManagerRepository
) {

    /**
     * The lambda given to k_2.c loads the manager, and the one given to g extracts the sound.
     */
    operator fun invoke(managerId: String): u_2<MeetAlertSound> {
        return k_2.c<Manager> {
            managerRepository.fetchManager(managerId)
        }.g { manager -> manager.meetAlertSound }.n()
    }
}
