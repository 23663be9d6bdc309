/*
 * Pairs a MessageAction with a ChatTag; equality is by identity, not by contents.
 */
package com.dordavel.channel.desk.android.model.event

import com.dordavel.channel.desk.android.enumerate.MessageAction
import io.channel.desk.android.domain.model.ChatTag

class ChatTagBus (
    val messageAction: MessageAction,
    val chatTag: ChatTag
)
