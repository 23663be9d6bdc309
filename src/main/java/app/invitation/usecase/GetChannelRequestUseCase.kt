/*
 * Wraps the channel repository's fetch by id in an RxJava Single, so the call runs once per
 * subscription and any thrown exception becomes the Single's error.
 */
package app.invitation.usecase

import com.dordavel.channel.desk.android.model.response.ChannelResponse
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle
import repository.ChannelRepository

class GetChannelRequestUseCase(
    private val channelRepository: ChannelRepository
) {
    operator fun invoke(channelId: String): Single<ChannelResponse> {
        return rxSingle {
            channelRepository.fetchChannel(channelId)
        }
    }
}
