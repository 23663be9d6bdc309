/*
 * Passes the id list straight to the repository's observation flow, with ordering and missing ids
 * left to observeUsers.
 */
package app.usecase3

import io.channel.desk.android.domain.model.User

import kotlinx.coroutines.flow.Flow

import repository.UserRepository

/**
 * Observes a list of users.
 */
class GetUserListUseCase(
    private val userRepository: UserRepository
) {
    operator fun invoke(userIds: List<String>): Flow<List<User>> {
        return userRepository.observeUsers(userIds)
    }
}
