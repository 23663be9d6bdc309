/*
 * Exposes the repository's getChannel2 lookup for a channel id as a Maybe, without changing or
 * filtering its result.
 */
package channelprofile.usecase

import io.channel.desk.android.domain.model.Channel
import io.reactivex.rxjava3.core.Maybe
import kotlinx.coroutines.rx3.rxMaybe
import repository.ChannelRepository

class GetChannelMaybeUseCase (private val channelRepository: ChannelRepository) {

    fun getChannelMaybe(channelId: String): Maybe<Channel> {
        return rxMaybe { channelRepository.getChannel(channelId) }
    }
}
