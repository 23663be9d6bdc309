/*
 * Closed set of next steps after SAML acceptance, each carrying only the data that step needs.
 */
package com.dordavel.channel.desk.android.feature.saml.accept

sealed interface AcceptAction {
  /**
   * Unlike the local-key variant, this one also carries the account name.
   */
  data class InviteFromAutoInviteSetting(val invitationKey: String, val myAccountName: String) : AcceptAction
  data class InviteFromLocalInvitationKey(val invitationKey: String) : AcceptAction
  data object ChannelList : AcceptAction
  data class RequireSignUp(val email: String) : AcceptAction
  data class Login(val channelId: String) : AcceptAction
  data object ReturnLogin :
    AcceptAction
}
