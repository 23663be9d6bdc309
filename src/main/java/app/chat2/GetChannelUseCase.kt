/*
 * A suspend pass-through that resolves a channel from its domain using the channel repository.
 */
package app.chat2

import io.channel.desk.android.domain.model.Channel
import repository.ChannelRepository

class GetChannelUseCase(
    private val channelRepository: ChannelRepository
) {
    /**
     * 특정 채널의 정보를 가져옵니다.
     */
    suspend fun getChannel(domain: String): Channel {
        return channelRepository.getChannelByDomain(domain)
    }
}
