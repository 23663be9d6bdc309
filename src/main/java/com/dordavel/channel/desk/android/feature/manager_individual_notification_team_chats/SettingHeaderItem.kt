/*
 * Defines a list item that carries only a header title string.
 */
package com.dordavel.channel.desk.android.feature.manager_individual_notification_team_chats

internal class SettingHeaderItem(val title: String) : TeamChatListItem()
