/*
 * Implements ChannelRepository on top of DeskApi. Read methods return the API response unchanged.
 * Write methods first assemble a body with PayloadBuilder, converting nested models to maps
 * wrapped in AnyMap. Profile, avatar and arbitrary field updates all go through one
 * updateChannelResource call and differ only in the type string and payload. Creation and
 * validation share an identical name and homepageUrl payload but hit different endpoints.
 */
package app.channel.remote

import app.network5.DeskApi
import app.util2.PayloadBuilder

import com.dordavel.channel.desk.android.model.api.Avatar
import com.dordavel.channel.desk.android.model.response.ChannelDomainResponse
import com.dordavel.channel.desk.android.model.response.ChannelListResponse
import com.dordavel.channel.desk.android.model.response.ChannelResponse
import com.dordavel.channel.desk.android.model.response.FrontAlfRunModeResponse
import com.dordavel.channel.desk.android.model.response.BrileMexResponse

import io.channel.desk.android.domain.model.AnyMap
import io.channel.desk.android.domain.model.NameDesc

class ChannelRepositoryImpl(private val channelService: DeskApi): ChannelRepository {
    override suspend fun getChannelDomain(domain: String): ChannelDomainResponse {
        return channelService.getChannelByDomain(domain)
    }

    override suspend fun getFrontAlfRunMode(channelId: String): FrontAlfRunModeResponse {
        return channelService.getFrontAlfRunMode(channelId)
    }

    /**
     * Deletion is carried out by the leaveChannel call, and its result is discarded.
     */
    override suspend fun deleteChannel(channelId: String) {
        channelService.leaveChannel(channelId)
    }

    override suspend fun updateChannelProfile(
        channelId: String,
        name: String,
        description: String?,
        nameDescI18nMap: Map<String, NameDesc?>
    ): ChannelResponse {
        // Each NameDesc becomes a plain map and null entries stay null. The result is wrapped in
        // AnyMap so the builder accepts it as a nested object.
        val payload = PayloadBuilder.create()
            .putString("name", name)
            .putString("description", description)
            .putMap("nameDescI18nMap", nameDescI18nMap.mapValues { it.value?.toMap() }.let(::AnyMap))
            .build()
        // The resource type "profile" selects which part of the channel this update replaces.
        return channelService.updateChannelResource(channelId, type = "profile", payload)
    }

    override suspend fun createChannel(name: String, homepageUrl: String?): ChannelResponse {
        val payload = PayloadBuilder.create()
            .putString("name", name)
            .putString("homepageUrl", homepageUrl)
            .build()
        return channelService.createChannel(payload)
    }

    override suspend fun getChannel(channelId: String): ChannelResponse {
        return channelService.getChannel(channelId)
    }

    /**
     * This builds the same body as createChannel but only asks the API to validate it. No channel
     * response comes back.
     */
    override suspend fun requestChannelCreation(name: String, homepageUrl: String?) {
        val payload = PayloadBuilder.create()
            .putString("name", name)
            .putString("homepageUrl", homepageUrl)
            .build()
        channelService.validateChannel(payload)
    }

    override suspend fun updateChannelFields(
        channelId: String,
        type: String,
        fields: Map<String, String>
    ): ChannelResponse {
        // Every map entry becomes a top-level string field. Example: type "x" and
        // {"a":"1","b":"2"} produce a body with a and b. An empty map still sends an empty
        // payload.
        val builder = PayloadBuilder.create()
        fields.forEach { builder.putString(it.key, it.value) }
        return channelService.updateChannelResource(channelId, type, builder.build())
    }

    /**
     * A null avatar passes null to putMap rather than skipping the call, under the "profile-logo"
     * type.
     */
    override suspend fun updateChannelAvatar(channelId: String, avatar: Avatar?): ChannelResponse {
        return channelService.updateChannelResource(
            channelId,
            type = "profile-logo",
            payload = PayloadBuilder.create().putMap("avatar", avatar?.toMap()?.let(::AnyMap)).build()
        )
    }

    /**
     * The limit is passed to getChannels unchanged. Any bounds checking is left to the API.
     */
    override suspend fun getChannelList(limit: Int): ChannelListResponse {
        return channelService.getChannels(limit)
    }

    override suspend fun getBrileMex(channelId: String): BrileMexResponse {
        return channelService.getBrileMex(channelId)
    }
}
