/*
 * Implements MediumDataSource over DeskApi and returns each response unchanged.
 * getPrimitiveMediums forwards its arguments directly, and getMediums passes featureType and
 * integratedOnly in the same order.
 */
package app.channel.remote

import com.dordavel.channel.desk.android.model.response.MediumsResponse
import com.dordavel.channel.desk.android.model.response.PrimitiveMediumsResponse

import app.network5.DeskApi

internal class MediumDataSourceImpl(
    private val channelApi: DeskApi
) : MediumDataSource {

    override suspend fun getPrimitiveMediums(
        channelId: String,
        integratedOnly: Boolean
    ): PrimitiveMediumsResponse {
        return channelApi.getPrimitiveMediums(channelId, integratedOnly)
    }

    override suspend fun getMediums(
        channelId: String,
        featureType: String,
        integratedOnly: Boolean
    ): MediumsResponse {
        // The interface's getMediums maps to DeskApi.getAppMediums rather than to a method of the
        // same name.
        return channelApi.getAppMediums(channelId, featureType, integratedOnly)
    }
}
