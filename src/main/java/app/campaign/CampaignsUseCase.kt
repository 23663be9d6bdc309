/*
 * Fetches one page of campaigns for a channel from CampaignRepository, using the caller's search
 * text as q. Every request is limited to campaigns whose state is active or stopped. Results are
 * sorted by updatedAt, newest first, twenty per page.
 */
package app.campaign

import com.dordavel.channel.desk.android.enumerate.StringOperator
import com.dordavel.channel.desk.android.model.api.AndExpression
import com.dordavel.channel.desk.android.model.api.LeafExpression
import com.dordavel.channel.desk.android.model.api.OrExpression
import com.dordavel.channel.desk.android.model.request_body.ChannelDeskQueryRequestBody
import com.dordavel.channel.desk.android.model.response.CampaignsBundleResponse
import io.channel.desk.android.domain.enumerate.DataType
import repository.CampaignRepository

class CampaignsUseCase(
    private val campaignRepository: CampaignRepository,
) {
    suspend operator fun invoke(
        channelId: String,
        query: String,
        page: Int?,
    ): CampaignsBundleResponse {
        // The filter is an AND holding one OR holding one leaf, so it reduces to that leaf. The
        // leaf matches the string field campaign.state with Equal against the values active or
        // stopped.
        val limitExpressions = AndExpression(
            listOf(
                OrExpression(
                    listOf(
                        LeafExpression(
                            listOf(
                                "active",
                                "stopped"
                            ),
                            StringOperator.Equal,
                            DataType.String,
                            "campaign.state"
                        )
                    )
                )
            )
        )

        // page is forwarded as given, so a null page is sent as null; only the query text and page
        // vary between calls.
        val channelDeskQueryRequestBody = ChannelDeskQueryRequestBody(
            query = query,
            expression = limitExpressions,
            limit = 20,
            page = page,
            sortField = "updatedAt",
            sortOrder = "desc"
        )

        return campaignRepository.getCampaigns(
            channelId,
            channelDeskQueryRequestBody
        )
    }
}
