/*
 * Reads a body that carries a campaign list and a bot list together, plus a total count and a
 * nullable next value.
 */
package com.dordavel.channel.desk.android.model.response

import com.dordavel.channel.desk.android.model.api.Campaign
import io.channel.desk.android.domain.model.Bot
import kotlinx.serialization.Serializable

@Serializable
data class CampaignsBundleResponse(
    val campaigns: List<Campaign>,
    val bots: List<Bot>,
    val total: Long,
    val next: Long?
)
