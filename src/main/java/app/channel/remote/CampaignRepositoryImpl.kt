/*
 * Implements CampaignRepository by forwarding each call to DeskApi without caching or mapping. The
 * query request body goes to queryCampaigns unchanged, and its bundle response is returned as it
 * arrives.
 */
package app.channel.remote

import com.dordavel.channel.desk.android.model.request_body.ChannelDeskQueryRequestBody
import com.dordavel.channel.desk.android.model.response.CampaignResponse
import com.dordavel.channel.desk.android.model.response.CampaignsBundleResponse
import app.network5.DeskApi

internal class CampaignRepositoryImpl(
    private val channelApi: DeskApi
) : CampaignRepository {
    override suspend fun getCampaign(channelId: String, campaignId: String): CampaignResponse {
        return channelApi.getCampaign(channelId, campaignId)
    }

    override suspend fun getCampaigns(channelId: String, queryRequestBody: ChannelDeskQueryRequestBody): CampaignsBundleResponse {
        return channelApi.queryCampaigns(channelId, queryRequestBody)
    }
}
