/*
 * Builds a Base64-encoded JSON string describing a channel, one of its managers and the channel's
 * default plugin. The channel and manager are loaded first and paired, then the plugin is fetched
 * using the channel's id, and all three are flattened into the private serializable classes below.
 * Those are encoded with the shared channelJson configuration before Base64 encoding.
 */
package com.dordavel.channel.desk.android.domain.usecase.tutorial_step

import app.extensions.base64Encode
import com.dordavel.channel.desk.android.model.entity.nameDesc.getName
import io.channel.desk.android.domain.enumerate.BizCategory
import io.channel.desk.android.domain.serialization.core.channelJson
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxMaybe
import kotlinx.coroutines.rx3.rxSingle
import kotlinx.serialization.encodeToString
import repository.ChannelRepository
import repository.ManagerRepository
import repository.PluginRepository

class GetUserChatFollowUpDemoUrlUseCase(
    private val channelRepository: ChannelRepository,
    private val managerRepository: ManagerRepository,
    private val pluginRepository: PluginRepository,
) {
    /**
     * If either lookup yields null, its Maybe completes empty, so the zip completes empty and
     * toSingle makes the Single fail with NoSuchElementException. A missing defaultPluginId
     * is passed as an empty string, and a null plugin only leaves pluginId null.
     */
    operator fun invoke(channelId: String, managerId: String): Single<String> =
        Maybe
            .zip(
                rxMaybe { channelRepository.getChannel(channelId) },
                rxMaybe { managerRepository.fetchManager(managerId) },
                ::Pair,
            )
            .flatMapSingle { (channel, manager) ->
                rxSingle { pluginRepository.fetchPlugin(channel.id, channel.defaultPluginId.orEmpty()) }
                    .map { Triple(it.plugin, channel, manager) }
            }
            .map { (plugin, channel, manager) ->
                val params = DemoQueryParams(
                    pluginId = plugin?.key,
                    channel = DemoQueryChannel(
                        name = channel.getName(),
                        avatarUrl = channel.avatarUrl,
                        bizCategory = channel.bizCategory,
                    ),
                    manager = DemoQueryManager(
                        name = manager.getName(),
                        email = manager.email,
                        mobileNumber = manager.mobileNumber,
                    ),
                )
                // The JSON keys follow the property names of the classes below, so renaming a
                // property changes the encoded output.
                channelJson
                    .encodeToString(params)
                    .base64Encode()
            }
            .toSingle()

    /**
     * Every field is nullable, so absent channel or manager details still serialize.
     */
    @kotlinx.serialization.Serializable
    private class DemoQueryParams(
        val pluginId: String?,
        val channel: DemoQueryChannel?,
        val manager: DemoQueryManager?
    )

    @kotlinx.serialization.Serializable
    private class DemoQueryChannel(
        val name: String?,
        val avatarUrl: String?,
        val bizCategory: BizCategory?,
    )

    @kotlinx.serialization.Serializable
    private class DemoQueryManager(
        val name: String?,
        val email: String?,
        val mobileNumber: String?,
    )
}
