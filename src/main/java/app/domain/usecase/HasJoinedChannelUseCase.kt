/*
 * Reports whether getChannels returned any channel. A null or empty channel list yields false.
 */
package app.domain.usecase

import repository.ChannelRepository

class HasJoinedChannelUseCase(private val channelRepository: ChannelRepository) {
    suspend operator fun invoke(): Boolean {
        val channels = channelRepository.getChannels(limit = 1).channels
        return !channels.isNullOrEmpty()
    }
}
