/*
 * Wraps the binding to MeetScreenShareService. bind() creates the service if it is not running,
 * and the binder then arrives in onServiceConnected, which unwraps it and passes this connection
 * and the service to the callback. unbind() must follow a successful bind(). Once the last client
 * unbinds, the service's onUnbind stops it.
 */
package com.dordavel.channel.desk.android.feature.meet_service.screen_share

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder

internal class MeetScreenShareConnection(
    private val context: Context,
    private val onServiceConnectedCallback: (MeetScreenShareConnection, MeetScreenShareService) -> Unit,
) : ServiceConnection {

    private var service: MeetScreenShareService? = null

    fun bind() {
        val intent = Intent(context, MeetScreenShareService::class.java)
        context.bindService(intent, this, Context.BIND_AUTO_CREATE)
    }

    fun unbind() {
        context.unbindService(this)
    }

    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        (binder as? MeetScreenShareService.LocalBinder)?.getService()?.let {
            service = it
            onServiceConnectedCallback(this, it)
        }
    }

    /**
     * Android calls this only when the connection is lost unexpectedly, not after unbind().
     */
    override fun onServiceDisconnected(name: ComponentName?) {
        service = null
    }
}
