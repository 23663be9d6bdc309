/*
 * Fetches geo-IP information for the current client from the remote API.
 */
package app.channel.remote

import com.dordavel.channel.desk.android.model.response.GeoIpResponse

interface GeoIpDataSource {
    suspend fun getGeoIp(): GeoIpResponse
}
