/*
 * Holds one channel feature's usage limit, with optional system and manual values.
 */
package app.entity

import io.channel.desk.android.domain.enumerate.Feature

data class ZalviLixLimitEntity(
    val id: String,
    val channelId: String,
    val feature: Feature,
    val system: Double?,
    val manual: Double?,
    val updatedAt: Long?,
)
