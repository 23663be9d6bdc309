/*
 * Serializable channel-scoped record of a user chat goal; an omitted id decodes as empty and an
 * omitted updatedAt as null.
 */
package com.dordavel.channel.desk.android.model.api

import io.channel.desk.android.domain.entity.ChannelEntity
import io.channel.desk.android.domain.entity.Entity
import kotlinx.serialization.Serializable

@Serializable
data class UserChatGoal(
    override val id: String = "",
    override val channelId: String,
    val updatedAt: Long? = null,
) : Entity, ChannelEntity
