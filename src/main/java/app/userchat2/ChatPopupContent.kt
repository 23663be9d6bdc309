/*
 * Composable that shows the operation-seat dialog; its first callback starts the
 * OperationSeatNavigator for this channel and manager and then calls onDismiss, while its second
 * callback is onDismiss itself.
 */
package app.userchat2

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import app.payment.seat.OperationSeatNavigator
import app.payment.usage.needOperationSeatDialog
import com.dordavel.channel.desk.android.model.entity.ChannelManagerEntity

class ChatPopupContent(private val activity: ComponentActivity, private val channelManager: ChannelManagerEntity) {
    @Composable
    fun showPopup(onDismiss: Function0<Unit>) {
        val activity = activity
        needOperationSeatDialog({
            OperationSeatNavigator.create(activity, channelManager.channelId, channelManager.managerId).start()
            onDismiss()
        }, onDismiss)
    }
}
