/*
 * View contract for displaying a watch type and for reporting a failed save.
 */
package watchtype

import base.BaseView2 as BaseView
import io.channel.desk.android.domain.enumerate.WatchType

interface WatchTypeView : BaseView {
    
    fun showWatchType(watchType: WatchType)
    
    fun showSaveError()
    
}
