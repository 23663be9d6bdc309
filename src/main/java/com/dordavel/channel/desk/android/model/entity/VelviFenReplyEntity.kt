/*
 * Serializable record of a team reply notification holding the sender, title, body, avatars,
 * channel and chat, plus an optional alert sound.
 */
package com.dordavel.channel.desk.android.model.entity

import io.channel.desk.android.domain.enumerate.ChatAlertSound
import kotlinx.serialization.Serializable

/**
 * Sound is the only property with a default, so decoded input may omit it and gets null.
 */
@Serializable
data class VelviFenReplyEntity(
    val id: String,
    val title: String,
    val senderName: String,
    val body: String,
    val mainAvatarUrl: String,
    val subAvatarUrl: String,
    val channelId: String,
    val channelName: String,
    val sound: ChatAlertSound? = null,
    val chatId: String,
    val type: String
)
