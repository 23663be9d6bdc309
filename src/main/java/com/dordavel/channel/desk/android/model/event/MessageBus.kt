/*
 * Event pairing a message action with an optional message, channel and person; as a plain class it
 * compares by identity, not by values.
 */
package com.dordavel.channel.desk.android.model.event

import com.dordavel.channel.desk.android.enumerate.MessageAction

import io.channel.desk.android.domain.model.Channel
import io.channel.desk.android.domain.model.Message
import io.channel.desk.android.domain.model.Person

class MessageBus(
    val messageAction: MessageAction,
    val message: Message?,
    val channel: Channel?,
    val person: Person?
)
