/*
 * Decodes per-region sender profiles, mapping JSON keys KR, NA and Global to lowercase properties.
 */
package com.dordavel.channel.desk.android.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Regions absent from the JSON stay null.
 */
@Serializable
data class SenderProfile(
    @SerialName("KR") val kr: CountrySenderProfile? = null,
    @SerialName("NA") val na: CountrySenderProfile? = null,
    @SerialName("Global") val global: CountrySenderProfile? = null
)
