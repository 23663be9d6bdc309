/*
 * What a channel list screen asks of its presenter: the start-up account refresh, the channel
 * list and one channel with its manager. Released with the screen.
 */
package app.channellist.contract

import base.Releasable
import io.channel.desk.android.domain.model.Channel

interface ChannelsPresenter : Releasable {
    fun init()
    fun fetchChannels()
    fun fetchChannel(channel: Channel)
}
