/*
 * List row wrapping one TeamChatEntry, shown as a chat row by ZalsaNiaAdapter.
 */
package com.dordavel.channel.desk.android.feature.manager_individual_notification_team_chats

import teamchat.TeamChatEntry

internal class TeamChatEntryItem(val entry: TeamChatEntry) : TeamChatListItem()
