/*
 * Fetches a channel's user chat mediums straight from the repository.
 */
package app.medium

import com.dordavel.channel.desk.android.model.api.Medium
import repository.MediumRepository

class UserChatMediumsUseCase(
    private val mediumRepository: MediumRepository
) {

    suspend fun getUserChatMediums(channelId: String): List<Medium> =
        mediumRepository.fetchMediaList(channelId, "userChat")
}
