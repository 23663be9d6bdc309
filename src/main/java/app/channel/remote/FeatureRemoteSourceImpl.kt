/*
 * Queries feature availability and billing usage for a channel through DeskApi, passing each
 * Feature by its serial name.
 */
package app.channel.remote

import com.dordavel.channel.desk.android.model.response.ZalviLixLimitResponse
import com.dordavel.channel.desk.android.model.response.ZalviLixSummaryResponse
import com.dordavel.channel.desk.android.model.response.FeatureAvailabilitiesResponse

import io.channel.desk.android.domain.enumerate.Feature

import app.network5.DeskApi
import quadedex.serialNameOrNull

internal class FeatureRemoteSourceImpl(
    private val channelApi: DeskApi
) : ZalviLixDataSource {

    override suspend fun getFeatureAvailabilities(channelId: String, feature: Feature?): FeatureAvailabilitiesResponse {
        // A null feature is sent as null, and so is a feature for which serialNameOrNull returns
        // null. Unlike the tutorial and meet sources, there is no "_Unknown" fallback here.
        return channelApi.getFeatureAvailabilities(channelId, feature?.let { it.serialNameOrNull() })
    }

    override suspend fun getZalviLixSummary(channelId: String, feature: Feature): ZalviLixSummaryResponse {
        return channelApi.getZalviLixSummary(channelId, feature.serialNameOrNull())
    }

    override suspend fun getZalviLixLimit(channelId: String, feature: Feature): ZalviLixLimitResponse {
        return channelApi.getZalviLixLimits(channelId, feature.serialNameOrNull())
    }

}
