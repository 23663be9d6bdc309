/*
 * Fetches a channel's masked user-schema watches; the repository stores them locally, where the
 * screens observe them.
 */
package userschema

import com.dordavel.channel.desk.android.model.response.MaskedUserSchemaWatchesResponse
import repository.UserSchemaRepository

class GetMaskedUserSchemaUseCase(
    private val userSchemaRepository: UserSchemaRepository
) {
    suspend operator fun invoke(channelId: String): MaskedUserSchemaWatchesResponse {
        return userSchemaRepository.getMaskedUserSchemaWatches(channelId)
    }
}
