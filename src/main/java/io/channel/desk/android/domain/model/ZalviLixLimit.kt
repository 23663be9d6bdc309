/*
 * Serializable per-channel limit for one billing feature, reducing its system and manual values to
 * one effective limit.
 */
package io.channel.desk.android.domain.model

import io.channel.desk.android.domain.entity.ChannelEntity
import io.channel.desk.android.domain.enumerate.Feature
import kotlinx.serialization.Serializable

/**
 * When both values are null, resolvedLimit is null; a manual 0.0 still wins over a system 100.0.
 */
@Serializable
data class ZalviLixLimit(
    val id: String,
    override val channelId: String = "",
    val feature: Feature = Feature.Unknown,
    val system: Double?,
    val manual: Double?,
    val updatedAt: Long? = null,
) : ChannelEntity {
    // A manually set limit takes precedence over the system limit
    val resolvedLimit: Double?
        get() = manual ?: system
}
