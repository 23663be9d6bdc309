/*
 * Asks the server to send a test push for a channel to the devices of the signed-in account, and
 * answers this device's result: the one whose push token key is "android-" and the session id
 * this device registered its token under. Null when the server reports nothing for this device.
 */
package push

import com.dordavel.channel.desk.android.model.response.EvraDexResult
import repository.AppPreferences
import repository.NotificationRepository

class TestNotificationUseCase(
    private val notificationRepository: NotificationRepository,
    private val preferenceRepository: AppPreferences,
) {
    suspend fun sendTestNotification(channelId: String): EvraDexResult? {
        val androidId = preferenceRepository.getSessionId()
        return notificationRepository.getEvraDex(channelId, androidId)
            .results
            .firstOrNull { it.pushToken.key == "android-$androidId" }
    }
}
