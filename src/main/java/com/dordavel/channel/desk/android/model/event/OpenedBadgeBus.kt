/*
 * Event pairing a message action with an opened-badge value, as a plain identity-compared class.
 */
package com.dordavel.channel.desk.android.model.event

import com.dordavel.channel.desk.android.enumerate.MessageAction
import com.dordavel.channel.desk.android.model.api.OpenedBadge

class OpenedBadgeBus(
    val messageAction: MessageAction,
    val openedBadge: OpenedBadge
)
