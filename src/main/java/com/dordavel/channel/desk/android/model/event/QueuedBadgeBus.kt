/*
 * Event pairing a message action with a queued-badge value, as a plain identity-compared class.
 */
package com.dordavel.channel.desk.android.model.event

import com.dordavel.channel.desk.android.enumerate.MessageAction
import com.dordavel.channel.desk.android.model.api.QueuedBadge

class QueuedBadgeBus (
    val messageAction: MessageAction,
    val queuedBadge: QueuedBadge
)
