/*
 * Declares Retrofit suspend endpoints for channel apps: refreshing and creating auth tokens,
 * listing apps by scope, running an app command or fetching its auto-complete choices, and
 * triggering an app widget. Every path starts with a slash, so Retrofit replaces the base URL's
 * path with it rather than appending to it.
 */
package app.network5

import com.dordavel.channel.desk.android.model.request_body.CallCommandAutoCompleteRequestBody
import com.dordavel.channel.desk.android.model.request_body.CallCommandRequestBody
import com.dordavel.channel.desk.android.model.request_body.CreateAuthTokenRequestBody
import com.dordavel.channel.desk.android.model.request_body.RefreshAuthTokenRequestBody
import com.dordavel.channel.desk.android.model.request_body.TriggerAppWidgetRequestBody
import com.dordavel.channel.desk.android.model.response.AppsResponse
import com.dordavel.channel.desk.android.model.response.ChoicesResponse
import io.channel.desk.android.domain.model.Action
import io.channel.desk.android.domain.model.AuthToken
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface AppsApi {

    /**
     * Sits under the general prefix rather than desk and takes no channel or app id, only the
     * request body.
     */
    @PUT("/general/v1/token/refresh")
    suspend fun refreshAuthToken(
        @Body refreshAuthTokenRequestBody: RefreshAuthTokenRequestBody
    ): AuthToken

    @GET("/desk/v1/channels/{channelId}/apps")
    suspend fun getApps(
        @Path("channelId") channelId: String,
        @Query("scope") scope: String
    ): AppsResponse

    @PUT("/desk/v1/channels/{channelId}/apps/{appId}/token")
    suspend fun createAuthToken(
        @Path("channelId") channelId: String,
        @Path("appId") appId: String,
        @Body createAuthTokenRequestBody: CreateAuthTokenRequestBody
    ): AuthToken

    /**
     * The commandName argument fills the {name} segment; Retrofit encodes it, so a name containing
     * a slash does not split the path.
     */
    @PUT("/desk/v1/channels/{channelId}/apps/{appId}/commands/{name}")
    suspend fun runCommand(
        @Path("channelId") channelId: String,
        @Path("appId") appId: String,
        @Path("name") commandName: String,
        @Body callCommandRequestBody: CallCommandRequestBody
    ): Action

    /**
     * Uses the same command URL with an auto-complete suffix, and answers with choices instead of
     * an Action.
     */
    @PUT("/desk/v1/channels/{channelId}/apps/{appId}/commands/{name}/auto-complete")
    suspend fun autoCompleteCommand(
        @Path("channelId") channelId: String,
        @Path("appId") appId: String,
        @Path("name") commandName: String,
        @Body callCommandAutoCompleteRequestBody: CallCommandAutoCompleteRequestBody
    ): ChoicesResponse

    /**
     * Keyed by widget id alone, with no app id in the path, and returns an Action like runCommand.
     */
    @PUT("/desk/v1/channels/{channelId}/app-widgets/{appWidgetId}")
    suspend fun triggerAppWidget(
        @Path("channelId") channelId: String,
        @Path("appWidgetId") appWidgetId: String,
        @Body triggerAppWidgetRequestBody: TriggerAppWidgetRequestBody
    ): Action
}
