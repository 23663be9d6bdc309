/*
 * Serializable model carrying a single country string, decoded by kotlinx.serialization.
 */
package com.dordavel.channel.desk.android.model.api

import kotlinx.serialization.Serializable

@Serializable
data class GeoIp(
    val country: String,
)
