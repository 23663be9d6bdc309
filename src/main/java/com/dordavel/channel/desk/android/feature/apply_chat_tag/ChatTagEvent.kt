/*
 * Events of the chat tag flow: close, back, dismiss, finish with an optional result code, or
 * moving to tag creation for a given channel and tag.
 */
package com.dordavel.channel.desk.android.feature.apply_chat_tag

sealed interface ChatTagEvent {
    object CloseEvent : ChatTagEvent
    object BackEvent : ChatTagEvent
    object DismissEvent : ChatTagEvent

    data class Finish(
        val resultCode: Int?,
    ) : ChatTagEvent

    data class MoveCreateChatTagActivity(
        private val channelId: String,
        val tag: String,
    ) : ChatTagEvent
}
