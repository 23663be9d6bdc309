/*
 * Declares the suspend operations for reading channel data and changing a channel, each returning
 * a typed response model. ChannelRepositoryImpl is the implementation: reads go straight to
 * DeskApi, and writes first build a payload. Deleting, updating the profile, the fields or the
 * avatar all take a channel id, while creating and validating take only a name and an optional
 * homepage URL.
 */
package app.channel.remote

import com.dordavel.channel.desk.android.model.api.Avatar
import com.dordavel.channel.desk.android.model.response.ChannelDomainResponse
import com.dordavel.channel.desk.android.model.response.ChannelListResponse
import com.dordavel.channel.desk.android.model.response.ChannelResponse
import com.dordavel.channel.desk.android.model.response.FrontAlfRunModeResponse
import com.dordavel.channel.desk.android.model.response.BrileMexResponse

import io.channel.desk.android.domain.model.NameDesc

interface ChannelRepository {
    suspend fun getChannelDomain(domain: String): ChannelDomainResponse
    suspend fun getFrontAlfRunMode(channelId: String): FrontAlfRunModeResponse
    suspend fun deleteChannel(channelId: String)
    suspend fun updateChannelProfile(channelId: String, name: String, description: String?, nameDescI18nMap: Map<String, NameDesc?>): ChannelResponse
    suspend fun createChannel(name: String, homepageUrl: String?): ChannelResponse
    suspend fun getChannel(channelId: String): ChannelResponse
    /**
     * Sends the same name and homepageUrl payload as createChannel, but to the validation call,
     * and returns nothing.
     */
    suspend fun requestChannelCreation(name: String, homepageUrl: String?)
    suspend fun updateChannelFields(channelId: String, type: String, fields: Map<String, String>): ChannelResponse
    suspend fun updateChannelAvatar(channelId: String, avatar: Avatar?): ChannelResponse
    suspend fun getChannelList(limit: Int): ChannelListResponse
    suspend fun getBrileMex(channelId: String): BrileMexResponse
}
