/*
 * What the channel list presenter hands fetched channels to: the list adapter.
 */
package app.channellist.contract

import io.channel.desk.android.domain.model.Channel

interface ChannelListAdapterModel {
    fun setChannels(channels: List<Channel>?)
}
