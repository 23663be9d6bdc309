/*
 * Loads the profile attributes shown for one user of a meet: the channel's available user schemas
 * that the user has values for, in rank order, cut to the first three as the meet's cards show.
 */
package meet

import app.almemex.UserSchema
import repository.UserRepository
import repository.UserSchemaRepository

class MeetUserSchemasUseCase(
    private val userSchemaRepository: UserSchemaRepository,
    private val userRepository: UserRepository,
) {
    suspend operator fun invoke(channelId: String, userId: String): UserSchema {
        val user = userRepository.fetchUserDetail(channelId, userId)
        val schemas = userSchemaRepository.getUserSchemas(channelId)
        return UserSchema(schemas.getSortedAvailableUserSchemas(user).take(3))
    }
}
