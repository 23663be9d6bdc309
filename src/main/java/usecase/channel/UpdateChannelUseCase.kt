/*
 * Sends updated field values of the given type for a channel to the repository and returns the
 * channel from the response, which may be null.
 */
package usecase.channel

import io.channel.desk.android.domain.model.Channel
import repository.ChannelRepository

class UpdateChannelUseCase(
    private val channelRepository: ChannelRepository
) {

    suspend operator fun invoke(
        channelId: String,
        type: String,
        fields: Map<String, String>
    ): Channel? =
        channelRepository.updateChannelFields(channelId, type, fields).channel
}
