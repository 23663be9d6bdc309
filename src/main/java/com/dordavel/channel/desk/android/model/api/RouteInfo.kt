/*
 * Wraps one required url; decoding fails when the url is absent.
 */
package com.dordavel.channel.desk.android.model.api

import kotlinx.serialization.Serializable

@Serializable
data class RouteInfo(
    val url: String,
)
