package repository

import com.dordavel.channel.desk.android.model.api.Campaign
import com.dordavel.channel.desk.android.model.request_body.ChannelDeskQueryRequestBody
import com.dordavel.channel.desk.android.model.response.CampaignsBundleResponse

/**
 * Loads a channel's campaigns as a bundle filtered by a query request body, or loads one Campaign
 * by its id.
 */
interface CampaignRepository {
    suspend fun getCampaigns(
        channelId: String,
        queryRequestBody: ChannelDeskQueryRequestBody,
    ): CampaignsBundleResponse

    suspend fun getCampaign(
        channelId: String,
        campaignId: String,
    ): Campaign?
}
