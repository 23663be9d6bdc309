/*
 * Event payload pairing a message action with a meet event history and its optional chat, meet,
 * inviter and user, plus a bundle built from them.
 */
package com.dordavel.channel.desk.android.model.event

import com.dordavel.channel.desk.android.enumerate.MessageAction
import com.dordavel.channel.desk.android.model.api.MeetEventHistory
import com.dordavel.channel.desk.android.model.response.MeetEventHistoryBundle

import io.channel.desk.android.domain.entity.Chat
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.MessageMeet
import io.channel.desk.android.domain.model.User

data class MeetEventHistoryBus(
    val messageAction: MessageAction,
    val meetEventHistory: MeetEventHistory,
    val chat: Chat?,
    val messageMeet: MessageMeet?,
    val inviter: Manager?,
    val user: User?
) {
    /**
     * Built once per construction; as a body property it is excluded from equals, hashCode and
     * toString, though copy rebuilds it.
     */
    val meetEventHistoryBundle = MeetEventHistoryBundle(
        meetEventHistory, chat, messageMeet, inviter, user
    )
}
