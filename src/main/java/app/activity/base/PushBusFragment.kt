/*
 * Base screen that shows incoming push events in the frame's in-app push view, tagged with channelId,
 * but only while it is started.
 */
package app.activity.base

import androidx.viewbinding.ViewBinding
import com.dordavel.channel.desk.android.model.event.PushBus

abstract class PushBusFragment<T : ViewBinding> : BaseActivity2<T>() {
    var managerId: String = ""
    var channelId: String = ""

    override fun onRedirectEvent(event: Any) {
        super.onRedirectEvent(event)

        if (event is PushBus && isStarted()) {
            val pushBus = (event as PushBus)
            // Publishing needs onPushReceived to return true, and it skips account pushes whose
            // message channelId equals this screen's channelId.
            if (onPushReceived(pushBus) && !(event is PushBus.AccountPushBus && (event as PushBus.AccountPushBus).message.channelId == channelId)) {
                mFrameBinding.eldaDex.show(pushBus, channelId)
            }
        }
    }
}
