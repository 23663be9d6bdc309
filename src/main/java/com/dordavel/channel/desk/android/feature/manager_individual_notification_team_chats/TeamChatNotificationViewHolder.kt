/*
 * Sealed base over BaseViewHolder2 that limits this feature's view holder subclasses to the same
 * package and module.
 */
package com.dordavel.channel.desk.android.feature.manager_individual_notification_team_chats

import android.view.View

import androidx.viewbinding.ViewBinding

import app.recycler.BaseViewHolder2

sealed class TeamChatNotificationViewHolder<T : ViewBinding>(view: View) :
    BaseViewHolder2<T>(view)
