/*
 * Pairs a MessageAction with a LivePerson; as a data class, instances with equal contents compare
 * equal.
 */
package com.dordavel.channel.desk.android.model.event

import com.dordavel.channel.desk.android.enumerate.MessageAction
import io.channel.desk.android.domain.model.LivePerson

data class LivePersonBus (
    val messageAction: MessageAction,
    val livePerson: LivePerson
)
