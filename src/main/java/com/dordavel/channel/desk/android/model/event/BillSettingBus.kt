/*
 * Pairs a MessageAction with a BillSetting; as a data class, instances with equal contents compare
 * equal.
 */
package com.dordavel.channel.desk.android.model.event

import com.dordavel.channel.desk.android.enumerate.MessageAction
import io.channel.desk.android.domain.model.BillSetting

data class BillSettingBus(val messageAction: MessageAction, val billSetting: BillSetting)
