/*
 * Declares a single argument-free suspend call that returns a GeoIp.
 */
package repository

import com.dordavel.channel.desk.android.model.api.GeoIp

interface GeoIpRepository {

    suspend fun getGeoIp(): GeoIp?

}
