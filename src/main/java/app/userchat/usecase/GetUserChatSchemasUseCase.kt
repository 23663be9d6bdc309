/*
 * Loads a channel's chat schemas and returns three things: the keys of profile watches sorted by
 * rank, the primitives indexed by key, and the profiles indexed by key.
 */
package app.userchat.usecase

import com.dordavel.channel.desk.android.model.api.PrimitiveSchema
import com.dordavel.channel.desk.android.model.api.UserChatProfileSchema
import repository.UserChatRepository

class GetUserChatSchemasUseCase(
    private val userChatRepository: UserChatRepository,
) {
    suspend fun fetchUserChatSchemas(channelId: String): Triple<List<String>, Map<String, PrimitiveSchema>, Map<String, UserChatProfileSchema>> {
        val (primitives, userChatProfiles, watches) = userChatRepository
            .getUserChatSchemas(channelId)
            .run { Triple(primitives, profiles, watches) }

        val filteredWatches = watches.asSequence()
            .filter { it.profileWatch }
            .sortedBy { it.rank }
            .map { it.key }
            .toList()

        val primitiveValues: Map<String, PrimitiveSchema> =
            primitives.associateBy { it.key ?: "" }

        val profiles: Map<String, UserChatProfileSchema> =
            userChatProfiles.associateBy { it.key }

        return Triple(filteredWatches, primitiveValues, profiles)
    }
}
