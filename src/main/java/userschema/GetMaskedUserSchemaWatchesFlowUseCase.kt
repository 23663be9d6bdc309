/*
 * Watches a channel's user schema watches in the local store and keeps the masked ones.
 */
package userschema

import io.channel.desk.android.domain.model.UserSchemaWatch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import repository.UserSchemaRepository

class GetMaskedUserSchemaWatchesFlowUseCase(
    private val userSchemaRepository: UserSchemaRepository
) {
    operator fun invoke(channelId: String): Flow<List<UserSchemaWatch>> =
        userSchemaRepository.observeUserSchemaWatches(channelId).map { watches -> watches.filter { it.masking } }
}
