/*
 * Pairs a MessageAction with a ChatSession; as a plain class, its equality is by identity.
 */
package com.dordavel.channel.desk.android.model.event

import com.dordavel.channel.desk.android.enumerate.MessageAction
import io.channel.desk.android.domain.model.ChatSession

class ChatSessionBus (
    val messageAction: MessageAction,
    val chatSession: ChatSession
)
