package repository

import com.dordavel.channel.desk.android.model.api.Avatar
import com.dordavel.channel.desk.android.model.response.ChannelListResponse
import com.dordavel.channel.desk.android.model.response.ChannelResponse
import com.dordavel.channel.desk.android.model.response.FrontAlfRunMode
import com.dordavel.channel.desk.android.model.response.BrileMexResponse
import io.channel.desk.android.domain.model.Channel
import io.channel.desk.android.domain.model.NameDesc
import kotlinx.coroutines.flow.Flow

/**
 * Declares the channel operations: suspending calls to list, create, update and delete channels,
 * plus a Flow that observes one channel. Callers collect the Flow for ongoing updates and use the
 * suspend calls for one-off reads and writes.
 */
interface ChannelRepository {
    /**
     * With no argument, a single call asks for at most 200 channels.
     */
    suspend fun getChannels(limit: Int = 200): ChannelListResponse

    suspend fun getMeetSettings(channelId: String): BrileMexResponse

    suspend fun getFrontAlfRunMode(channelId: String): FrontAlfRunMode?

    suspend fun deleteChannel(channelId: String)

    suspend fun updateChannelInfo(
        channelId: String,
        name: String,
        description: String,
        nameDescI18nMap: Map<String, NameDesc>,
    )

    suspend fun createChannel(
        name: String,
        homepageUrl: String?,
    ): ChannelResponse

    suspend fun updateChannelAvatar(
        channelId: String,
        avatar: Avatar?,
    ): ChannelResponse

    fun observeChannel(channelId: String): Flow<Channel>

    /**
     * Returns a non-null Channel, so a missing domain cannot surface as null here.
     */
    suspend fun getChannelByDomain(domain: String): Channel

    suspend fun updateChannelFields(
        channelId: String,
        type: String,
        fields: Map<String, String>,
    ): ChannelResponse

    suspend fun fetchChannel(channelId: String): ChannelResponse

    /**
     * Returns null when the channel is absent, unlike getChannelByDomain.
     */
    suspend fun getChannel(channelId: String): Channel?

    suspend fun updateChannelHomepage(
        name: String,
        homepageUrl: String?,
    )
}
