/*
 * Reads whether the app's notifications are turned off in the system settings, at the moment of
 * the call.
 */
package push

import diagnostics.NotificationsDisabledState
import repository.NotificationRepository

class SystemNotificationStateUseCase(
    private val notificationRepository: NotificationRepository,
) {
    fun getSystemNotificationState(): NotificationsDisabledState = notificationRepository.getNotificationsDisabledState()
}
