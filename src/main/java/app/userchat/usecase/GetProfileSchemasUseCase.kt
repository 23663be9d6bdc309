/*
 * Builds a channel's profile schema lists. It loads chat schemas first, then user schemas. For
 * each, it keeps only the profiles named by a "profile."-prefixed watch, in watch order. Both
 * lists are returned together in one ProfileSchemas.
 */
package app.userchat.usecase

import com.dordavel.channel.desk.android.model.api.ProfileUserSchema
import com.dordavel.channel.desk.android.model.api.UserChatProfileSchema
import repository.UserChatRepository
import repository.UserSchemaRepository

class GetProfileSchemasUseCase(
    private val userChatRepository: UserChatRepository,
    private val userSchemaRepository: UserSchemaRepository,
) {
    suspend fun fetchProfileSchemas(channelId: String): ProfileSchemas {
        val userChatSchemaResponse = userChatRepository.getUserChatSchemas(channelId)
        val (profileChatSchema, watches) = userChatSchemaResponse.run { profiles to watches }
        // If two entries share a key, the later one replaces the earlier, so each key maps to one
        // schema.
        val profiles: Map<String, UserChatProfileSchema> =
            profileChatSchema.associateBy { it.key }
        val watchProfiles = watches.filter { it.key.startsWith("profile.") }

        val userProfileSchemas: ArrayList<UserChatProfileSchema> =
            watchProfiles.fold(arrayListOf()) { initial, watch ->
                profiles[watch.key.removePrefix("profile.")]?.let {
                    initial.add(it)
                }
                initial
            }

        // This request runs only after the chat schema request has returned. The same prefix
        // filtering is then applied to the user schemas.
        val userSchemaResponse = userSchemaRepository.getUserSchemas(channelId)
        val (profileSchema, fetchWatches) = userSchemaResponse.run { this.profiles to this.watches }
        val userChatProfiles: Map<String, ProfileUserSchema> =
            profileSchema.associateBy { it.key }
        val fetchWatchProfiles = fetchWatches.filter { it.key.startsWith("profile.") }

        val profileUserSchemas: ArrayList<ProfileUserSchema> =
            fetchWatchProfiles.fold(arrayListOf()) { initial, watch ->
                userChatProfiles[watch.key.removePrefix("profile.")]?.let {
                    initial.add(it)
                }
                initial
            }

        return ProfileSchemas(
            userProfileSchemas,
            profileUserSchemas,
        )
    }
}
