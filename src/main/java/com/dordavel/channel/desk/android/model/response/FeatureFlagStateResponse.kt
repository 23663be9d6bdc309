package com.dordavel.channel.desk.android.model.response

import com.dordavel.channel.desk.android.model.enumerate.FeatureFlagKey
import com.dordavel.channel.desk.android.model.enumerate.FeatureFlagState
import kotlinx.serialization.Serializable

/** Response carrying a channel id and a map of [FeatureFlagKey] → [FeatureFlagState]. */
@Serializable
internal data class FeatureFlagStateResponse(
    val channelId: String,
    @Serializable(with = FeatureFlagSafeEnumMapSerializer::class)
    val flags: Map<FeatureFlagKey, FeatureFlagState>,
)
