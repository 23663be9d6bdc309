/*
 * Maps a RedirectChatBus to a launch action: a chat launch when rootMessageId is null, otherwise a
 * thread launch rooted there.
 */
@file:JvmName("RedirectChatBusKt")

package com.dordavel.channel.desk.android.model.event

import app.launch.action.LaunchAction
import app.launch.action.LaunchChatExtraAction as LaunchChatAction
import app.launch.action.LaunchThreadExtraAction as LaunchThreadAction

fun RedirectChatBus.toMainExtraAction(): LaunchAction =
    when (rootMessageId) {
        null -> LaunchChatAction(chatType, chatId, pivotMessageId)
        else -> LaunchThreadAction(chatType, chatId, rootMessageId, pivotMessageId)
    }
