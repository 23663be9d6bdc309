/*
 * Keeps channel data in step between a remote source and local stores. Most calls ask the remote
 * source, copy the channel, manager and manager badge it returns into the local channel, manager
 * and badge stores, then return the remote result. The local reads (getChannel and
 * observeChannel) therefore only see what an earlier remote call saved here. Homepage updates
 * (a validation request to the remote source), deletion, run mode and meet settings go to the
 * remote source without touching local storage.
 * Local writes run only after the remote call returns, so a remote call that throws leaves local
 * data unchanged.
 */
package repository

import com.dordavel.channel.desk.android.model.api.Avatar
import com.dordavel.channel.desk.android.model.response.ChannelDomainResponse
import com.dordavel.channel.desk.android.model.response.ChannelListResponse
import com.dordavel.channel.desk.android.model.response.ChannelResponse
import com.dordavel.channel.desk.android.model.response.FrontAlfRunMode
import com.dordavel.channel.desk.android.model.response.FrontAlfRunModeResponse
import com.dordavel.channel.desk.android.model.response.BrileMexResponse
import io.channel.desk.android.domain.model.Channel
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.ManagerBadge
import io.channel.desk.android.domain.model.NameDesc
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import app.teamchat.repository.ChannelRepository as LocalChannelDataSource
import app.teamchat.repository.ManagerRepository as LocalManagerDataSource
import app.teamchat.repository.ManagerBadgeRepository

class ChannelRepositoryImpl(
    private val localChannelDataSource: LocalChannelDataSource,
    private val localManagerDataSource: LocalManagerDataSource,
    private val localManagerBadgeDataSource: ManagerBadgeRepository,
    private val remoteChannelDataSource: app.channel.remote.ChannelRepository
) : ChannelRepository {

    /**
     * Saves each list only when it is non-null. A null list skips its store, so the data already
     * held there stays as it was.
     */
    private suspend fun insertRemoteChannelListToLocal(
        channels: List<Channel>?,
        managers: List<Manager>?,
        managerBadges: List<ManagerBadge>?
    ) {
        channels?.let { localChannelDataSource.saveChannels(it) }
        managers?.let { localManagerDataSource.saveManagers(it) }
        managerBadges?.let { localManagerBadgeDataSource.replaceManagerBadges(it) }
    }

    private suspend fun insertRemoteChannelToLocal(
        channel: Channel?,
        manager: Manager?,
        managerBadge: ManagerBadge?
    ) {
        channel?.let { localChannelDataSource.saveChannel(it) }
        manager?.let { localManagerDataSource.saveManager(it) }
        // The badge is stored under its manager's id, a null badge included, so it runs only when
        // a manager came back.
        manager?.let { localManagerBadgeDataSource.updateManagerBadge(it.id, managerBadge) }
    }

    /**
     * The whole list response goes back to the caller after its channels, managers and badges are
     * stored locally.
     */
    override suspend fun getChannels(limit: Int): ChannelListResponse {
        val res = remoteChannelDataSource.getChannelList(limit)
        insertRemoteChannelListToLocal(res.channels, res.managers, res.managerBadges)
        return res
    }

    /**
     * Reads local storage only and returns null when no earlier call here has saved this channel.
     */
    override suspend fun getChannel(channelId: String): Channel? {
        return localChannelDataSource.fetchChannel(channelId)
    }

    override suspend fun getChannelByDomain(domain: String): Channel {
        val res = remoteChannelDataSource.getChannelDomain(domain)
        // The channel is saved without the null check the helper methods use.
        localChannelDataSource.saveChannel(res.channel)
        return res.channel
    }

    override suspend fun fetchChannel(channelId: String): ChannelResponse {
        val res = remoteChannelDataSource.getChannel(channelId)
        insertRemoteChannelToLocal(res.channel, res.manager, res.managerBadge)
        return res
    }

    /**
     * Emits from the local store, so it changes whenever the other methods here save this channel;
     * nothing is emitted while no channel with this id is stored.
     */
    override fun observeChannel(channelId: String): Flow<Channel> =
        localChannelDataSource.observeChannel(channelId).filterNotNull()

    /**
     * Only the run mode is taken from the response, and nothing is stored locally.
     */
    override suspend fun getFrontAlfRunMode(channelId: String): FrontAlfRunMode? {
        val res = remoteChannelDataSource.getFrontAlfRunMode(channelId)
        return res.alfRunMode
    }

    override suspend fun updateChannelFields(
        channelId: String,
        type: String,
        fields: Map<String, String>
    ): ChannelResponse {
        val res = remoteChannelDataSource.updateChannelFields(channelId, type, fields)
        insertRemoteChannelToLocal(res.channel, res.manager, res.managerBadge)
        return res
    }

    override suspend fun updateChannelAvatar(channelId: String, avatar: Avatar?): ChannelResponse {
        val res = remoteChannelDataSource.updateChannelAvatar(channelId, avatar)
        insertRemoteChannelToLocal(res.channel, res.manager, res.managerBadge)
        return res
    }

    /**
     * Nothing is saved locally, so the stored channel keeps its old values until a later remote
     * fetch overwrites them.
     */
    override suspend fun updateChannelHomepage(name: String, homepageUrl: String?) {
        remoteChannelDataSource.requestChannelCreation(name, homepageUrl)
    }

    override suspend fun createChannel(name: String, homepageUrl: String?): ChannelResponse {
        val res = remoteChannelDataSource.createChannel(name, homepageUrl)
        insertRemoteChannelToLocal(res.channel, res.manager, res.managerBadge)
        return res
    }

    override suspend fun updateChannelInfo(
        channelId: String,
        name: String,
        description: String,
        nameDescI18nMap: Map<String, NameDesc>
    ) {
        // The caller gets nothing back, and the response is used only to refresh the local stores.
        val res =
            remoteChannelDataSource.updateChannelProfile(
                channelId,
                name,
                description,
                nameDescI18nMap
            )
        insertRemoteChannelToLocal(res.channel, res.manager, res.managerBadge)
    }

    override suspend fun deleteChannel(channelId: String) {
        // The local copy is not removed, so getChannel and observeChannel can still return it.
        remoteChannelDataSource.deleteChannel(channelId)
    }

    override suspend fun getMeetSettings(channelId: String): BrileMexResponse {
        return remoteChannelDataSource.getBrileMex(channelId)
    }
}
