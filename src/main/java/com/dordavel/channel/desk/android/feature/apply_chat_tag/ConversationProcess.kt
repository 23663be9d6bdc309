/*
 * Parcelable states of a conversation process: either idle, or a post that records whether it
 * started from a banner.
 */
package com.dordavel.channel.desk.android.feature.apply_chat_tag

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

sealed interface ConversationProcess : Parcelable {
    @Parcelize
    object IdleConversationProcess : ConversationProcess

    @Parcelize
    data class PostConversationProcess(
        val fromBanner: Boolean,
    ) : ConversationProcess
}
