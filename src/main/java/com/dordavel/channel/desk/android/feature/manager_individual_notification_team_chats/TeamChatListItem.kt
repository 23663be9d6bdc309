/*
 * Sealed row type for ZalsaNiaAdapter, so its when expressions need no else branch.
 */
package com.dordavel.channel.desk.android.feature.manager_individual_notification_team_chats

sealed class TeamChatListItem
