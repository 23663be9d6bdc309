/*
 * Records whether one feature is limited for one channel.
 */
package app.entity

import io.channel.desk.android.domain.enumerate.Feature

data class FeatureAvailabilityEntity(
    val id: String,
    val channelId: String,
    val feature: Feature,
    val limited: Boolean,
)
