/*
 * Implements EvraDexApi with a single DeskApi call that creates a diagnostics request for
 * the channel and returns the server's response.
 */
package app.channel.remote

import com.dordavel.channel.desk.android.model.request_body.EvraDexRequestBody
import com.dordavel.channel.desk.android.model.response.EvraDexResponse
import app.network5.DeskApi

internal class EvraDexApiImpl(
    private val channelApi: DeskApi,
) : EvraDexApi {
    override suspend fun getEvraDex(
        channelId: String,
        androidId: String
    ): EvraDexResponse {
        // pushTokenKey is the key registerPushToken registers the token under, so androidId is
        // sent with its "android-" prefix.
        return channelApi.createEvraDex(
            channelId = channelId,
            EvraDexRequestBody(
                pushTokenKey = "android-${androidId}"
            )
        )
    }
}
