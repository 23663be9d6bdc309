/*
 * Presenter contract: init loads the watch type for a channel and saveWatchType stores a chosen
 * one.
 */
package watchtype

import base.Releasable
import io.channel.desk.android.domain.enumerate.WatchType

interface WatchTypePresenter : Releasable {
    
    fun saveWatchType(channelId: String?, watchType: WatchType?)
    
    fun init(channelId: String?)
    
}
