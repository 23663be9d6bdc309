/*
 * Builds a cold flow that, on each collection, fetches the channel's user schemas once and maps
 * them to the sorted attributes available for the given user; fetch failures surface to the
 * collector.
 */
package app.userinfo2

import io.channel.desk.android.domain.model.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import app.desk.attribute.UserAttribute
import repository.UserSchemaRepository

class GetUserSchemasFlowUseCase(
    private val userSchemaRepository: UserSchemaRepository,
) {
    operator fun invoke(channelId: String, user: User): Flow<List<UserAttribute>> {
        return flow {
            emit(userSchemaRepository.getUserSchemas(channelId))
        }.map { userSchemas ->
            userSchemas.getSortedAvailableUserSchemas(user = user)
        }
    }
}
