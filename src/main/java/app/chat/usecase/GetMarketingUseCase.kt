/*
 * Resolves a marketing item's name from the campaign or the one-time-message repository, chosen by
 * its type. It then wraps the type and the name in MarketingInfo.
 */
package app.chat.usecase

import io.channel.desk.android.domain.enumerate.MarketingType
import marketing.MarketingInfo
import repository.CampaignRepository
import repository.OneTimeMessageRepository

class GetMarketingUseCase(
    private val campaignRepository: CampaignRepository,
    private val oneTimeMessageRepository: OneTimeMessageRepository,
) {
    suspend operator fun invoke(
        channelId: String,
        marketingType: MarketingType,
        marketingId: String
    ): MarketingInfo {
        // If the lookup returns null, the name is null and MarketingInfo is still built.
        val name = when (marketingType) {
            MarketingType.Campaign -> campaignRepository.getCampaign(
                channelId, marketingId
            )?.name

            MarketingType.OneTimeMsg -> oneTimeMessageRepository.getOneTimeMessage(
                channelId, marketingId
            )?.name
        }
        return MarketingInfo(marketingType, name)
    }
}
