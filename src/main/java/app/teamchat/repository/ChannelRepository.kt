/*
 * Declares channel storage keyed by channel id, with a nullable flow, a one-shot read, bulk
 * replacement and single updates.
 */
package app.teamchat.repository

import io.channel.desk.android.domain.model.Channel
import kotlinx.coroutines.flow.Flow

interface ChannelRepository {
    fun observeChannel(channelId: String): Flow<Channel?>

    suspend fun fetchChannel(channelId: String): Channel?

    suspend fun saveChannels(channels: List<Channel>)

    suspend fun saveChannel(channel: Channel)
}
