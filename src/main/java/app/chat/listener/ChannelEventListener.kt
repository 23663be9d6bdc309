/*
 * Callback contract for a Releasable listener receiving readiness, typed events, raw data and
 * closure.
 */
package app.chat.listener

import base.Releasable
import com.dordavel.channel.desk.android.enumerate.ChannelEvent

interface ChannelEventListener : Releasable {
    fun onReady()
    fun onEvent(event: ChannelEvent, data: Any?)
    fun onData(data: Any)
    fun onClosed()
}
