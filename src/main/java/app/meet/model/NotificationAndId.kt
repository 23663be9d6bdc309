/*
 * Pairs an Android Notification with its Int identifier.
 */
package app.meet.model

import android.app.Notification

data class NotificationAndId(
    val notification: Notification,
    val id: Int,
)
