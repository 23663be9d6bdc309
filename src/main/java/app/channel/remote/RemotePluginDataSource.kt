/*
 * Fetches one plugin by passing the channel and plugin ids straight to the desk API, with no
 * conversion.
 */
package app.channel.remote

import app.network5.DeskApi
import com.dordavel.channel.desk.android.model.response.PluginResponse

internal class RemotePluginDataSource(
    private val channelApi: DeskApi,
) : PluginApi {

    override suspend fun getPlugin(channelId: String, pluginId: String): PluginResponse {
        return channelApi.getPlugin(channelId, pluginId)
    }
}
