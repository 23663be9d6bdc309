/*
 * Keeps private fetchChannels and sendMessage texts, each defaulting to its ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

class ChannelActions(
    private val fetchChannels: TextRes = TextRes(ResourceIds.channelActionsFetchChannels),
    private val sendMessage: TextRes = TextRes(ResourceIds.channelActionsSendMessage)
)
