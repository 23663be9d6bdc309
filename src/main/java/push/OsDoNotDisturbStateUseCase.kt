/*
 * Reads the system's do-not-disturb state at the moment of the call.
 */
package push

import diagnostics.DoNotDisturbState
import repository.NotificationRepository

class OsDoNotDisturbStateUseCase(
    private val notificationRepository: NotificationRepository,
) {
    fun getOSDoNotDisturbState(): DoNotDisturbState = notificationRepository.getDoNotDisturbState()
}
