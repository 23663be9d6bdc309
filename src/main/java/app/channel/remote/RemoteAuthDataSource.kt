/*
 * Obtains auth tokens from the apps API. Issuing wraps the account token in a
 * CreateAuthTokenRequestBody scoped by channel and app id, and refreshing wraps only the refresh
 * token in a RefreshAuthTokenRequestBody. Both return the API's AuthToken unchanged.
 */
package app.channel.remote

import app.network5.AppsApi
import com.dordavel.channel.desk.android.model.request_body.CreateAuthTokenRequestBody
import com.dordavel.channel.desk.android.model.request_body.RefreshAuthTokenRequestBody
import io.channel.desk.android.domain.model.AuthToken

internal class RemoteAuthDataSource(
    private val appStoreApi: AppsApi,
) : AuthApi {

    override suspend fun issueAuthToken(
        channelId: String,
        appId: String,
        accountToken: String,
    ): AuthToken {
        return appStoreApi.createAuthToken(channelId, appId, CreateAuthTokenRequestBody(accountToken))
    }

    override suspend fun refreshAuthToken(refreshToken: String): AuthToken {
        return appStoreApi.refreshAuthToken(RefreshAuthTokenRequestBody(refreshToken))
    }
}
