/*
 * Fetches SAML sign-in data through DeskApi: the channels available for an email, the identity
 * provider response for one channel, and the final acceptance call. Each method makes a single
 * suspend call and shares nothing but the injected API.
 */
package app.channel.remote

import com.dordavel.channel.desk.android.model.response.SamlAcceptResponse
import com.dordavel.channel.desk.android.model.response.SamlAvailableChannelsResponse
import com.dordavel.channel.desk.android.model.response.SamlIdpResponse

import app.network5.DeskApi
import app.util2.PayloadBuilder

class SamlRemoteSourceImpl(private val channelApi: DeskApi) : SamlDataSource {
    override suspend fun getSamlAvailableChannels(email: String): SamlAvailableChannelsResponse =
        channelApi.getSamlChannels(email)

    override suspend fun getSamlIdp(channelId: String): SamlIdpResponse {
        val body = PayloadBuilder.create()
            .putString("platform", "android")
            .putString("action", "{}")
            .build()

        return channelApi.requestSamlLogin(channelId, body)
    }

    override suspend fun acceptSaml(
        accountToken: String?,
        emailVerifiedToken: String?,
    ): SamlAcceptResponse =
        channelApi.acceptSamlSignIn(
            mutableMapOf<String, String>().apply {
                // Only non-null tokens are put in the map, so when both are null an empty map is
                // sent.
                accountToken?.also { this["samlAccountToken"] = it }
                emailVerifiedToken?.also { this["samlEmailVerifiedToken"] = it }
            },
        )
}
