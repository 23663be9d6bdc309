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
    fun getUrl() = routeInfo.url + namespace
}
