/*
 * Serializable wrapper around a single GeoIp value, which may be null.
 */
package com.dordavel.channel.desk.android.model.response

import com.dordavel.channel.desk.android.model.api.GeoIp
import kotlinx.serialization.Serializable

@Serializable
data class GeoIpResponse(
    val geoIp: GeoIp?
)
