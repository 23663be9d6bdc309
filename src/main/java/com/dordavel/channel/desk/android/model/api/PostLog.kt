/*
 * Immutable serializable log entry that belongs to a channel.
 */
package com.dordavel.channel.desk.android.model.api

import com.dordavel.channel.desk.android.enumerate.PostLogType
import io.channel.desk.android.domain.entity.ChannelEntity
import kotlinx.serialization.Serializable

/**
 * Only type defaults to null, so the other nullable fields must still be passed explicitly when
 * constructing.
 */
@Serializable
data class PostLog(
    override val channelId: String,
    val postKey: String?,
    val contactKey: String?,
    val type: PostLogType? = null,
    val body: String?,
    val createdAt: Long?
) : ChannelEntity
