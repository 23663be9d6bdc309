/*
 * Serializable record of a channel-scoped key with a rank and a profileWatch flag.
 */
package com.dordavel.channel.desk.android.model.api

import kotlinx.serialization.Serializable

@Serializable
data class UserChatSchemaWatch(
    val id: String,
    val channelId: String,
    val rank: Long,
    val key: String,
    val profileWatch: Boolean
)
