/*
 * Serializable response carrying route info and a namespace.
 */
package com.dordavel.channel.desk.android.model.response

import com.dordavel.channel.desk.android.model.api.RouteInfo
import kotlinx.serialization.Serializable

@Serializable
data class RouteInfoResponse (val routeInfo: RouteInfo, val namespace: String) {
    /**
     * Appends namespace straight onto the route's url, inserting no separator.
     */
    val url: String
        get() = routeInfo.url + namespace
}
