/*
 * Told which channel row was tapped; the channel list screens implement it and ChannelHolder
 * calls it.
 */
package app.channellist.listener

import io.channel.desk.android.domain.model.Channel

interface ChannelClickListener {
    fun onChannelClick(channel: Channel)
}
