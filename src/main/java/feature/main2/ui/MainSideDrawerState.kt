/*
 * Holds the side drawer's channel name, avatar, optional description, operating flag and other
 * channels.
 */
package feature.main2.ui

data class MainSideDrawerState(
    val channelName: String,
    val channelAvatarUrl: String,
    val channelDescription: String?,
    val inOperation: Boolean,
    val otherChannels: List<ChannelListItem>,
)
