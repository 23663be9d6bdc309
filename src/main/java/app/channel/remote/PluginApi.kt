/*
 * Declares the suspend call that loads one channel plugin by its id.
 */
package app.channel.remote

import com.dordavel.channel.desk.android.model.response.PluginResponse

interface PluginApi {

  suspend fun getPlugin(channelId: String, pluginId: String): PluginResponse
}
