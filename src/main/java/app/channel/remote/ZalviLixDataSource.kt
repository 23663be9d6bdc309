/*
 * Declares three per-feature billing reads for a channel: feature availabilities, a usage summary
 * and a usage limit. Each takes a channel id and a Feature and returns its own response type.
 */
package app.channel.remote

import com.dordavel.channel.desk.android.model.response.ZalviLixLimitResponse
import com.dordavel.channel.desk.android.model.response.ZalviLixSummaryResponse
import com.dordavel.channel.desk.android.model.response.FeatureAvailabilitiesResponse

import io.channel.desk.android.domain.enumerate.Feature

interface ZalviLixDataSource {

    suspend fun getFeatureAvailabilities(
        channelId: String,
        feature: Feature?
    ): FeatureAvailabilitiesResponse

    suspend fun getZalviLixSummary(
        channelId: String,
        feature: Feature
    ): ZalviLixSummaryResponse

    suspend fun getZalviLixLimit(
        channelId: String,
        feature: Feature
    ): ZalviLixLimitResponse
}
