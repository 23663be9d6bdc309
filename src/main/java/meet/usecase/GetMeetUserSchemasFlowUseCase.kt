/*
 * Produces, for each user in the current meet, a load state holding that user's top channel user
 * schemas. The current ChannelMeet drives two flows. One fetches each user's details as requests
 * arrive, either from the room's remote participants or from the shared request stream. The other
 * fetches the channel's schema list and can retry it. flatMapLatest restarts both for each new
 * meet and falls back to an empty map or IdleState(null) when the meet is null. combine pairs
 * their latest values, and combineUserSchemas merges them per user.
 */
package meet.usecase

import app.meet.model.ChannelMeet
import app.almemex.AlmeMexSchemasRequest
import app.almemex.UserSchema
import app.util2.Logger2
import com.dordavel.channel.desk.android.model.error.ChannelError
import com.dordavel.channel.desk.android.model.loading.ErrorState
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.loading.LoadState
import com.dordavel.channel.desk.android.model.loading.LoadingState
import com.dordavel.channel.desk.android.model.response.UserSchemasResponse
import io.channel.desk.android.domain.model.LivePerson
import io.channel.desk.android.domain.model.User
import io.channel.desk.android.domain.serialization.core.channelJson
import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import repository.UserRepository
import repository.UserSchemaRepository
import io.livekit.android.util.flow

/**
 * Keeps no state between calls; all per-meet state lives inside the flows built by
 * observeUserSchemas.
 */
internal class GetMeetUserSchemasFlowUseCase(
    private val userSchemaRepository: UserSchemaRepository,
    private val userRepository: repository.UserRepository
) {

    @Suppress("OPT_IN_USAGE")
    fun observeUserSchemas(
        channelMeetStateFlow: Flow<ChannelMeet?>,
        almeMexSchemasRequestSharedFlow: SharedFlow<AlmeMexSchemasRequest>
    ): Flow<Map<String, LoadState<UserSchema>>> {
        // flatMapLatest cancels the previous meet's collection, and its in-flight fetches, as soon
        // as a new ChannelMeet value arrives.
        val usersFlow = channelMeetStateFlow.flatMapLatest {
            if (it != null) {
                usersFlow(it, almeMexSchemasRequestSharedFlow, it.liveMeetBundle.channelId)
            } else {
                flowOf(emptyMap<String, LoadState<User>>())
            }
        }

        val channelSchemaFlow = channelMeetStateFlow.flatMapLatest {
            if (it != null) {
                userSchemaFlow(it.liveMeetBundle.channelId, almeMexSchemasRequestSharedFlow)
            } else {
                flowOf<LoadState<UserSchemasResponse?>>(IdleState(null))
            }
        }

        // combine waits for a first value from both sides. For a non-null meet, usersFlow emits
        // only after its first request is consumed, so nothing is emitted until a participant or
        // external request appears.
        return usersFlow.combine(channelSchemaFlow) { map1, map2 ->
            combineUserSchemas(map1, map2)
        }
    }

    /**
     * states is keyed by userId and only grows; every emit passes this same map instance.
     */
    private fun usersFlow(channelMeet: ChannelMeet, requests: SharedFlow<AlmeMexSchemasRequest>, channelId: String): Flow<Map<String, LoadState<User>>> = flow {
        val states = hashMapOf<String, LoadState<User>>()

        coroutineScope {
            // Both request sources feed one channel, so consumeEach handles requests strictly one
            // at a time, in arrival order.
            val producer = produce<AlmeMexSchemasRequest> {
                launch {
                    // Participant entries that yield null or fail to decode as LivePerson are
                    // dropped. Only persons whose personType is "user" become non-retry requests.
                    channelMeet.room::remoteParticipants.flow.collect {
                        it.values
                            .mapNotNull { it.metadata }
                            .map { runCatching { channelJson.decodeFromString<LivePerson>(it) } }
                            .mapNotNull { it.getOrNull() }
                            .filter { it.personType == "user" }
                            .forEach { send(AlmeMexSchemasRequest(it.personId, false)) }
                    }
                }

                launch { requests.collect { send(it) } }
            }

            producer.consumeEach {
                Logger2.instance.log("Meet: producer.consumeEach ${it.userId} ${it.retry} ${states.containsKey(it.userId)}")
                // A user is fetched on first sight or on an explicit retry. A later participant
                // update naming an already known user "a" is ignored. A retry for "a" refetches it
                // whatever its current state.
                if (states.containsKey(it.userId).not() || it.retry) {
                    // LoadingState is emitted before the network call so collectors see the
                    // pending state.
                    states[it.userId] = LoadingState
                    emit(states)

                    try {
                        val result = userRepository.fetchUserDetail(channelId, it.userId)
                        states[it.userId] = IdleState(result)
                    } catch (e: Throwable) {
                        // Cancellation is rethrown so that a meet switch in flatMapLatest ends the
                        // flow instead of being stored as an ErrorState.
                        if (e is CancellationException) throw e
                        val channelError = ChannelError.newInstance(e)
                        Logger2.instance.log("Meet: GetMeetUsersMetadataFlowUseCase.user ${it.userId} ${channelError.message}")
                        states[it.userId] = ErrorState(channelError)
                    }
                    emit(states)
                }
            }
        }
    }

    /**
     * Emits LoadingState and then either IdleState or ErrorState for the initial fetch. It then
     * keeps collecting requests for the lifetime of the meet.
     */
    private fun userSchemaFlow(channelId: String, requests: SharedFlow<AlmeMexSchemasRequest>): Flow<LoadState<UserSchemasResponse>> = flow {
        emit(LoadingState)
        var fetched = false

        try {
            val result = userSchemaRepository.getUserSchemas(channelId)
            emit(IdleState(result))
            fetched = true
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            val channelError = ChannelError.newInstance(e)
            Logger2.instance.log("Meet: GetMeetUsersMetadataFlowUseCase.channel ${channelError.message}")
            emit(ErrorState(channelError))
        }

        // Only retry requests trigger a new fetch, and only until one has succeeded.
        requests.collect {
            if (it.retry.not() || fetched) return@collect

            emit(LoadingState)

            try {
                val result = userSchemaRepository.getUserSchemas(channelId)
                emit(IdleState(result))
                fetched = true
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                val channelError = ChannelError.newInstance(e)
                emit(ErrorState(channelError))
            }
        }
    }

    /**
     * Only users present in users appear in the result; the schema state is applied to every one
     * of them.
     */
    private fun combineUserSchemas(users: Map<String, LoadState<User>>, schemas: LoadState<UserSchemasResponse?>): Map<String, LoadState<UserSchema>> {
        val updatedUsers = users.mapValues { (_, value) ->
            when {
                // With both loaded, the response's sorted available schemas for that user are cut
                // to the first three. A null response gives an empty UserSchema.
                value is IdleState && schemas is IdleState -> {
                    val currentSchema: UserSchemasResponse? = schemas.value
                    val sortedSchema = currentSchema?.getSortedAvailableUserSchemas(value.value) ?: emptyList()
                    val userSchema = UserSchema(sortedSchema.take(3))
                    IdleState(userSchema)
                }
                // Checks run in order: a user error wins over a schema error, and loading is
                // reported only when neither side failed. For example, user LoadingState with
                // schemas ErrorState yields ErrorState.
                value is ErrorState -> ErrorState(value.throwable)
                schemas is ErrorState -> ErrorState(schemas.throwable)
                value is LoadingState || schemas is LoadingState -> LoadingState
                else -> ErrorState(UnsupportedOperationException())
            }
        }

        return updatedUsers
    }
}
