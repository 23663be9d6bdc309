/*
 * Serializable record of whether one feature is limited for a channel, exposing channelId through
 * ChannelEntity.
 */
package io.channel.desk.android.domain.model

import io.channel.desk.android.domain.entity.ChannelEntity
import io.channel.desk.android.domain.enumerate.Feature
import kotlinx.serialization.Serializable

@Serializable
data class FeatureAvailability(
    val id: String,
    override val channelId: String,
    val feature: Feature = Feature.Unknown,
    val limited: Boolean,
) : ChannelEntity
