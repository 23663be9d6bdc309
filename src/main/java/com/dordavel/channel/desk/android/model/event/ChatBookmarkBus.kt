/*
 * Pairs a MessageAction with a ChatBookmark; this is not a data class, so equality is by identity.
 */
package com.dordavel.channel.desk.android.model.event

import com.dordavel.channel.desk.android.enumerate.MessageAction
import com.dordavel.channel.desk.android.model.api.ChatBookmark

class ChatBookmarkBus(
    val messageAction: MessageAction,
    val bookmark: ChatBookmark
)
