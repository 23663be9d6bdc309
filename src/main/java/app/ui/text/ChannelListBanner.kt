/*
 * Combines two default-built nested groups, banner and returnToChannelListButton, with a title
 * TextRes from channelListBannerTitle.
 */
package app.ui.text

import app.res.ResourceIds

data class ChannelListBanner(
    val banner: TeamActionFailed = TeamActionFailed(),
    val returnToChannelListButton: BotTrainingLabel = BotTrainingLabel(),
    val title: TextRes = TextRes(ResourceIds.channelListBannerTitle),
)
