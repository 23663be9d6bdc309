/*
 * Adds a thread-membership flag to Message, decided only by its view type.
 */
@file:JvmName("MessageKt")

package io.channel.desk.android.domain.model

val Message.isInThread: Boolean
    get() = when (viewType) {
        // Stream, MeetRoot and MeetStream give false.
        MessageViewType.ThreadRoot,
        MessageViewType.ThreadStream,
        MessageViewType.ThreadBroadcasted -> true
        else -> false
    }
