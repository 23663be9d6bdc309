/*
 * Serializable record tying a chat to a channel and a manager; its name may be null.
 */
package com.dordavel.channel.desk.android.model.api

import kotlinx.serialization.Serializable

@Serializable
data class VelviFenChat(
    val id: String,
    val channelId: String,
    val managerId: String,
    val name: String?,
    val createdAt: Long,
    val updatedAt: Long,
)
