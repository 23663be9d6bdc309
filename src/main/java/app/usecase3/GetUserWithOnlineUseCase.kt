/*
 * Pairs a user's stored record with that user's online status for a channel into one
 * UserWithOnline stream.
 */
package app.usecase3

import app.online.UserWithOnline

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

import repository.OnlineRepository
import repository.UserRepository

/**
 * Observes user with online status combined.
 * 
 * - Combines user observation with online status
 * - Returns UserWithOnline
 */
class GetUserWithOnlineUseCase(
    private val userRepository: UserRepository,
    private val onlineRepository: OnlineRepository
) {
    operator fun invoke(
        channelId: String,
        userId: String
    ): Flow<UserWithOnline> {
        // combine emits nothing until both the user flow and the online flow have produced a
        // value, then emits a fresh pair whenever either one changes, reusing the latest value of
        // the other.
        return combine(
            userRepository.observeUser(userId),
            onlineRepository.getOnline(channelId, "user", userId)
        ) { user, online ->
            UserWithOnline(user, online)
        }
    }
}
