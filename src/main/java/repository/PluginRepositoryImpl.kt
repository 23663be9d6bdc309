/*
 * Delegates plugin loading directly to the remote plugin API and returns its response unchanged.
 */
package repository

import app.channel.remote.PluginApi

class PluginRepositoryImpl(private val remotePluginDataSource: PluginApi) : PluginRepository {
    override suspend fun fetchPlugin(channelId: String, pluginId: String) =
        remotePluginDataSource.getPlugin(channelId, pluginId)
}
