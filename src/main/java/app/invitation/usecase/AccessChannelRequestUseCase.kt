/*
 * Builds one Single that first runs resendInvitation with the invitation key and optional token,
 * then fetches the channel by id; nothing runs until subscription, because rxCompletable and
 * rxSingle are lazy.
 */
package app.invitation.usecase

import com.dordavel.channel.desk.android.model.response.ChannelResponse
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxCompletable
import kotlinx.coroutines.rx3.rxSingle
import repository.ChannelRepository
import repository.InvitationRepository

class AccessChannelRequestUseCase(
    private val joinInvitedChannelRepository: InvitationRepository,
    private val channelRepository: ChannelRepository
) {
    operator fun invoke(
        channelId: String,
        invitationKey: String,
        token: String?
    ): Single<ChannelResponse> {
        // sequential request flow: send the invitation request, then load the channel
        return rxCompletable {
            joinInvitedChannelRepository.resendInvitation(invitationKey, token)
        }.andThen(rxSingle {
            channelRepository.fetchChannel(channelId)
        })
    }
}
