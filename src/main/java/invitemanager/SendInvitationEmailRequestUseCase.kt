/*
 * Sends invitation emails to the given addresses for a channel, passing the optional key through
 * unchanged, as a Completable that runs on subscription.
 */
package invitemanager

import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.rx3.rxCompletable
import repository.InvitationRepository

class SendInvitationEmailRequestUseCase(private val invitationRepository: InvitationRepository) {
    operator fun invoke(channelId: String, key: String?, emails: List<String>): Completable {
        return rxCompletable { invitationRepository.sendInvitationEmails(channelId, key!!, emails) }
    }
}
