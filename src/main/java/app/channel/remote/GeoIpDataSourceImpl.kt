/*
 * Answers geo-IP requests by passing each call straight to DeskApi.
 */
package app.channel.remote

import app.network5.DeskApi

import com.dordavel.channel.desk.android.model.response.GeoIpResponse

internal class GeoIpDataSourceImpl(private val channelApi: DeskApi) : GeoIpDataSource {
    override suspend fun getGeoIp(): GeoIpResponse {
        return channelApi.getGeoIp()
    }
}
