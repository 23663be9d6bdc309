/*
 * Looks up the channels tied to an email address by passing straight through to the SAML
 * repository.
 */
package app.saml

import io.channel.desk.android.domain.model.Channel
import repository.SamlRepository

class FindChannelsByEmailUseCase(
  private val samlRepository: SamlRepository
) {
  suspend fun findChannels(email: String): List<Channel> {
    return samlRepository.getChannelsByEmail(email)
  }
}
