/*
 * Single-method contract that loads one plugin's response within a channel.
 */
package repository

import com.dordavel.channel.desk.android.model.response.PluginResponse

interface PluginRepository {
    suspend fun fetchPlugin(channelId: String, pluginId: String): PluginResponse
}
