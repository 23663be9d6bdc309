/*
 * Replaces a channel's invitation by deleting the one with the given key, then creating a new one
 * and emitting it.
 */
package invitemanager

import com.dordavel.channel.desk.android.model.api.Invitation
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxCompletable
import kotlinx.coroutines.rx3.rxSingle
import repository.InvitationRepository

class RecreateInvitationRequestUseCase(private val inviteRepository: InvitationRepository) {

    operator fun invoke(channelId: String, key: String): Single<Invitation> {
        // andThen starts creation only after deletion completes, so a failed deletion fails the
        // Single and creates nothing.
        return rxCompletable { inviteRepository.deleteInvitation(channelId, key) }
            .andThen(rxSingle { inviteRepository.createInvitation(channelId) })
            .map { it.invitation!! }
    }
}
