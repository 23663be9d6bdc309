/*
 * Groups the optional intent, id, notification and callback of one push notification.
 */
package push

import android.app.Notification
import android.content.Intent

class NotificationPayload {
    var intent: Intent? = null
    var notificationId: Int? = null
    var notification: Notification? = null
    var callback: (() -> Unit)? = null
}
