/*
 * Contract for invitation operations, where some calls take a channel id and others only an
 * invitation key; the lookups and creation return an InvitationResponse, while the rest return
 * nothing.
 */
package repository

import com.dordavel.channel.desk.android.model.response.InvitationResponse

interface InvitationRepository {
    suspend fun getInvitationByKey(invitationKey: String): InvitationResponse
    suspend fun getMyInvitation(channelId: String): InvitationResponse
    suspend fun createInvitation(channelId: String): InvitationResponse
    suspend fun resendInvitation(invitationKey: String, email: String?)
    suspend fun sendInvitationEmails(channelId: String, key: String, emails: List<String>)
    suspend fun deleteInvitation(channelId: String, key: String)
}
