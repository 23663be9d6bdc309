/*
 * Implements RoleDataSource by forwarding to DeskApi with only the channel id: getRoleBundle calls
 * getMyRole, getRoles calls getRoles, and no results are cached.
 */
package app.channel.remote

import com.dordavel.channel.desk.android.model.response.RoleBundle
import com.dordavel.channel.desk.android.model.response.RolesResponse

import app.network5.DeskApi

internal class RoleDataSourceImpl(
    private val channelApi: DeskApi,
) : RoleDataSource {

    override suspend fun getRoleBundle(channelId: String): RoleBundle {
        return channelApi.getMyRole(channelId)
    }

    override suspend fun getRoles(channelId: String): RolesResponse {
        return channelApi.getRoles(channelId)
    }
}
