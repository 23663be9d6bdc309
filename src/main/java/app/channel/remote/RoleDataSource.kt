/*
 * Fetches the caller's own role bundle and the channel's full role list, each by channel id.
 */
package app.channel.remote

import com.dordavel.channel.desk.android.model.response.RoleBundle
import com.dordavel.channel.desk.android.model.response.RolesResponse

interface RoleDataSource {

    suspend fun getRoleBundle(channelId: String): RoleBundle

    suspend fun getRoles(channelId: String): RolesResponse
}
