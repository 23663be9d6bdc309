/*
 * Serializable time zone record; utcOffset formats its offset as seconds.
 */
package com.dordavel.channel.desk.android.model.api

import kotlinx.serialization.Serializable

@Serializable
data class TimeZone(
    val id: String,
    val name: String,
    val offset: Long
)
