/*
 * Wraps one campaign from a response body, and the campaign value may be null.
 */
package com.dordavel.channel.desk.android.model.response

import com.dordavel.channel.desk.android.model.api.Campaign
import kotlinx.serialization.Serializable

@Serializable
data class CampaignResponse(
    val campaign: Campaign?
)
