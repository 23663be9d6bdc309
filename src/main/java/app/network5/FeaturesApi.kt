/*
 * Fetches a channel's feature names as a plain list of strings.
 */
package app.network5

import retrofit2.http.GET
import retrofit2.http.Query

interface FeaturesApi {

    @GET("/api/v0/features")
    suspend fun getFeatures(
        @Query("channelId") channelId: String
    ): List<String>
}
