/*
 * Fetches campaigns from the remote source. A single lookup returns only the campaign taken out of
 * its wrapper, while a query returns the whole bundle after storing its bots locally.
 */
package repository

import app.teamchat.repository.BotRepository as LocalBotRepository
import com.dordavel.channel.desk.android.model.api.Campaign
import com.dordavel.channel.desk.android.model.request_body.ChannelDeskQueryRequestBody
import com.dordavel.channel.desk.android.model.response.CampaignsBundleResponse

class CampaignRepositoryImpl(
    private val remoteCampaignDataSource: app.channel.remote.CampaignRepository,
    private val localBotRepository: LocalBotRepository
) : CampaignRepository {

    override suspend fun getCampaign(channelId: String, campaignId: String): Campaign? {
        return remoteCampaignDataSource.getCampaign(channelId, campaignId).campaign
    }

    override suspend fun getCampaigns(
        channelId: String,
        queryRequestBody: ChannelDeskQueryRequestBody
    ): CampaignsBundleResponse {
        // also hands the bundle back unchanged, but only after saveBots completes; if that save
        // throws, the caller gets the exception instead of the response.
        return remoteCampaignDataSource.getCampaigns(channelId, queryRequestBody).also {
            localBotRepository.saveBots(it.bots)
        }
    }
}
