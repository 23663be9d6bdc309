/*
 * Declares reading one campaign by id and querying several through a request body, both scoped to
 * a channel and forwarded to DeskApi by CampaignRepositoryImpl.
 */
package app.channel.remote

import com.dordavel.channel.desk.android.model.request_body.ChannelDeskQueryRequestBody
import com.dordavel.channel.desk.android.model.response.CampaignResponse
import com.dordavel.channel.desk.android.model.response.CampaignsBundleResponse

interface CampaignRepository {
    suspend fun getCampaign(channelId: String, campaignId: String): CampaignResponse
    suspend fun getCampaigns(channelId: String, queryRequestBody: ChannelDeskQueryRequestBody): CampaignsBundleResponse
}
