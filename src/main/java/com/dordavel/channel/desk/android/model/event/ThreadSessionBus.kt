/*
 * Pairs a MessageAction with a nullable ThreadSession; equality is by reference.
 */
package com.dordavel.channel.desk.android.model.event

import com.dordavel.channel.desk.android.enumerate.MessageAction
import io.channel.desk.android.domain.model.ThreadSession

class ThreadSessionBus(
    val messageAction: MessageAction,
    val threadSession: ThreadSession?
)
