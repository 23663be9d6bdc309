/*
 * Holds four support-channel labels for campaign, messenger, one-time message and support bot,
 * each a TextRes with its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

public class SupportCampaigns(
    public val campaign: TextRes = TextRes(ResourceIds.supportCampaignsCampaign),
    public val messenger: TextRes = TextRes(ResourceIds.supportCampaignsMessenger),
    public val oneTimeMsg: TextRes = TextRes(ResourceIds.supportCampaignsOneTimeMsg),
    private val supportBot: TextRes = TextRes(ResourceIds.supportCampaignsSupportBot),
)
