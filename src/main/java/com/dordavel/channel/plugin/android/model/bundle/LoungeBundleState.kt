/*
 * What the lounge's home screen knows about its data: still loading, failed with an error, or idle
 * with the bundle the lounge request returned (chats, their sessions and last messages, the people
 * in them, which media to fetch and the installed app widgets).
 */
package com.dordavel.channel.plugin.android.model.bundle

import com.dordavel.channel.plugin.android.model.rest.AppWidgetInstallation
import com.dordavel.channel.plugin.android.model.rest.Message
import com.dordavel.channel.plugin.android.model.rest.Session
import com.dordavel.channel.plugin.android.model.rest.UserChat
import io.channel.desk.android.domain.model.Bot
import io.channel.desk.android.domain.model.Manager

sealed interface LoungeBundleState {
    data object Loading : LoungeBundleState

    data class Error(val error: Throwable) : LoungeBundleState

    data class Idle(
        val userChats: List<UserChat> = emptyList(),
        val sessions: List<Session> = emptyList(),
        val messages: List<Message> = emptyList(),
        val managers: List<Manager> = emptyList(),
        val bots: List<Bot> = emptyList(),
        val loungeMediaTypes: List<String> = emptyList(),
        val appWidgetInstallations: List<AppWidgetInstallation> = emptyList(),
    ) : LoungeBundleState
}
