/*
 * Event pairing a message action with an online record, compared by identity.
 */
package com.dordavel.channel.desk.android.model.event

import com.dordavel.channel.desk.android.enumerate.MessageAction

import io.channel.desk.android.domain.model.Online

class OnlineBus(
    val messageAction: MessageAction,
    val online: Online
)
