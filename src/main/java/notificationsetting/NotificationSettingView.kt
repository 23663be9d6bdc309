/*
 * Callbacks through which the applied icon and the selected watch type are pushed.
 */
package notificationsetting

import io.channel.desk.android.domain.enumerate.WatchType
import base.BaseView2

interface NotificationSettingView : BaseView2 {
    fun showIcon(watchType: WatchType)
    fun showWatchType(watchType: WatchType)
}
