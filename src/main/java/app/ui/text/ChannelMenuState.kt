/*
 * Collects every channel menu text as public values with defaults, mixing plain TextRes entries
 * with nested holders for the channel list, invite manager and operation hour items.
 */
package app.ui.text

import app.res.ResourceIds

/**
 * Because every parameter has a default, ChannelMenuState() builds the whole menu, and copy can
 * replace any single entry.
 */
data class ChannelMenuState(
    val channelList: HeaderHolder6 = HeaderHolder6(),
    val channelSettings: TextRes = TextRes(ResourceIds.channelMenuChannelSettings),
    val createChannel: TextRes = TextRes(ResourceIds.channelMenuCreateChannel),
    val documentLounge: TextRes = TextRes(ResourceIds.channelMenuDocumentLounge),
    val inviteManager: TeamMemberText11 = TeamMemberText11(),
    val multiChannelSettings: TextRes = TextRes(ResourceIds.channelMenuMultiChannelSettings),
    val allaRex: AwayOperatingStrings = AwayOperatingStrings(),
    val operationSetting: TextRes = TextRes(ResourceIds.channelMenuOperationSetting),
    val operator: TextRes = TextRes(ResourceIds.channelMenuOperator),
)
