/*
 * Socket payload for a bill setting, passing through the received action.
 */
package app.socket.event

import com.dordavel.channel.desk.android.enumerate.MessageAction
import io.channel.desk.android.domain.model.BillSetting

data class BillSettingPayload(
    override val socketMessageAction: MessageAction,
    val billSetting: BillSetting
) : ActionPayload {
    /**
     * updatedAt mirrors the setting's updatedAt, and the key is "billSetting_" plus its id, e.g.
     * "billSetting_3".
     */
    override val updatedAt: Long?
        get() = billSetting.updatedAt

    val action: MessageAction
        get() = socketMessageAction

    override val key: String
        get() = "billSetting_${billSetting.id}"
}
