/*
 * List row wrapping one TeamChatEntry, shown as a chat row by ZalsaNiaAdapter.
 */
package com.dordavel.channel.desk.android.feature.manager_individual_notification_team_chats

import chatlist.ChatEntry as TeamChatEntry

internal class TeamChatEntryItem(val entry: TeamChatEntry) : TeamChatListItem()
