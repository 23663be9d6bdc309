/*
 * The lounge's answer: the user's chats with their sessions and last messages, the managers and
 * bots in them, the media types the lounge shows and the channel's installed app widgets.
 */
package com.dordavel.channel.plugin.android.model.repo

import com.dordavel.channel.plugin.android.model.bundle.LoungeBundleState
import com.dordavel.channel.plugin.android.model.rest.AppWidgetInstallation
import com.dordavel.channel.plugin.android.model.rest.Message
import com.dordavel.channel.plugin.android.model.rest.Session
import com.dordavel.channel.plugin.android.model.rest.UserChat
import io.channel.desk.android.domain.model.Bot
import io.channel.desk.android.domain.model.Manager

class LoungeRepo(
    val userChats: List<UserChat>? = null,
    val sessions: List<Session>? = null,
    val messages: List<Message>? = null,
    val managers: List<Manager>? = null,
    val bots: List<Bot>? = null,
    val loungeMediaTypes: List<String>? = null,
    val appWidgetInstallations: List<AppWidgetInstallation>? = null,
) {
    fun toState(): LoungeBundleState.Idle = LoungeBundleState.Idle(
        userChats = userChats.orEmpty(),
        sessions = sessions.orEmpty(),
        messages = messages.orEmpty(),
        managers = managers.orEmpty(),
        bots = bots.orEmpty(),
        loungeMediaTypes = loungeMediaTypes.orEmpty(),
        appWidgetInstallations = appWidgetInstallations.orEmpty(),
    )
}
