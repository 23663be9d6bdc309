/*
 * View holder that hands binding to a ZalsaNiaChatHolder and reuses its itemView as the row view;
 * bindItem forwards the ChatKey unchanged.
 */
package com.dordavel.channel.desk.android.feature.manager_individual_notification_team_chats

import app.teamchat.holder.ZalsaNiaChatHolder
import app.chatkey.ChatKey
import com.dordavel.channel.desk.android.databinding.ItemZalsaNiaChatBinding

internal class TeamChatItemViewHolder(
    private val delegate: ZalsaNiaChatHolder
) : TeamChatNotificationViewHolder<ItemZalsaNiaChatBinding>(delegate.itemView) {

    fun bindItem(item: ChatKey) {
        delegate.bind(item)
    }

}
