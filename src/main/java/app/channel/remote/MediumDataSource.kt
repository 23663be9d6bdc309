/*
 * Declares two lookups of a channel's mediums: a primitive list, and a list filtered by feature
 * type. Both can be limited to integrated mediums through integratedOnly.
 */
package app.channel.remote

import com.dordavel.channel.desk.android.model.response.MediumsResponse
import com.dordavel.channel.desk.android.model.response.PrimitiveMediumsResponse

interface MediumDataSource {

    suspend fun getPrimitiveMediums(
        channelId: String,
        integratedOnly: Boolean
    ): PrimitiveMediumsResponse

    suspend fun getMediums(
        channelId: String,
        featureType: String,
        integratedOnly: Boolean
    ): MediumsResponse
}
