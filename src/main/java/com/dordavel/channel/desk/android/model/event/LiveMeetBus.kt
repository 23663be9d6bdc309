/*
 * Pairs a MessageAction with a LiveMeet; as a data class, instances with equal contents compare
 * equal.
 */
package com.dordavel.channel.desk.android.model.event

import com.dordavel.channel.desk.android.enumerate.MessageAction
import com.dordavel.channel.desk.android.model.api.LiveMeet

data class LiveMeetBus (
    val messageAction: MessageAction,
    val liveMeet: LiveMeet
)
