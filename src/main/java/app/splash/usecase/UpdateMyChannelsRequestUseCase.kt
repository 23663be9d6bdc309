/*
 * Requests the channel list from ChannelRepository, passing the getChannels call through rxSingle
 * and returning a Single of ChannelListResponse.
 */
package app.splash.usecase

import com.dordavel.channel.desk.android.model.response.ChannelListResponse
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle
import repository.ChannelRepository

class UpdateMyChannelsRequestUseCase constructor(
    private val channelRepository: ChannelRepository
) {

    fun invoke(): Single<ChannelListResponse> =
        rxSingle { channelRepository.getChannels() }
}
