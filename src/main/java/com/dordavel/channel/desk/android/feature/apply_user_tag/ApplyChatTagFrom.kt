/*
 * Outcomes: empty, dismissed, unknown, or opening chat tag creation for a channel and tag.
 */
package com.dordavel.channel.desk.android.feature.apply_user_tag

sealed interface ApplyChatTagFrom {
    object Empty : ApplyChatTagFrom

    object Dismissed : ApplyChatTagFrom

    data class MoveCreateChatTagActivity(
        val channelId: String,
        val tag: String
    ) : ApplyChatTagFrom

    object Unknown : ApplyChatTagFrom
}
