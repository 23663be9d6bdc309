/*
 * Returns the caller's invitation for a channel, reusing the one fetched from the repository and
 * creating one only when the fetch response holds none.
 */
package invitemanager

import com.dordavel.channel.desk.android.model.api.Invitation
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle
import repository.InvitationRepository

class GetInvitationRequestUseCase(private val invitationRepository: InvitationRepository) {

    /**
     * Nothing is requested until subscription, and an error from either repository call fails the
     * returned Single.
     */
    operator fun invoke(channelId: String): Single<Invitation> {
        return rxSingle { invitationRepository.getMyInvitation(channelId) }
            // Reuse the existing invitation, or create a new one when there is none
            .flatMap { response -> response.invitation?.let { Single.just(it) } ?: rxSingle { invitationRepository.createInvitation(channelId) }.map { it.invitation!! } }
    }
}
