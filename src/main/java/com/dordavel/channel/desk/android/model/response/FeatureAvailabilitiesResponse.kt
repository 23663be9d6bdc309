/*
 * Decodes a body listing current feature availabilities; the list has no default, so decoding
 * fails when the field is missing.
 */
package com.dordavel.channel.desk.android.model.response

import io.channel.desk.android.domain.model.FeatureAvailability
import kotlinx.serialization.Serializable

@Serializable
data class FeatureAvailabilitiesResponse(
    val currentAvailabilities: List<FeatureAvailability>
)
