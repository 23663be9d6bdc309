/*
 * Reads, observes and saves channels through ChannelDao, converting between the domain Channel and
 * its entity form. The DAO holds all state, and reads come either as a one-shot suspend call or as
 * a flow.
 */
package app.datasource.local

import app.data.dao.ChannelDao
import app.entity.toChannel
import app.entity.toChannelEntity
import app.teamchat.repository.ChannelRepository
import io.channel.desk.android.domain.model.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class LocalChannelDataSourceImpl(
    private val dao: ChannelDao
) : ChannelRepository {

    override fun observeChannel(channelId: String): Flow<Channel?> {
        // Each emission is converted as it arrives; a null emission, meaning no stored channel,
        // stays null.
        return dao.observeById(channelId).map { it?.toChannel() }
    }

    override suspend fun fetchChannel(channelId: String): Channel? {
        // Yields null when no stored channel has this id.
        return dao.getById(channelId)?.toChannel()
    }

    override suspend fun saveChannels(channels: List<Channel>) {
        // Converts all channels first, then writes them in a single insertAll call.
        dao.insertAll(channels.map { it.toChannelEntity() })
    }

    override suspend fun saveChannel(channel: Channel) {
        dao.insert(channel.toChannelEntity())
    }
}
