/*
 * Carries a MessageAction, a Manager and an online flag; as a plain class, it compares by
 * identity.
 */
package com.dordavel.channel.desk.android.model.event

import com.dordavel.channel.desk.android.enumerate.MessageAction
import io.channel.desk.android.domain.model.Manager

class ManagerBus constructor(
    val messageAction: MessageAction,
    val manager: Manager,
    val online: Boolean
)
