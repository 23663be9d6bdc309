/*
 * Requests the channel list from ChannelRepository, passing the fetchChannel call through n_2.c
 * and returning a u_2 of ChannelListResponse.
 */
package app.splash.usecase

import com.dordavel.channel.desk.android.model.response.ChannelListResponse
import iv0.u_2
import repository.ChannelRepository
import s01.n_2

class UpdateMyChannelsRequestUseCase constructor(
    private val channelRepository: ChannelRepository
) {

    fun invoke(): u_2<ChannelListResponse> =
        n_2.c { channelRepository.fetchChannel() }
}
