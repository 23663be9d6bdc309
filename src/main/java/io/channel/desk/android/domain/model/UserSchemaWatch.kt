/*
 * Serializable Entity record whose id overrides Entity's, with rank defaulting to Long.MAX_VALUE.
 */
package io.channel.desk.android.domain.model

import io.channel.desk.android.domain.entity.Entity
import kotlinx.serialization.Serializable

/**
 * When decoding, absent fields take their defaults, but masking has none and must be present.
 */
@Serializable
data class UserSchemaWatch(
    override val id: String = "",
    val channelId: String = "",
    val key: String = "",
    val rank: Long = Long.MAX_VALUE,
    val profileWatch: Boolean = false,
    val masking: Boolean,
) : Entity
