/*
 * Declares SAML calls: listing the channels available for an email, fetching a channel's identity
 * provider, and accepting SAML with an account token and an email-verified token.
 */
package app.channel.remote

import com.dordavel.channel.desk.android.model.response.SamlAcceptResponse
import com.dordavel.channel.desk.android.model.response.SamlAvailableChannelsResponse
import com.dordavel.channel.desk.android.model.response.SamlIdpResponse

interface SamlDataSource {

    suspend fun getSamlAvailableChannels(
        email: String
    ): SamlAvailableChannelsResponse

    suspend fun getSamlIdp(channelId: String): SamlIdpResponse

    suspend fun acceptSaml(
        accountToken: String?,
        emailVerifiedToken: String?
    ): SamlAcceptResponse

}
