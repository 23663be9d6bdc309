/*
 * The user's session in a chat, changed or removed, as the lounge hears it on RxBus.
 */
package com.dordavel.channel.plugin.android.model.event

import com.dordavel.channel.plugin.android.model.rest.Session

data class ChatSessionBus(
    val session: Session,
    val removed: Boolean = false,
)
