/*
 * Handles SAML sign-in against the remote SamlDataSource: listing the channels open to an email,
 * reading an IdP uri and validating a token. Validation turns the accept response, or any failure
 * other than cancellation, into a SamlValidationResult, so callers get a result rather than an
 * exception.
 */
package repository

import com.dordavel.channel.desk.android.model.bundle.SamlValidationResult
import com.dordavel.channel.desk.android.model.error.ChannelError
import com.dordavel.channel.desk.android.model.error.SamlTokenMismatchError
import io.channel.desk.android.domain.model.Channel
import app.channel.remote.SamlDataSource
import app.device2.PreferenceStore
import app.session3.SessionMutationGate
import java.util.concurrent.CancellationException

class SamlRepositoryImpl(
  private val remoteSamlDataSource: SamlDataSource,
  private val localPreferenceDataSource: PreferenceStore,
  private val sessionMutationGate: SessionMutationGate,
) : SamlRepository {
  override suspend fun getChannelsByEmail(email: String): List<Channel> {
    return remoteSamlDataSource.getSamlAvailableChannels(email).channels
  }

  override suspend fun getSamlAccountEmail(channelId: String): String {
    return remoteSamlDataSource.getSamlIdp(channelId).uri
  }

  override suspend fun validateSaml(channelId: String?, token: String?): SamlValidationResult {
    return try {
      // Only the remote accept runs under the session mutation gate's lock; the stored region is
      // read after the lock is released.
      val samlAcceptResponse = sessionMutationGate.withLock {
        remoteSamlDataSource.acceptSaml(channelId, token)
      }
      val invitationKey = samlAcceptResponse.invitation?.key
      val welcomeKey = localPreferenceDataSource.getRegion()

      // The branch order sets priority: a non-empty stored region wins even when a manager came
      // back, then a manager means login, then an invitation key means auto-invite.
      when {
        !welcomeKey.isNullOrEmpty() ->
          SamlValidationResult.LocalInvitationKey(welcomeKey)
        samlAcceptResponse.manager != null ->
          SamlValidationResult.Login(samlAcceptResponse.channel, samlAcceptResponse.manager)
        invitationKey != null ->
          SamlValidationResult.AutoInvite(invitationKey)
        else -> SamlValidationResult.Denied(samlAcceptResponse.channel)
      }
    }
    catch (e: CancellationException) {
      // Rethrown so that coroutine cancellation is not turned into an UnknownError.
      throw e
    }
    catch (throwable: Throwable) {
      throwable.toSamlValidationResult()
    }
  }

  /**
   * A token mismatch becomes EmailConflictError carrying both emails, and every other error is
   * wrapped as UnknownError.
   */
  private fun Throwable.toSamlValidationResult(): SamlValidationResult {
    val error = ChannelError.newInstance(this)

    return when (error) {
      is SamlTokenMismatchError ->
        SamlValidationResult.EmailConflictError(error.expectedEmail, error.actualEmail)
      else ->
        SamlValidationResult.UnknownError(error)
    }
  }
}
