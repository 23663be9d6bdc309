/*
 * Produces a stream of one user's updates, calling fetchUserDetail once beforehand only when the
 * local lookup returns null, then handing over to the repository's observation for the rest of the
 * flow's life. The lookup and optional fetch sit inside the flow builder, so they run again every
 * time the flow is collected, not when invoke is called.
 */
package app.usecase3

import io.channel.desk.android.domain.model.User

import java.util.concurrent.CancellationException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

import repository.UserRepository

/**
 * Observes user with fetch-on-miss behavior.
 * 
 * - Observes user changes
 * - If user is not stored yet, fetches it
 * - Deduplicates updates based on avatar, name, and blocked status
 */
class GetUserWithFetchFlowUseCase(
    private val userRepository: UserRepository
) {
    /**
     * Updates that change only fields other than avatar, name and blocked are not emitted, e.g.
     * two consecutive values differing in just one such other field produce a single emission.
     */
    operator fun invoke(channelId: String, userId: String): Flow<User?> = flow {
        // Check if user is already stored
        val existingUser = userRepository.getUserById(userId)
        
        if (existingUser == null) {
            // Not stored, fetch it
            try {
                // A failed fetch still leads to observation, so the flow waits on whatever the
                // repository later stores instead of failing.
                userRepository.fetchUserDetail(channelId, userId)
            } catch (e: CancellationException) {
                // Rethrowing cancellation keeps the collector cancellable; letting the catch-all
                // below swallow it would carry on into observation after the scope was cancelled.
                throw e
            } catch (e: Throwable) {
                // Ignore fetch errors, will still observe the user
            }
        }
        
        // Observe user changes with deduplication
        emitAll(
            userRepository.observeUser(userId).distinctUntilChanged { old, new ->
                old?.avatarUrl == new?.avatarUrl &&
                old?.name == new?.name &&
                old?.blocked == new?.blocked
            }
        )
    }
}
