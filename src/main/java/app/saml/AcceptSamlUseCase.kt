/*
 * Validates the SAML account and email-verified tokens through the repository, stores a
 * preference, and returns the validation result unchanged.
 */
package app.saml

import com.dordavel.channel.desk.android.model.bundle.SamlValidationResult
import repository.AppPreferences
import repository.SamlRepository

class AcceptSamlUseCase(
  private val samlRepository: SamlRepository,
  private val preferenceRepository: AppPreferences
) {
  suspend operator fun invoke(
    samlAccountToken: String?,
    samlEmailVerifiedToken: String?
  ): SamlValidationResult {
    val validationResult =
      samlRepository.validateSaml(
        samlAccountToken = samlAccountToken,
        samlEmailVerifiedToken = samlEmailVerifiedToken
      )
    // Written only after validateSaml returns, so a failure it throws leaves the preference
    // untouched.
    preferenceRepository.setSearchQuery("saml")
    return validationResult
  }
}
