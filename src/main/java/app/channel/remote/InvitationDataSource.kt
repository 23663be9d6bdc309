/*
 * Declares invitation operations: channel-scoped calls to list, create, resend and e-mail
 * invitations, plus key-only calls to read or accept one.
 */
package app.channel.remote

import com.dordavel.channel.desk.android.model.response.InvitationResponse

interface InvitationDataSource {
    suspend fun acceptInvitation(invitationKey: String, email: String?)

    suspend fun getInvitations(channelId: String): InvitationResponse

    suspend fun resendInvitation(channelId: String, key: String)

    suspend fun createInvitation(channelId: String): InvitationResponse

    suspend fun sendInvitationEmails(channelId: String, key: String, emails: List<String>)

    suspend fun getInvitation(invitationKey: String): InvitationResponse
}
