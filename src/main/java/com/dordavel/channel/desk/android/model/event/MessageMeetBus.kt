/*
 * Data-class event pairing a message action with a required message meet, compared by value.
 */
package com.dordavel.channel.desk.android.model.event

import com.dordavel.channel.desk.android.enumerate.MessageAction

import io.channel.desk.android.domain.model.MessageMeet

data class MessageMeetBus(
    val messageAction: MessageAction,
    val messageMeet: MessageMeet
)
