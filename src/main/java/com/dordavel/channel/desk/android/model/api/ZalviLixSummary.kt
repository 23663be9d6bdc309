/*
 * Serializable record of one feature's billed usage; feature defaults to Unknown when absent.
 */
package com.dordavel.channel.desk.android.model.api

import io.channel.desk.android.domain.enumerate.Feature
import kotlinx.serialization.Serializable

@Serializable
data class ZalviLixSummary(
    val feature: Feature = Feature.Unknown,
    val used: Double,
    val limited: Boolean
)
