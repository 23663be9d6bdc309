/*
 * Exposes the invitation lookup by key as an RxJava Single: rxSingle defers the repository call
 * until subscription, repeats it for each subscriber, and delivers a thrown exception as onError.
 */
package app.invitation.usecase

import com.dordavel.channel.desk.android.model.response.InvitationResponse
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle
import repository.InvitationRepository

class GetInvitationByKeyRequestUseCase(
    private val joinInvitedChannelRepository: InvitationRepository
) {
    operator fun invoke(invitationKey: String): Single<InvitationResponse> {
        return rxSingle {
            joinInvitedChannelRepository.getInvitationByKey(invitationKey)
        }
    }
}
