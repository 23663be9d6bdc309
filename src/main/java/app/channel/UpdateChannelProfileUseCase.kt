/*
 * Sends a channel's new name, description and keyed name/description map to the repository in one
 * call.
 */
package app.channel

import io.channel.desk.android.domain.model.NameDesc
import repository.ChannelRepository

class UpdateChannelProfileUseCase(
    private val channelRepository: ChannelRepository
) {
    /**
     * 채널 프로필 업데이트
     */
    suspend fun updateProfile(
        channelId: String,
        name: String,
        description: String,
        nameDescI18nMap: Map<String, NameDesc>
    ) {
        // The inputs reach the repository unchanged, with the map passed as a named argument.
        channelRepository.updateChannelInfo(
            channelId,
            name,
            description,
            nameDescI18nMap = nameDescI18nMap
        )
    }
}
