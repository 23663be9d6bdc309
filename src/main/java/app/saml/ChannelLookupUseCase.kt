/*
 * Resolves a channel ID to its SAML account email through the repository.
 */
package app.saml

import repository.SamlRepository

class ChannelLookupUseCase(private val samlRepository: SamlRepository) {
  suspend fun lookup(channelId: String): String {
    return samlRepository.getSamlAccountEmail(channelId)
  }
}
