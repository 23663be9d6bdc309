/*
 * Collects the channel assignment settings text: three TextRes labels with their own resource ids,
 * plus four nested groups built with their no-argument constructors.
 */
package app.ui.text

import app.res.ResourceIds

/**
 * Every parameter has a default, so ChannelAssignmentSettings() needs no arguments, and each
 * construction builds new nested group instances.
 */
data class ChannelAssignmentSettings(
    val assignableUserchatTypes: TextRes = TextRes(ResourceIds.channelAssignmentAssignableUserchatTypes),
    val autoAssignCapacity: RecentHint = RecentHint(),
    val banner: ChartControlText = ChartControlText(),
    val displayAsChannel: BottomServiceInfo = BottomServiceInfo(),
    val enableAutoAssignOnSync: TextRes = TextRes(ResourceIds.channelAssignmentEnableAutoAssignOnSync),
    val header: TextRes = TextRes(ResourceIds.channelAssignmentHeader),
    val logFold: DescriptionTitlePairLabels = DescriptionTitlePairLabels(),
)
