/*
 * Forwards a do-not-disturb request to the repository and adds the device's current default time
 * zone.
 */
package manager.observe

import repository.ManagerRepository
import java.time.ZoneId

class DoNotDisturbSetter(
    private val managerRepository: ManagerRepository
) {
    suspend fun set(
        channelId: String,
        doNotDisturbClearAfter: String,
        doNotDisturbClearAt: Long?
    ) {
        // The zone is read again on every call, so a change to the system time zone applies from
        // the next request.
        managerRepository.setDoNotDisturb(
            channelId,
            doNotDisturbClearAfter,
            doNotDisturbClearAt,
            ZoneId.systemDefault()
        )
    }
}
