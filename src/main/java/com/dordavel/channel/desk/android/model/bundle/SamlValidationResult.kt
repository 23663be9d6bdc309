/*
 * Models the closed set of SAML validation outcomes. Each case carries only what its handler
 * needs: a channel and manager, two emails, an error or an invitation key.
 */
package com.dordavel.channel.desk.android.model.bundle

import io.channel.desk.android.domain.model.Channel
import io.channel.desk.android.domain.model.Manager

sealed interface SamlValidationResult {
    data class Login(val channel: Channel,val manager: Manager): SamlValidationResult
    data class Denied(val channel: Channel): SamlValidationResult
    data class EmailConflictError(val currentEmail: String,val triedEmail: String): SamlValidationResult
    data class UnknownError(val error: Throwable): SamlValidationResult
    data class AutoInvite(val invitationKey: String): SamlValidationResult
    data class LocalInvitationKey(val invitationKey: String): SamlValidationResult
}
