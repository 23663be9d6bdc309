/*
 * Wraps a single non-null url string as a route value.
 */
package com.dordavel.channel.plugin.android.model.rest

data class RouteInfo(
    val url: String
)
