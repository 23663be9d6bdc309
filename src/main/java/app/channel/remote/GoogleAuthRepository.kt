/*
 * Implements the Google sign-in steps over DeskApi. The URL request carries a fixed platform
 * field, and account linking sends only the tokens that are present.
 */
package app.channel.remote

import app.network5.DeskApi
import app.util2.PayloadBuilder
import com.dordavel.channel.desk.android.model.response.AccountResponse
import com.dordavel.channel.desk.android.model.response.GoogleAuthUrlResponse

class GoogleAuthRepository(
    private val channelApi: DeskApi,
) : GoogleAuthApi {
    override suspend fun getGoogleAuthUrl(): GoogleAuthUrlResponse {
        val payload = PayloadBuilder
            .create()
            .putString("platform", "android")
            .build()
        return channelApi.requestGoogleSignIn(payload)
    }

    override suspend fun linkGoogleAccount(
        googleAccountToken: String?,
        googleEmailVerifiedToken: String?
    ): AccountResponse {
        // Null tokens are left out of the map, so if both tokens are null an empty map is sent.
        return channelApi.acceptGoogleSignIn(
            buildMap {
                googleAccountToken?.let {
                    put("googleAccountToken", it)
                }
                googleEmailVerifiedToken?.let {
                    put("googleEmailVerifiedToken", it)
                }
            }
        )
    }
}
