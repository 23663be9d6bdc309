/*
 * Handles invitations through a remote source and adds a local caching step. The lookup and
 * creation calls store the returned channel and host manager in the local channel and manager
 * sources before handing the response back. The other calls only forward to the remote source and
 * write nothing locally.
 */
package repository

import app.channel.remote.InvitationDataSource
import app.teamchat.repository.ChannelRepository as LocalChannelDataSource
import app.teamchat.repository.ManagerRepository as LocalManagerDataSource
import com.dordavel.channel.desk.android.model.response.InvitationResponse
import io.channel.desk.android.domain.model.Channel
import io.channel.desk.android.domain.model.Manager

class InvitationRepositoryImpl(
    private val localChannelDataSource: LocalChannelDataSource,
    private val localManagerDataSource: LocalManagerDataSource,
    private val remoteInvitationDataSource: InvitationDataSource
) : InvitationRepository {

    override suspend fun getInvitationByKey(invitationKey: String): InvitationResponse {
        // also returns the remote response unchanged, but only after the local save completes; a
        // failing save replaces the response with its exception.
        return remoteInvitationDataSource.getInvitation(invitationKey).also {
            insertInvitationResponseToLocal(
                channel = it.channel,
                host = it.host
            )
        }
    }

    override suspend fun getMyInvitation(channelId: String): InvitationResponse {
        return remoteInvitationDataSource.getInvitations(channelId).also {
            insertInvitationResponseToLocal(
                channel = it.channel,
                host = it.host
            )
        }
    }

    override suspend fun createInvitation(channelId: String): InvitationResponse {
        return remoteInvitationDataSource.createInvitation(channelId).also {
            insertInvitationResponseToLocal(
                channel = it.channel,
                host = it.host
            )
        }
    }

    override suspend fun resendInvitation(invitationKey: String, email: String?) {
        remoteInvitationDataSource.acceptInvitation(invitationKey, email)
    }

    override suspend fun sendInvitationEmails(
        channelId: String,
        key: String,
        emails: List<String>
    ) {
        remoteInvitationDataSource.sendInvitationEmails(channelId, key, emails)
    }

    override suspend fun deleteInvitation(channelId: String, key: String) {
        remoteInvitationDataSource.resendInvitation(channelId, key)
    }

    /**
     * Channel and host are each saved only when non-null and independently of each other, so a
     * response with a host but no channel still stores the host; when both are present, the
     * channel is written first.
     */
    private suspend fun insertInvitationResponseToLocal(channel: Channel?, host: Manager?) {
        channel?.let {
            localChannelDataSource.saveChannel(it)
        }
        host?.let {
            localManagerDataSource.saveManager(it)
        }
    }
}
