/*
 * Loads a channel by id by delegating straight to ChannelRepository.fetchChannel, with no further
 * processing.
 */
package usecase

import com.dordavel.channel.desk.android.model.response.ChannelResponse
import repository.ChannelRepository

class GetChannelUseCase(
    private val channelRepository: ChannelRepository
) {
    suspend fun getChannel(channelId:String) : ChannelResponse {
        return channelRepository.fetchChannel(channelId)
    }
}
