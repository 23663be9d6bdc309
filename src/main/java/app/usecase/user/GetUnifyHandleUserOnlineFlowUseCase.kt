/*
 * Produces a stream of user states for an id that can switch while the stream runs. For each id,
 * it merges user data from a first fetch, from refetches after socket rejoins and from the
 * repository's observed user. It drops repeated versions and pairs each user with an online flag
 * taken from presence records. Errors are handled once, after all ids.
 */
package app.usecase.user

import account.socket.ConnectionEvent
import com.dordavel.channel.desk.android.model.error.ChannelError
import com.dordavel.channel.desk.android.model.error.UserNotFoundError
import io.channel.desk.android.domain.model.Online
import io.channel.desk.android.domain.model.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import repository.ChatStateRepository
import repository.OnlineRepository
import repository.UserRepository
import user.UserState

/**
 * Observes a user together with its online status.
 *
 * Starts with the given userId and switches to the user's unifiedId
 * as soon as a loaded user reports one.
 */
class GetUnifyHandleUserOnlineFlowUseCase(
    private val userRepository: UserRepository,
    private val socketRepository: ChatStateRepository,
    private val onlineRepository: OnlineRepository
) {
    /**
     * Observes the state of a user by userId.
     * Emits [UserState.NotFound] when the user does not exist.
     */
    operator fun invoke(channelId: String, userId: String): Flow<UserState> {
        // Carries the unifiedIds reported by loaded users back into the id stream. It has no
        // replay, so only values emitted while the merge below is being collected get through.
        val userIdChanged = MutableSharedFlow<String>()
        // distinctUntilChanged prevents a loop when a user's unifiedId equals the id already being
        // watched. flatMapLatest cancels the previous id's subscriptions when a new id arrives.
        return merge(flowOf(userId), userIdChanged)
            .distinctUntilChanged()
            .flatMapLatest { id ->
                // Refetch the user whenever the socket rejoins, skipping the first join
                val socketSubscription = socketRepository.observeUserStatus(id)
                    .filter { it == ConnectionEvent.Joined }
                    .drop(1)

                // Versions are compared only between consecutive emissions: a fetched user at
                // version 3 followed by an observed one at version 3 yields one value, while a
                // later version 4 passes.
                val userFlow: Flow<User> = merge(
                    socketSubscription.map { userRepository.fetchUserDetail(channelId, id) },
                    flow { emit(userRepository.fetchUserDetail(channelId, id)) },
                    userRepository.observeUser(id).filterNotNull()
                )
                    .distinctUntilChangedBy(VersionSelector)
                    .onEach { user ->
                        user.unifiedId?.let { userIdChanged.emit(it) }
                    }

                val onlines: Flow<List<Online>> =
                    onlineRepository.getOnlinesByIdsFlow(channelId, "user", listOf(id), true)
                val online = onlines
                    .map { it.isNotEmpty() }
                    .distinctUntilChanged()

                // Nothing is emitted until both the user and the online flag have a value; after
                // that, a change on either side emits a new Loaded.
                combine<User, Boolean, UserState>(userFlow, online) { user, isOnline ->
                    UserState.Loaded(user, isOnline)
                }
            }
            .catch { e ->
                val error = ChannelError.newInstance(e)
                // Only a not-found error becomes NotFound, and the stream then ends; any other
                // error is rethrown as the ChannelError built from it.
                if (error !is UserNotFoundError) {
                    throw error
                }
                emit(UserState.NotFound)
            }
    }
}
