/*
 * Bridges the suspending channel-creation call into an RxJava Single. rxSingle starts the
 * coroutine only on subscription, so nothing is sent until then.
 */
package channel.usecase

import com.dordavel.channel.desk.android.model.response.ChannelResponse
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle
import repository.ChannelRepository

class CreateChannelRequest(private val channelRepository: ChannelRepository) {
    operator fun invoke(name: String, language: String?): Single<ChannelResponse> = rxSingle {
        channelRepository.createChannel(name, language)
    }
}
