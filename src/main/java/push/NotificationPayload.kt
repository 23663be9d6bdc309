/*
 * Groups the optional intent, id, notification and callback of one push notification.
 */
package push

import android.app.Notification
import android.content.Intent

class NotificationPayload {
    val intent: Intent? = null
    val notificationId: Int? = null
    val notification: Notification? = null
    val callback: (() -> Unit)? = null
}
