/*
 * Runs as a bound service that hands clients in the same process a binder returning the service
 * itself. A client can then move it to the foreground with a screen-share notification. It stops
 * itself once clients unbind.
 */
package com.dordavel.channel.desk.android.feature.meet_service.screen_share

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import app.meet.notification.ScreenShareNotifier

internal class MeetScreenShareService : Service() {
    private val binder: IBinder = LocalBinder()

    /**
     * Gets the notification and its id together from ScreenShareNotifier, then passes both to
     * startForeground.
     */
    fun showForegroundNotification() {
        val notificationAndId = ScreenShareNotifier.showNotification(this)
        startForeground(notificationAndId.id, notificationAndId.notification)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return binder
    }

    /**
     * Returning false tells Android not to call onRebind if a client binds again later.
     */
    override fun onUnbind(intent: Intent?): Boolean {
        stopSelf()
        return false
    }

    inner class LocalBinder : Binder() {
        fun getService(): MeetScreenShareService {
            return this@MeetScreenShareService
        }
    }
}
