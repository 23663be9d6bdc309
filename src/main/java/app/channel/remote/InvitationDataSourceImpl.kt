/*
 * Implements InvitationDataSource as stateless, independent DeskApi calls. Sending e-mails is the
 * only method that builds its request body by hand.
 */
package app.channel.remote

import app.network5.DeskApi
import com.dordavel.channel.desk.android.model.response.InvitationResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray

class InvitationDataSourceImpl(
    private val channelApi: DeskApi
) : InvitationDataSource {
    override suspend fun acceptInvitation(invitationKey: String, email: String?) {
        channelApi.acceptInvitation(invitationKey, email)
    }

    override suspend fun getInvitations(channelId: String): InvitationResponse {
        return channelApi.getInvitations(channelId)
    }

    override suspend fun resendInvitation(channelId: String, key: String) {
        // Resending is done through the expireInvitation call with the same channel and key;
        // nothing is returned to the caller.
        channelApi.expireInvitation(channelId, key)
    }

    override suspend fun createInvitation(channelId: String): InvitationResponse {
        return channelApi.createInvitation(channelId)
    }

    override suspend fun sendInvitationEmails(channelId: String, key: String, emails: List<String>) {
        // The e-mail list is sent as a raw JSON array body
        val requestBody = JSONArray(emails).toString()
            .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        channelApi.sendInvitationEmail(channelId, key, requestBody)
    }

    override suspend fun getInvitation(invitationKey: String): InvitationResponse {
        return channelApi.getInvitation(invitationKey)
    }
}
