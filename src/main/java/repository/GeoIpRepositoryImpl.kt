/*
 * Asks the remote source for geolocation data and returns only the geoIp field of its response,
 * keeping nothing between calls.
 */
package repository

import com.dordavel.channel.desk.android.model.api.GeoIp
import app.channel.remote.GeoIpDataSource

class GeoIpRepositoryImpl(
    private val remoteGeoIpDataSource: GeoIpDataSource,
) : GeoIpRepository {

    override suspend fun getGeoIp(): GeoIp? {
        return remoteGeoIpDataSource.getGeoIp().geoIp
    }
}
