/*
 * Shows a section header row in the team chat notification list by writing the given title into
 * the binding's label view.
 */
package com.dordavel.channel.desk.android.feature.manager_individual_notification_team_chats

import android.view.View

import com.dordavel.channel.desk.android.databinding.ItemTeamChatNotificationSettingHeaderBinding

internal class TeamChatNotificationSettingHeaderViewHolder(view: View) :
    TeamChatNotificationViewHolder<ItemTeamChatNotificationSettingHeaderBinding>(view) {

    fun bind(title: String) {
        binding.label.title = title
    }
}
