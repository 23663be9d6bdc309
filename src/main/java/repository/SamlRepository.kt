/*
 * Declares the SAML sign-in steps: listing channels for an email, reading a channel's SAML account
 * email, and validating two tokens.
 */
package repository

import com.dordavel.channel.desk.android.model.bundle.SamlValidationResult
import io.channel.desk.android.domain.model.Channel

interface SamlRepository {

    suspend fun getChannelsByEmail(email: String): List<Channel>

    suspend fun getSamlAccountEmail(channelId: String): String

    suspend fun validateSaml(
        samlAccountToken: String?,
        samlEmailVerifiedToken: String?
    ): SamlValidationResult

}
